/*
 * Fixes ContributionActivity to the basic dummy view and presenter; each createPresenter call
 * returns a new presenter.
 */
package com.telvilia.mobile.commonui.architecture.activity;

import com.telvilia.mobile.commonui.architecture.mvp.BasicDummyPresenter;
import com.telvilia.mobile.commonui.architecture.mvp.BasicDummyView;

public abstract class ContributionBasicActivity extends com.telvilia.mobile.commonui.architecture.activity.ContributionActivity<BasicDummyView, BasicDummyPresenter> {

    @Override
    public BasicDummyPresenter createPresenter() {
        return new BasicDummyPresenter();
    }
}
