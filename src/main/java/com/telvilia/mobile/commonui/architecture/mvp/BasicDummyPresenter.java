/*
 * Placeholder presenter pairing the dummy view with a newly created, empty dummy model.
 */
package com.telvilia.mobile.commonui.architecture.mvp;

import com.telvilia.mobile.foundation.mvp.MvpBasePresenterModel;

public class BasicDummyPresenter extends MvpBasePresenterModel<BasicDummyView, BasicDummyModel> {

    @Override
    protected BasicDummyModel createModel() {
        return new BasicDummyModel();
    }
}
