/*
 * Write-only query holder: customer code, transaction type and a from/to range. All are strings
 * with no format check, so callers must pass them already formatted.
 */
package com.mitavel.mdabali.Activities.ETeller.Model;

public class ETellerPaymentHistoryRequest {
    private String customerCode;
    private String tranType;
    private String fromDate;
    private String toDate;

    public void setCustomerCode(String customerCode) {
        this.customerCode = customerCode;
    }

    public void setTranType(String tranType) {
        this.tranType = tranType;
    }

    public void setFromDate(String fromDate) {
        this.fromDate = fromDate;
    }

    public void setToDate(String toDate) {
        this.toDate = toDate;
    }
}
