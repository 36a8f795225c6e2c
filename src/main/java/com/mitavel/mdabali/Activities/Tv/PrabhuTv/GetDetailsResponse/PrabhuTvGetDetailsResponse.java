/*
 * Declares an empty public class that carries no state.
 */
package com.mitavel.mdabali.Activities.Tv.PrabhuTv.GetDetailsResponse;

public class PrabhuTvGetDetailsResponse {
}
