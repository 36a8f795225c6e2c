/*
 * Declares an empty public class with no fields, getters or setters.
 */
package com.mitavel.mdabali.Activities.Tv.MeroTv.meroTvResponse.meroTvUserResponse;

public class MeroTvUserResponse {
}
