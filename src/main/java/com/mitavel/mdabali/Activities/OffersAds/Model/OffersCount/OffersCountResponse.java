/*
 * An empty public class: no state and no methods of its own.
 */
package com.mitavel.mdabali.Activities.OffersAds.Model.OffersCount;

public class OffersCountResponse {
}
