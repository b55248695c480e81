/*
 * Wraps the map view in a TouchableWrapper, so that touch events on the map pass through that
 * wrapper, while getView still returns the inner map view.
 */
package com.telvilia.mobile.domain.search.map;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.gms.maps.MapFragment;

public class SearchMapFragment extends MapFragment {
    private View mapView;

    /**
     * Returns the map view itself, not the wrapper added in onCreateView.
     */
    @Override
    public View getView() {
        return mapView;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        mapView = super.onCreateView(inflater, container, savedInstanceState);
        FrameLayout layout = new TouchableWrapper(getActivity());
        layout.addView(mapView);

        return layout;
    }
}
