/*
 * Carries a withdrawal request as strings: branch, account, employee, center and customer codes,
 * the amount, a transaction type, the IsMfi flag and an Imei value. It can be filled through the
 * nine-argument constructor or through setters after the empty one.
 */
package com.mitavel.mdabali.Activities.BlbWithdraw.Model;

import com.google.gson.annotations.Expose;

public class BlbWithdrawRequest {
    @Expose
    private String BranchCode;
    @Expose
    private String AccountNo;
    @Expose
    private String EmpId;
    @Expose
    private String CenterCode;
    @Expose
    private String CustomerCode;
    /**
     * Amount is text, and this class enforces no numeric check or range.
     */
    @Expose
    private String Amount;
    @Expose
    private String TranType;
    @Expose
    private String IsMfi;
    /**
     * Sent as given; this class does not read the device itself.
     */
    @Expose
    private String Imei;

    public BlbWithdrawRequest() {
    }

    /**
     * All nine parameters are strings in a fixed order, so passing, for example, EmpId in the
     * AccountNo slot compiles silently and sends wrong data.
     */
    public BlbWithdrawRequest(String BranchCode, String AccountNo, String EmpId, String CenterCode, String CustomerCode, String Amount, String TranType, String IsMfi, String Imei) {
        this.BranchCode = BranchCode;
        this.AccountNo = AccountNo;
        this.EmpId = EmpId;
        this.CenterCode = CenterCode;
        this.CustomerCode = CustomerCode;
        this.Amount = Amount;
        this.TranType = TranType;
        this.IsMfi = IsMfi;
        this.Imei = Imei;
    }

    public String getBranchCode() {
        return BranchCode;
    }

    public void setBranchCode(String BranchCode) {
        this.BranchCode = BranchCode;
    }

    public String getAccountNo() {
        return AccountNo;
    }

    public void setAccountNo(String AccountNo) {
        this.AccountNo = AccountNo;
    }

    public String getEmpId() {
        return EmpId;
    }

    public void setEmpId(String EmpId) {
        this.EmpId = EmpId;
    }

    public String getCenterCode() {
        return CenterCode;
    }

    public void setCenterCode(String CenterCode) {
        this.CenterCode = CenterCode;
    }

    public String getCustomerCode() {
        return CustomerCode;
    }

    public void setCustomerCode(String CustomerCode) {
        this.CustomerCode = CustomerCode;
    }

    public String getAmount() {
        return Amount;
    }

    public void setAmount(String Amount) {
        this.Amount = Amount;
    }

    public String getTranType() {
        return TranType;
    }

    public void setTranType(String TranType) {
        this.TranType = TranType;
    }

    public String getIsMfi() {
        return IsMfi;
    }

    /**
     * Only the parameter spelling differs; this sets IsMfi.
     */
    public void setIsMfi(String IsMFi) {
        this.IsMfi = IsMFi;
    }

    public String getImei() {
        return Imei;
    }

    public void setImei(String Imei) {
        this.Imei = Imei;
    }
}
