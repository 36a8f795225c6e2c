package com.mitavel.mdabali.Activities.Tv.MeroTv;

/**
 * The MeroTV list adapter that TvPaymentActivity declares a field of; nothing in the app builds
 * or uses it, so it has no members.
 */
public class MeroTvAdapter {
}
