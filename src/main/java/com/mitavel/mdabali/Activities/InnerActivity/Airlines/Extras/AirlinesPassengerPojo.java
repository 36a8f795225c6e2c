/*
 * Carries one passenger row of first name, last name and type. The fields are final and set only
 * by the constructor, and the getters read them back unchanged.
 */
package com.mitavel.mdabali.Activities.InnerActivity.Airlines.Extras;

/** The passengers of a flight booking, as the passenger list shows them. */
public class AirlinesPassengerPojo {
    /**
     * Static nested class, so a row can be built without an outer AirlinesPassengerPojo instance.
     */
    public static class passengerList {
        private final String firstname;
        private final String lastname;
        private final String type;

        public passengerList(String firstname, String lastname, String type) {
            this.firstname = firstname;
            this.lastname = lastname;
            this.type = type;
        }

        public String getFirstname() {
            return firstname;
        }

        public String getLastname() {
            return lastname;
        }

        public String getType() {
            return type;
        }
    }
}
