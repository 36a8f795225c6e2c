/*
 * Stand-in for Google Maps' GoogleMap (no map tiles or Play Services here). It records the
 * markers and the camera that the app sets, and has its MapFragment show them as text.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public final class GoogleMap {
    public interface CancelableCallback {
        void onFinish();

        void onCancel();
    }

    final List<Marker> markers = new ArrayList<>();
    LatLng target;
    float zoom;
    private final Runnable onChange;

    GoogleMap(Runnable onChange) {
        this.onChange = onChange;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options, onChange);
        markers.add(marker);
        onChange.run();
        return marker;
    }

    public void moveCamera(CameraUpdate update) {
        if (update.target != null) target = update.target;
        if (update.zoom != null) zoom = update.zoom;
        onChange.run();
    }

    /** Moves at once: the stand-in has nothing to animate. */
    public void animateCamera(CameraUpdate update, int durationMs, CancelableCallback callback) {
        moveCamera(update);
        if (callback != null) callback.onFinish();
    }

    String describe() {
        StringBuilder text = new StringBuilder("Map");
        if (target != null) {
            text.append(" at ").append(target.latitude).append(", ").append(target.longitude)
                    .append(" (zoom ").append(zoom).append(')');
        }
        for (Marker marker : markers) text.append('\n').append(marker.describe());
        return text.toString();
    }
}
