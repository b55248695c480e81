/*
 * Declares the view callbacks for showing and clearing search map results.
 */
package com.telvilia.mobile.domain.search.map;

import com.telvilia.mobile.foundation.mvp.MvpView;

public interface SearchMapView extends MvpView {
    public void updateMapResult(SearchMapModel responseModel);
    public void clearMap();
}
