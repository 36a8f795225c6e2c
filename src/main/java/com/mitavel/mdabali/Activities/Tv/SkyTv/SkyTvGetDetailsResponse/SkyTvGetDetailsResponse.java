/*
 * An empty public class holding no fields and no behaviour.
 */
package com.mitavel.mdabali.Activities.Tv.SkyTv.SkyTvGetDetailsResponse;

public class SkyTvGetDetailsResponse {
}
