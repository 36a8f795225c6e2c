/*
 * Declares an empty public class with only the implicit default constructor.
 */
package com.mitavel.mdabali.Activities.Tv.MaxTV;

public class MaxTVUserDetail {
}
