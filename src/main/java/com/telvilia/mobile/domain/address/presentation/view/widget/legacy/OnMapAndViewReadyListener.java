package com.telvilia.mobile.domain.address.presentation.view.widget.legacy;

import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;

import com.telvilia.mobile.global.domain.lightspeed.R;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.MapStyleOptions;

/**
 * Calls the listener only after the map has loaded and the view has a non-zero size.
 */
public class OnMapAndViewReadyListener implements ViewTreeObserver.OnGlobalLayoutListener, OnMapReadyCallback {
  private final MapView mapView;
  private final OnGlobalLayoutAndMapReadyListener listener;
  private boolean layoutReady, mapReady;
  private GoogleMap googleMap;

  private OnMapAndViewReadyListener(MapView mapView, OnGlobalLayoutAndMapReadyListener listener) {
    this.mapView = mapView;
    this.listener = listener;
    layoutReady = false;
    mapReady = false;
    googleMap = null;
    initialize();
  }

  private void notifyIfReady() {
    // Whichever callback comes second triggers the notice.
    if (googleMap != null && layoutReady && mapReady) {
      // 3. If the map and layout are ready, notify the listener.
      listener.onMapReady(googleMap);
    }
  }

  /**
   * No reference is kept; the instance stays alive as the registered layout listener and map
   * callback.
   */
  public static void attach(MapView mapView, OnGlobalLayoutAndMapReadyListener listener) {
    new OnMapAndViewReadyListener(mapView, listener);
  }

  private void initialize() {
    // 1. Check if there is an existing layout that we can use.
    if (mapView.getWidth() != 0 && mapView.getHeight() != 0) {
      layoutReady = true;
    } else {
      // 2. Add a layout listener, which will be notified when the layout is complete.
      mapView.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    // 3. Request the map; onMapReady is called once it is available.
    mapView.getMapAsync(this);
  }

  @Override public void onGlobalLayout() {
    // 4. The layout is complete, so the listener is no longer needed.
    mapView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    layoutReady = true;
    notifyIfReady();
  }

  @Override public void onMapReady(GoogleMap googleMap) {
    // 5. Set the ready fields.
    this.googleMap = googleMap;
    mapReady = true;
    // The style is applied before notifying, so the listener receives an already styled map.
    googleMap.setMapStyle(new MapStyleOptions(mapView.getContext().getResources()
        .getString(R.string.map_style_json)));
    notifyIfReady();
  }

  public interface OnGlobalLayoutAndMapReadyListener {
    void onMapReady(@NonNull GoogleMap googleMap);
  }
}
