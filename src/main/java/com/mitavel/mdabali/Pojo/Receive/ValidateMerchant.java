/*
 * Declares a type with no fields or methods.
 */
package com.mitavel.mdabali.Pojo.Receive;

public class ValidateMerchant {
}
