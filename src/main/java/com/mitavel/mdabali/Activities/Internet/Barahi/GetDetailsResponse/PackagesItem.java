/*
 * One package offered to the user: its id, name and rate, all kept as strings.
 */
package com.mitavel.mdabali.Activities.Internet.Barahi.GetDetailsResponse;

public class PackagesItem {
    private String packageId;
    private String packageName;
    private String rate;

    public String getPackageId() {
        return packageId;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getRate() {
        return rate;
    }

    /**
     * Gives the name, so a widget that renders items by toString shows the package name, and shows
     * null if the name is missing.
     */
    @Override
    public String toString() {
        return packageName;
    }
}
