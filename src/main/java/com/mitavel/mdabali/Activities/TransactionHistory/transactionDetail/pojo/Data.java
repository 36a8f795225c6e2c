/*
 * Holds one transaction-detail record as Gson reads it from JSON, with every value kept as a
 * String under an upper-case JSON key. There are no setters, so values enter only through
 * deserialization, where Gson fills the private fields directly. Any key absent from the JSON
 * leaves its field null, so each getter may return null.
 */
package com.mitavel.mdabali.Activities.TransactionHistory.transactionDetail.pojo;

import com.google.gson.annotations.SerializedName;

public class Data {

    @SerializedName("BANK_NAME")
    private String bANKNAME;
    @SerializedName("CBS_CUSTOMER_AC")
    private String cBSCUSTOMERAC;
    @SerializedName("PAYMENT_DATE")
    private String pAYMENTDATE;
    @SerializedName("REQUEST_TYPE")
    private String rEQUESTTYPE;
    @SerializedName("REMARKS")
    private String rEMARKS;
    @SerializedName("BANK_AC")
    private String bANKAC;
    /**
     * Amount arrives as text and is returned unparsed; callers do any numeric formatting or
     * conversion themselves.
     */
    @SerializedName("AMOUNT")
    private String aMOUNT;
    @SerializedName("SENDER_NAME")
    private String sENDERNAME;
    @SerializedName("SENDER_ADDRESS")
    private String sENDERADDRESS;
    @SerializedName("BENEFICIARY_ADDRESS")
    private String bENEFICIARYADDRESS;
    @SerializedName("REQUEST_ID")
    private String rEQUESTID;
    @SerializedName("VCH_NO")
    private String vCHNO;
    @SerializedName("REQ_MOBILE")
    private String rEQMOBILE;
    @SerializedName("SERVICE_PROVIDER_ID")
    private String sERVICEPROVIDERID;
    @SerializedName("BENEFICIARY_NAME")
    private String bENEFICIARYNAME;
    @SerializedName("SERVICE_SCOPE_ID")
    private String sERVICESCOPEID;
    /**
     * Unlike the fields above, these two use camelCase names, but they are still mapped to the
     * upper-case JSON keys given here.
     */
    @SerializedName("SERVICE_INFO_ID")
    private String serviceInfoId;
    @SerializedName("UNIQUE_REQUEST_ID")
    private String uniqueRequestId;

    /**
     * Returns the raw string, or null when the response carried no UNIQUE_REQUEST_ID key.
     */
    public String getUniqueRequestId() {
        return uniqueRequestId;
    }

    public String getServiceInfoId() {
        return serviceInfoId;
    }

    public String getSENDERNAME() {
        return sENDERNAME;
    }

    public String getREQMOBILE() {
        return rEQMOBILE;
    }

    public String getSERVICEPROVIDERID() {
        return sERVICEPROVIDERID;
    }

    public String getSENDERADDRESS() {
        return sENDERADDRESS;
    }

    public String getREMARKS() {
        return rEMARKS;
    }

    public String getREQUESTID() {
        return rEQUESTID;
    }

    public String getBENEFICIARYADDRESS() {
        return bENEFICIARYADDRESS;
    }

    public String getCBSCUSTOMERAC() {
        return cBSCUSTOMERAC;
    }

    public String getBANKAC() {
        return bANKAC;
    }

    public String getAMOUNT() {
        return aMOUNT;
    }

    public String getBENEFICIARYNAME() {
        return bENEFICIARYNAME;
    }

    public String getVCHNO() {
        return vCHNO;
    }

    public String getREQUESTTYPE() {
        return rEQUESTTYPE;
    }

    public String getSERVICESCOPEID() {
        return sERVICESCOPEID;
    }

    public String getPAYMENTDATE() {
        return pAYMENTDATE;
    }

    public String getBANKNAME() {
        return bANKNAME;
    }
}
