/*
 * Empty type holding an empty nested Data class; neither declares fields.
 */
package com.mitavel.mdabali.Pojo.Receive;

public class WorldLinkResponse {

    public static class Data {
    }
}
