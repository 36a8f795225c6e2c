/*
 * A help step's text and serial number, both strings; the constructor takes the text first.
 */
package com.mitavel.mdabali.Help;

public class HelpModel {
    private String help;
    private String sn;

    public HelpModel(String help, String sn) {
        this.help = help;
        this.sn = sn;
    }

    public String getHelp() {
        return help;
    }

    public String getSn() {
        return sn;
    }
}
