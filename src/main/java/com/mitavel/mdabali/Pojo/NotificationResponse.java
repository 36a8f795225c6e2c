/*
 * Wraps a nested type that holds one SMSTIMESTAMP string, read through a getter.
 */
package com.mitavel.mdabali.Pojo;

public class NotificationResponse {

    public static class notiflist {
        private String SMSTIMESTAMP;

        public String getSMSTIMESTAMP() {
            return SMSTIMESTAMP;
        }
    }
}
