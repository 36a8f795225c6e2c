/*
 * Wraps one option-value record. The actual values string is read through
 * getChildMerchantFieldOptionValues().getValues(), and the child object may be null.
 */
package com.mitavel.mdabali.Activities.Internet.NetMaxDynamicFieldsResponse;

public class MerchantFieldOptionValuesItem {
    private ChildMerchantFieldOptionValues childMerchantFieldOptionValues;

    public ChildMerchantFieldOptionValues getChildMerchantFieldOptionValues() {
        return childMerchantFieldOptionValues;
    }

    /**
     * The values are kept as one string and are not split here.
     */
    public static class ChildMerchantFieldOptionValues {
        private String values;

        public String getValues() {
            return values;
        }
    }
}
