/*
 * A presenter with no behaviour beyond its base class, whose private constructor makes
 * createInstance the only way to obtain one.
 */
package com.telvilia.mobile.domain.travel.tdp.presenter;

import com.telvilia.mobile.domain.travel.tdp.view.TravelDummyView;
import com.telvilia.mobile.foundation.mvp.MvpBasePresenter;

public class TravelDummyPresenter extends MvpBasePresenter<TravelDummyView> {
    private TravelDummyPresenter() {
    }

    public static TravelDummyPresenter createInstance() {
        return new TravelDummyPresenter();
    }
}
