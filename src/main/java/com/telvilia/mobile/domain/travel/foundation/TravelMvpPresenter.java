/*
 * Extends the generic presenter contract with saveInstance and restoreInstance hooks, both taking
 * a TravelBundleWrapper that carries presenter state.
 */
package com.telvilia.mobile.domain.travel.foundation;

import com.telvilia.mobile.domain.travel.common.model.TravelBundleWrapper;
import com.telvilia.mobile.foundation.mvp.MvpPresenter;
import com.telvilia.mobile.foundation.mvp.MvpView;

public interface TravelMvpPresenter<V extends MvpView> extends MvpPresenter<V> {

    void restoreInstance(TravelBundleWrapper wrapper);

    void saveInstance(TravelBundleWrapper wrapper);
}
