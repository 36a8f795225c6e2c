/*
 * Declares an empty public class; it defines no members at all.
 */
package com.mitavel.mdabali.Activities.Tv.SkyTv.SkyInternetGetDetailsResponse;

public class SkyInternetGetDetailsResponse {
}
