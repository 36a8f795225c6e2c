package com.mitavel.mdabali.Utils.Slip.Model;

/**
 * One key/value row of a slip. Lists of these travel to BaseSlipActivity as JSON.
 */
public class BaseSlipModel {
    private String key;
    private String value;

    public BaseSlipModel(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
