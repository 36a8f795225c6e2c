/*
 * Declares an empty public class; only the implicit default constructor exists.
 */
package com.mitavel.mdabali.Activities.NcellDataPack.NcellDataPackResponse;

public class NcellDataPackResponse {
}
