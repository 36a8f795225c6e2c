/*
 * Describes one dynamic merchant input: its type, the key its value is sent under, its label text,
 * whether it is required, and the options it offers.
 */
package com.mitavel.mdabali.Activities.Internet.NetMaxDynamicFieldsResponse;

import java.util.List;

public class MerchantFieldsItem {
    private FieldType fieldType;
    private String keyName;
    private String fieldText;
    /**
     * required is a primitive boolean, so it reads false whenever no value was set.
     */
    private boolean required;
    /**
     * Stays null for field types that offer no options.
     */
    private List<MerchantFieldsOptionsItem> merchantFieldsOptions;

    public FieldType getFieldType() {
        return fieldType;
    }

    public String getKeyName() {
        return keyName;
    }

    public String getFieldText() {
        return fieldText;
    }

    public boolean isRequired() {
        return required;
    }

    public List<MerchantFieldsOptionsItem> getMerchantFieldsOptions() {
        return merchantFieldsOptions;
    }
}
