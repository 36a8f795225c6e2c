/*
 * Declares no members, so an instance carries no data.
 */
package com.mitavel.mdabali.Pojo;

public class Shoptypelist {
}
