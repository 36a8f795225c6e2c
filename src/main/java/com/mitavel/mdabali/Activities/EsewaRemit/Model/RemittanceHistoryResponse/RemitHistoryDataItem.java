/*
 * Read-only record of one remittance history row. Every value, amounts and payment date included,
 * is a string with no setter. Anything shown is shown as received, and any sum or date handling
 * needs parsing first.
 */
package com.mitavel.mdabali.Activities.EsewaRemit.Model.RemittanceHistoryResponse;

public class RemitHistoryDataItem {
    private String CBSCUSTOMERAC;
    /**
     * AMOUNT and EXTRAAMOUNT are separate strings. Nothing here adds them together.
     */
    private String AMOUNT;
    private String EXTRAAMOUNT;
    private String REQUESTTYPE;
    private String BANKNAME;
    private String REFERENCEID;
    private String BENEFICIARYNAME;
    private String BENEFICIARYCONTACT;
    private String PAYMENTDATE;
    private String REMARKS;

    public String getCBSCUSTOMERAC() {
        return CBSCUSTOMERAC;
    }

    public String getAMOUNT() {
        return AMOUNT;
    }

    public String getEXTRAAMOUNT() {
        return EXTRAAMOUNT;
    }

    public String getREQUESTTYPE() {
        return REQUESTTYPE;
    }

    public String getBANKNAME() {
        return BANKNAME;
    }

    public String getREFERENCEID() {
        return REFERENCEID;
    }

    public String getBENEFICIARYNAME() {
        return BENEFICIARYNAME;
    }

    public String getBENEFICIARYCONTACT() {
        return BENEFICIARYCONTACT;
    }

    public String getPAYMENTDATE() {
        return PAYMENTDATE;
    }

    public String getREMARKS() {
        return REMARKS;
    }
}
