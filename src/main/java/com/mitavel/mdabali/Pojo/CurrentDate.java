/*
 * Holds two date strings, eng_date and nep_date, exposed only through getters.
 */
package com.mitavel.mdabali.Pojo;

public class CurrentDate {
    private String eng_date;
    private String nep_date;

    public String getEng_date() {
        return eng_date;
    }

    public String getNep_date() {
        return nep_date;
    }
}
