/*
 * One selectable option: its value plus its own nested list of option values.
 */
package com.mitavel.mdabali.Activities.Internet.NetMaxDynamicFieldsResponse;

import java.util.List;

public class MerchantFieldsOptionsItem {
    private String optionValue;
    private List<MerchantFieldOptionValuesItem> merchantFieldOptionValues;

    public String getOptionValue() {
        return optionValue;
    }

    public List<MerchantFieldOptionValuesItem> getMerchantFieldOptionValues() {
        return merchantFieldOptionValues;
    }

    /**
     * Returns optionValue, so a widget that renders items by toString lists each option by its
     * value.
     */
    @Override
    public String toString() {
        return optionValue;
    }
}
