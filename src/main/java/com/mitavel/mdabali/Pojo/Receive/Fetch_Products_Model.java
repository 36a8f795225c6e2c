/*
 * Declares an outer type and a nested Data type, both without fields.
 */
package com.mitavel.mdabali.Pojo.Receive;

public class Fetch_Products_Model {

    public static class Data {
    }
}
