/*
 * Abstract presenter combining the shared view-and-model presenter base with the travel presenter
 * contract, adding nothing.
 */
package com.telvilia.mobile.domain.travel.foundation;

import com.telvilia.mobile.foundation.mvp.MvpBasePresenterModel;
import com.telvilia.mobile.foundation.mvp.MvpView;

public abstract class TravelMvpBasePresenter<V extends MvpView, M> extends MvpBasePresenterModel<V, M> implements TravelMvpPresenter<V> {

}
