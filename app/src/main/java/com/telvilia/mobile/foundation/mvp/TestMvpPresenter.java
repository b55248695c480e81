/*
 * Presenter pairing TestMvpView with TestMvpModel; createModel builds a fresh model, and the
 * presenter itself implements TestMvpView.
 */
package com.telvilia.mobile.foundation.mvp;

public class TestMvpPresenter extends MvpBasePresenterModel<TestMvpView, TestMvpModel> implements TestMvpView {

    @Override
    protected TestMvpModel createModel() {
        return new TestMvpModel();
    }
}
