/*
 * A field type: a numeric id with a name, exposed through getters only.
 */
package com.mitavel.mdabali.Activities.Internet.NetMaxDynamicFieldsResponse;

public class FieldType {
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
