/*
 * Read-only record of a branch: branch and cooperative ids, name and address, all strings. There
 * are no setters or constructor, so the fields stay null unless filled by reflection.
 */
package com.mitavel.mdabali.Activities.ETeller;

public class ETellerQrModel {
    private String branch_id;
    private String cooperative_id;
    private String branch_name;
    private String branch_address;

    public String getBranch_id() {
        return branch_id;
    }

    public String getCooperative_id() {
        return cooperative_id;
    }

    public String getBranch_name() {
        return branch_name;
    }

    public String getBranch_address() {
        return branch_address;
    }
}
