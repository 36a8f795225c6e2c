/*
 * An empty public class; it declares no members of its own.
 */
package com.mitavel.mdabali.Activities.School.Model;

public class MerchantFieldsOptionsItem {
}
