/*
 * Holds a status string and a message string, each readable and writable through its own getter
 * and setter.
 */
package com.mitavel.mdabali.Pojo;

public class MessageAndStatus {
    private String status;
    private String message;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
