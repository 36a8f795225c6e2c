/*
 * A read-only holder of a reply's status and message; it has getters only.
 */
package com.mitavel.mdabali.FonepayQR.ValidateQRResponse;

public class ValidateQrResponse {
    private String status;
    private String message;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
