/*
 * Holds an account number and a shop id as strings, with getters only.
 */
package com.mitavel.mdabali.Pojo.Receive;

public class Merchant_Qr_Model {
    private String acc_no;
    private String shopId;

    public String getAcc_no() {
        return acc_no;
    }

    public String getShopId() {
        return shopId;
    }
}
