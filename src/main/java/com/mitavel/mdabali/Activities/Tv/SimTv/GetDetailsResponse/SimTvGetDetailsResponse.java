/*
 * An empty public class with no fields or methods of its own.
 */
package com.mitavel.mdabali.Activities.Tv.SimTv.GetDetailsResponse;

public class SimTvGetDetailsResponse {
}
