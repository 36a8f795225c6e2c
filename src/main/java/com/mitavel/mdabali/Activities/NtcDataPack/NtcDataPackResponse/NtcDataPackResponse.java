/*
 * An empty public class; it adds nothing beyond the implicit default constructor.
 */
package com.mitavel.mdabali.Activities.NtcDataPack.NtcDataPackResponse;

public class NtcDataPackResponse {
}
