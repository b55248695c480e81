/*
 * MVP view contract for the map search screen: show a failure state, or redraw from a loaded
 * SearchMapModel.
 */
package com.telvilia.mobile.domain.travel.legacy.map;

import androidx.annotation.NonNull;

import com.telvilia.mobile.foundation.mvp.MvpView;

public interface SearchMapView extends MvpView {
    void showFailView();

    void updateMapView(@NonNull SearchMapModel searchMapModel);
}
