/*
 * Holds the result of a withdrawal transaction: TranId, VchNo, date and time, all as strings.
 * There are no setters, so values are set only by the constructor or by Gson.
 */
package com.mitavel.mdabali.Activities.BlbWithdraw.Model;

import com.google.gson.annotations.Expose;

public class BlbResponseData {
    @Expose
    private String TranId;
    @Expose
    private String VchNo;
    @Expose
    private String TranDate;
    @Expose
    private String TranTime;

    public BlbResponseData(String tranId, String vchNo, String tranDate, String tranTime) {
        TranId = tranId;
        VchNo = vchNo;
        TranDate = tranDate;
        TranTime = tranTime;
    }

    public String getTranId() {
        return TranId;
    }

    public String getVchNo() {
        return VchNo;
    }

    public String getTranDate() {
        return TranDate;
    }

    public String getTranTime() {
        return TranTime;
    }
}
