/*
 * Fragment supplying TestMvpPresenter to MvpFragment; unlike the test views, it does not implement
 * TestMvpView.
 */
package com.telvilia.mobile.foundation.mvp;

public class TestMvpFragment extends MvpFragment<TestMvpView, TestMvpPresenter> {

    @Override
    public TestMvpPresenter createPresenter() {
        return new TestMvpPresenter();
    }
}
