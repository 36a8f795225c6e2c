package com.mitavel.mdabali.Activities.khanepani.model;

import java.io.Serializable;

/**
 * A Khanepani bill lookup. It travels whole to the payment screen as the "khanepani_bill" extra.
 */
public class Khanepani_Bill_model implements Serializable {
    private String status;
    private String message;
    private String gateway_id;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public String getGateway_id() {
        return gateway_id;
    }
}
