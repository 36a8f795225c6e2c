/*
 * Holds one plan on offer: a package name, a duration and an amount, all as strings.
 */
package com.mitavel.mdabali.Activities.ClassicTech.Response;

import com.google.gson.annotations.SerializedName;

public class AvailablePlansItem {
    /**
     * "package" is a Java keyword, so the JSON key maps to a field under another name.
     */
    @SerializedName("package")
    private String jsonMemberPackage;
    private String duration;
    private String amount;

    public String getJsonMemberPackage() {
        return jsonMemberPackage;
    }

    public String getDuration() {
        return duration;
    }

    public String getAmount() {
        return amount;
    }

    @Override
    public String toString() {
        // Only the exact duration "1" is singular: "Basic" with "1" gives "Basic, 1 month", and
        // with "3" gives "Basic, 3 months".
        return jsonMemberPackage + ", " + duration + ("1".equals(duration) ? " month" : " months");
    }
}
