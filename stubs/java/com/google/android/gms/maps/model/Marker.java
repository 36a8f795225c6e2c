/*
 * Stand-in for Google Maps' Marker: a marker on the stand-in map; its info window adds the
 * snippet to what the map shows.
 */
package com.google.android.gms.maps.model;

public final class Marker {
    private final MarkerOptions options;
    private final Runnable onChange;
    private boolean infoWindowShown;

    public Marker(MarkerOptions options, Runnable onChange) {
        this.options = options;
        this.onChange = onChange;
    }

    public void showInfoWindow() {
        infoWindowShown = true;
        onChange.run();
    }

    public String describe() {
        String text = "Marker: " + options.title;
        if (options.position != null) {
            text += " (" + options.position.latitude + ", " + options.position.longitude + ")";
        }
        return infoWindowShown && options.snippet != null ? text + "\n" + options.snippet : text;
    }
}
