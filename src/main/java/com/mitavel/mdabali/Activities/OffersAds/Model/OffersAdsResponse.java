/*
 * Declares an empty public class with no fields, getters or setters.
 */
package com.mitavel.mdabali.Activities.OffersAds.Model;

public class OffersAdsResponse {
}
