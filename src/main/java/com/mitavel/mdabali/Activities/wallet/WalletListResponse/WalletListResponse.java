/*
 * Holds a wallet-list reply of status, message and a list of DataItem entries.
 */
package com.mitavel.mdabali.Activities.wallet.WalletListResponse;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class WalletListResponse {
    private String status;
    private String message;
    private List<DataItem> data;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<DataItem> getData() {
        return data;
    }

    /**
     * One wallet service: its logo address, its name and its service provider id.
     */
    public static class DataItem {
        /**
         * Gson fills these fields from the upper-case keys LOGO, SERVICE_OPTION_NAME and
         * SERVICE_PROVIDER_ID; the Java names play no part in parsing, so changing an annotation
         * value changes which key is read.
         */
        @SerializedName("LOGO")
        private String lOGO;
        @SerializedName("SERVICE_OPTION_NAME")
        private String sERVICEOPTIONNAME;
        @SerializedName("SERVICE_PROVIDER_ID")
        private String sERVICEPROVIDERID;

        public String getLOGO() {
            return lOGO;
        }

        public String getSERVICEOPTIONNAME() {
            return sERVICEOPTIONNAME;
        }

        public String getSERVICEPROVIDERID() {
            return sERVICEPROVIDERID;
        }
    }
}
