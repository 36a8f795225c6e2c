/*
 * Gson-mapped holder for a user's username, customer code and mobile number, each filled from the
 * JSON key of the same name. The values are exposed through read-only getters, and toString
 * formats all three on one line.
 */
package com.mitavel.mdabali.ReRegister;

import com.google.gson.annotations.SerializedName;

public class Userdetail {
    /**
     * There are no setters, so only Gson's reflection fills these fields. A key missing from the
     * JSON leaves its field null.
     */
    @SerializedName("username")
    private String username;
    @SerializedName("customercode")
    private String customercode;
    @SerializedName("mobile")
    private String mobile;

    public String getMobile() {
        return mobile;
    }

    public String getCustomercode() {
        return customercode;
    }

    public String getUsername() {
        return username;
    }

    @Override
    public String toString() {
        return
                "Userdetail{" +
                        "mobile = '" + mobile + '\'' +
                        ",customercode = '" + customercode + '\'' +
                        ",username = '" + username + '\'' +
                        "}";
    }
}
