/*
 * Carries an account lookup request as strings: branch code, customer code, account number and
 * employee id.
 */
package com.mitavel.mdabali.Activities.BlbWithdraw.Model;

import com.google.gson.annotations.Expose;

public class GetAccountInfoRequest {
    /**
     * Named BrCode, not BranchCode as in the withdrawal request, so the JSON key differs between
     * the two.
     */
    @Expose
    private String BrCode;
    @Expose
    private String CustomerCode;
    @Expose
    private String AccountNo;
    @Expose
    private String EmpId;

    public GetAccountInfoRequest() {
    }

    /**
     * The argument order must be BrCode, CustomerCode, AccountNo, EmpId; all are strings, so a
     * swap is not caught when compiling.
     */
    public GetAccountInfoRequest(String BrCode, String CustomerCode, String AccountNo, String EmpId) {
        this.BrCode = BrCode;
        this.CustomerCode = CustomerCode;
        this.AccountNo = AccountNo;
        this.EmpId = EmpId;
    }

    public String getBrCode() {
        return BrCode;
    }

    public void setBrCode(String BrCode) {
        this.BrCode = BrCode;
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

    public String getEmpId() {
        return EmpId;
    }

    public void setEmpId(String EmpId) {
        this.EmpId = EmpId;
    }
}
