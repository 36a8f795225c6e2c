/*
 * Models a reply listing shops: status, message and a list of records. Each record has id, name,
 * image, address, description, account number, latitude, longitude and contact. Only the record
 * class is Serializable, so single shops can be written to an object stream but the outer reply
 * cannot.
 */
package com.mitavel.mdabali.Pojo.Receive;

import java.io.Serializable;
import java.util.ArrayList;

public class MerchantShpppingList {
    private String status;
    private String message;
    private ArrayList<data> data;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public ArrayList<data> getData() {
        return data;
    }

    public static class data implements Serializable {
        private String shop_id;
        private String shop_name;
        private String shop_image;
        private String shop_address;
        private String shop_description;
        /**
         * Because the account number is a string, it keeps any leading zeros.
         */
        private String shop_account_num;
        /**
         * Coordinates are strings, so any numeric use needs parsing, and nothing here checks their
         * format.
         */
        private String shop_latitude;
        private String shop_longitude;
        private String contact;

        public String getShop_id() {
            return shop_id;
        }

        public String getShop_name() {
            return shop_name;
        }

        public String getShop_image() {
            return shop_image;
        }

        public String getShop_address() {
            return shop_address;
        }

        public String getShop_description() {
            return shop_description;
        }

        public String getShop_account_num() {
            return shop_account_num;
        }

        public String getShop_latitude() {
            return shop_latitude;
        }

        public String getShop_longitude() {
            return shop_longitude;
        }

        public String getContact() {
            return contact;
        }
    }
}
