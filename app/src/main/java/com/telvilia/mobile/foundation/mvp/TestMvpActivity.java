/*
 * Activity binding TestMvpView to MvpActivity, returning a new TestMvpPresenter from each
 * createPresenter call.
 */
package com.telvilia.mobile.foundation.mvp;

import androidx.annotation.NonNull;

public class TestMvpActivity extends MvpActivity<TestMvpView, TestMvpPresenter> implements TestMvpView {

    @Override
    @NonNull
    public TestMvpPresenter createPresenter() {
        return new TestMvpPresenter();
    }
}
