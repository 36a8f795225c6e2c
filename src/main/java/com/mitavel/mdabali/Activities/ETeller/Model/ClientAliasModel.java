/*
 * Holds one client alias through a setter only. It has no getter.
 */
package com.mitavel.mdabali.Activities.ETeller.Model;

public class ClientAliasModel {
    private String clientAlias;

    public void setClientAlias(String clientAlias) {
        this.clientAlias = clientAlias;
    }
}
