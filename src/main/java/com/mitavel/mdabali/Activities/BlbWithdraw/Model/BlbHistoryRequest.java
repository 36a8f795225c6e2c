/*
 * Carries the fields of a history query as strings: customer code, account number, a from date, a
 * to date and the IsMfi flag. Fields can be set all at once through the five-argument constructor,
 * or one by one after the empty constructor.
 */
package com.mitavel.mdabali.Activities.BlbWithdraw.Model;

import com.google.gson.annotations.Expose;

public class BlbHistoryRequest {
    @Expose
    private String CustomerCode;
    @Expose
    private String AccountNo;
    /**
     * No format check is made here, so both dates are sent as given.
     */
    @Expose
    private String FromDate;
    @Expose
    private String ToDate;
    @Expose
    private String IsMfi;

    public BlbHistoryRequest() {
    }

    /**
     * All parameters are strings, so swapping two of them compiles without warning.
     */
    public BlbHistoryRequest(String CustomerCode, String AccountNo, String FromDate, String ToDate, String IsMfi) {
        this.CustomerCode = CustomerCode;
        this.AccountNo = AccountNo;
        this.FromDate = FromDate;
        this.ToDate = ToDate;
        this.IsMfi = IsMfi;
    }

    public String getCustomerCode() {
        return CustomerCode;
    }

    public void setCustomerCode(String CustomerCode) {
        this.CustomerCode = CustomerCode;
    }

    public String getAccountNo() {
        return AccountNo;
    }

    public void setAccountNo(String AccountNo) {
        this.AccountNo = AccountNo;
    }

    public String getFromDate() {
        return FromDate;
    }

    public void setFromDate(String FromDate) {
        this.FromDate = FromDate;
    }

    public String getToDate() {
        return ToDate;
    }

    public void setToDate(String ToDate) {
        this.ToDate = ToDate;
    }

    public String getIsMfi() {
        return IsMfi;
    }

    public void setIsMfi(String IsMfi) {
        this.IsMfi = IsMfi;
    }
}
