/*
 * Wraps a withdrawal reply: result type and message strings, plus a BlbResponseData with the
 * transaction details.
 */
package com.mitavel.mdabali.Activities.BlbWithdraw.Model;

import com.google.gson.annotations.Expose;

public class BlbWithdrawResponse {
    @Expose
    private String ResultType;
    @Expose
    private String Message;
    @Expose
    private BlbResponseData Data;

    public BlbWithdrawResponse(String resultType, String message, BlbResponseData data) {
        ResultType = resultType;
        Message = message;
        Data = data;
    }

    public String getResultType() {
        return ResultType;
    }

    public String getMessage() {
        return Message;
    }

    /**
     * Null when the reply has no Data object, so check it before reading its fields.
     */
    public BlbResponseData getData() {
        return Data;
    }
}
