/*
 * Stand-in for Google Maps' OnMapReadyCallback (the Maps SDK needs Play Services and a key, not
 * available here). Told when the stand-in map is ready.
 */
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
