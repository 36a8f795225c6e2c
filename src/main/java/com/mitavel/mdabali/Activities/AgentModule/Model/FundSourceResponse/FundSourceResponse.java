/*
 * Gson target for the fund source list: status, message and a list of entries that each hold only
 * a name. The QR screen shows these names in its spinner in the order received.
 */
package com.mitavel.mdabali.Activities.AgentModule.Model.FundSourceResponse;

import java.util.List;

/** The sources of fund a customer may declare. */
public class FundSourceResponse {
    private String status;
    private String message;
    private List<Data> data;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<Data> getData() {
        return data;
    }

    public static class Data {
        private String name;

        public String getName() {
            return name;
        }
    }
}
