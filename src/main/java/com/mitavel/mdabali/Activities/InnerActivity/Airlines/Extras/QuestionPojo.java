/*
 * Holds one passenger's details exactly as passed to the constructor: first and last name, type,
 * info and gender.
 */
package com.mitavel.mdabali.Activities.InnerActivity.Airlines.Extras;

public class QuestionPojo {
    private String firstName;
    private String lastName;
    private String type;
    private String info;
    private String gender;

    /**
     * No checks are made, so null or empty values are stored as given.
     */
    public QuestionPojo(String firstName, String lastName, String type, String info, String gender) {
        this.firstName = firstName;
        this.lastName = lastName;
        this.type = type;
        this.info = info;
        this.gender = gender;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getType() {
        return type;
    }
}
