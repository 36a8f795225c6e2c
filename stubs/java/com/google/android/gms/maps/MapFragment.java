/*
 * Stand-in for Google Maps' MapFragment (a platform Fragment). It shows a plain text view in place
 * of the map: the camera position and each marker (with its snippet once its info window is
 * shown). getMapAsync hands the callback a GoogleMap on the main thread.
 */
package com.google.android.gms.maps;

import android.app.Fragment;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class MapFragment extends Fragment {
    private TextView view;
    private final GoogleMap map = new GoogleMap(this::show);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = new TextView(inflater.getContext());
        view.setBackgroundColor(0xFFDDEEDD);
        view.setTextColor(0xFF222222);
        view.setPadding(24, 24, 24, 24);
        show();
        return view;
    }

    public void getMapAsync(OnMapReadyCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onMapReady(map));
    }

    private void show() {
        if (view != null) view.setText(map.describe());
    }
}
