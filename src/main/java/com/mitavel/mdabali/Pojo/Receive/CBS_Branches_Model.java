/*
 * Models a reply with status, message and a list of Data records. Each record gives a branch's
 * name, district, ward number, vdcMunType, vdcMunName, email address and phone number. All values,
 * the ward number included, are strings exposed only through getters.
 */
package com.mitavel.mdabali.Pojo.Receive;

import java.util.ArrayList;

public class CBS_Branches_Model {
    private String status;
    private String message;
    /**
     * Stays null, not empty, if never assigned, so code iterating it must check first.
     */
    private ArrayList<Data> data;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public ArrayList<Data> getData() {
        return data;
    }

    public static class Data {
        private String brName;
        private String districtName;
        private String wardNo;
        private String vdcMunType;
        private String vdcMunName;
        private String emailAddress;
        private String phoneNo;

        public String getBrName() {
            return brName;
        }

        public String getDistrictName() {
            return districtName;
        }

        public String getWardNo() {
            return wardNo;
        }

        public String getVdcMunType() {
            return vdcMunType;
        }

        public String getVdcMunName() {
            return vdcMunName;
        }

        public String getEmailAddress() {
            return emailAddress;
        }

        public String getPhoneNo() {
            return phoneNo;
        }
    }
}
