/*
 * Fixes CommonActivity to the basic dummy view and presenter, so subclasses only supply the layout
 * and preInit.
 */
package com.telvilia.mobile.commonui.architecture.activity;

import com.telvilia.mobile.commonui.architecture.mvp.BasicDummyPresenter;
import com.telvilia.mobile.commonui.architecture.mvp.BasicDummyView;

public abstract class CommonBasicActivity extends com.telvilia.mobile.commonui.architecture.activity.CommonActivity<BasicDummyView, BasicDummyPresenter> {

    @Override
    public BasicDummyPresenter createPresenter() {
        return new BasicDummyPresenter();
    }
}
