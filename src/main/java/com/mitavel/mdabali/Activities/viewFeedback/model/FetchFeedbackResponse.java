/*
 * Models the feedback list reply: a status, a message and a list of Data entries. Each entry has
 * an id, text, type, date and a list of Screenshots, which give an attached file's GUID, MIME type
 * and extension. The fields have getters but no setters, and nothing in the class assigns them, so
 * their values must come from outside, for example through reflection. Data and Screenshots are
 * inner, non-static classes, so each instance belongs to an enclosing instance.
 */
package com.mitavel.mdabali.Activities.viewFeedback.model;

import java.util.ArrayList;

public class FetchFeedbackResponse {

    private String status;
    private String message;
    ArrayList<Data> data;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public ArrayList<Data> getData() {
        return data;
    }

    public class Data {

        private String TRAN_ID;
        private String FEEDBACK_TEXT;
        private String FEEDBACK_TYPE;
        private String TRAN_DATE;
        ArrayList<Screenshots> screenshots;

        public String getTRAN_ID() {
            return TRAN_ID;
        }

        public String getFEEDBACK_TEXT() {
            return FEEDBACK_TEXT;
        }

        public String getFEEDBACK_TYPE() {
            return FEEDBACK_TYPE;
        }

        public String getTRAN_DATE() {
            return TRAN_DATE;
        }

        public ArrayList<Screenshots> getScreenshots() {
            return screenshots;
        }

        public class Screenshots {

            private String DOC_GUID;
            private String MIME_TYPE;
            private String FILE_EXTENSION;

            public String getDOC_GUID() {
                return DOC_GUID;
            }

            public String getMIME_TYPE() {
                return MIME_TYPE;
            }

            public String getFILE_EXTENSION() {
                return FILE_EXTENSION;
            }
        }
    }
}
