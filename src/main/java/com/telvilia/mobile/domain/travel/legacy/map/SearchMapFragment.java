/*
 * Map fragment that puts a TouchableWrapper around the map view so the end of a drag can be
 * reported to the hosting activity, which must implement TouchActionUp.
 */
package com.telvilia.mobile.domain.travel.legacy.map;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.maps.MapFragment;

public class SearchMapFragment extends MapFragment {
    private View mapView;

    /**
     * Returns the inner map view, not the wrapper that onCreateView hands back, and null before
     * onCreateView has run.
     */
    @Override
    public View getView() {
        return this.mapView;
    }

    // Wraps the map view so that touches on it can be observed
    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        this.mapView = super.onCreateView(layoutInflater, viewGroup, bundle);
        ViewGroup touchableWrapper = new TouchableWrapper(getActivity());
        touchableWrapper.addView(this.mapView);
        return touchableWrapper;
    }
}
