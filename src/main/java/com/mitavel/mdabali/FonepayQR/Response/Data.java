/*
 * Holds the data part of a Fonepay QR response as Gson maps it: a nested QrData object plus
 * integer log and gateway ids, with plain getters and setters and a toString for logging.
 */
package com.mitavel.mdabali.FonepayQR.Response;

import com.google.gson.annotations.SerializedName;

public class Data {
    @SerializedName("qrData")
    private QrData qrData;
    /**
     * Gson leaves log_id and gateway_id at 0 when the JSON omits them, so a 0 here cannot be told
     * apart from a missing key.
     */
    @SerializedName("log_id")
    private int logId;
    @SerializedName("gateway_id")
    private int gatewayId;

    public void setQrData(QrData qrData1) {
        this.qrData = qrData1;
    }

    public QrData getQrData() {
        return qrData;
    }

    public void setLogId(int logId1) {
        this.logId = logId1;
    }

    public int getLogId() {
        return logId;
    }

    public void setGatewayId(int gatewayId1) {
        this.gatewayId = gatewayId1;
    }

    public int getGatewayId() {
        return gatewayId;
    }

    @Override
    public String toString() {
        return "DTHGetDetailsData{" +
                "qrData = '" + qrData + '\'' +
                ",log_id = '" + logId + '\'' +
                ",gateway_id = '" + gatewayId + '\'' +
                "}";
    }
}
