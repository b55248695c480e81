/*
 * Content activity base that plugs in the dummy view and presenter, so subclasses only supply the
 * fragment and the event manager.
 */
package com.telvilia.mobile.domain.travel.tdp.view;

import com.telvilia.mobile.domain.travel.tdp.presenter.TravelDummyPresenter;

public abstract class TravelSimpleContentsActivity extends TravelMvpContentsActivity<TravelDummyView, TravelDummyPresenter> {
    @Override
    public TravelDummyPresenter createPresenter() {
        return TravelDummyPresenter.createInstance();
    }
}
