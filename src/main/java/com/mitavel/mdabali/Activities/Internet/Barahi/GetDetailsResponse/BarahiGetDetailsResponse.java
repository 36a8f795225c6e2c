/*
 * Holds the details lookup response: a status, a gateway id and a two-level data object. The
 * user's name, mobile number, plan, expiry date and packages sit under getData().getData(). Each
 * level can be null, so callers check it before going one level down.
 */
package com.mitavel.mdabali.Activities.Internet.Barahi.GetDetailsResponse;

import java.util.List;

public class BarahiGetDetailsResponse {
    private String status;
    private String gatewayId;
    private Data data;

    public String getStatus() {
        return status;
    }

    public String getGatewayId() {
        return gatewayId;
    }

    public Data getData() {
        return data;
    }

    /**
     * This outer level holds nothing but the inner UserData.
     */
    public static class Data {
        private UserData data;

        public UserData getData() {
            return data;
        }

        public static class UserData {
            private String name;
            private String mobileNo;
            private String plan;
            private String expiryDate;
            /**
             * Each package's toString gives its name, so a list of these can be shown directly in
             * a list widget.
             */
            private List<PackagesItem> packages;

            public String getName() {
                return name;
            }

            public String getMobileNo() {
                return mobileNo;
            }

            public String getPlan() {
                return plan;
            }

            public String getExpiryDate() {
                return expiryDate;
            }

            public List<PackagesItem> getPackages() {
                return packages;
            }
        }
    }
}
