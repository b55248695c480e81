/*
 * RelativeLayout-style MVP view acting as its own TestMvpView; it forwards both constructors to
 * MvpRelativeLayout and hands out a new TestMvpPresenter on every createPresenter call.
 */
package com.telvilia.mobile.foundation.mvp;

import android.content.Context;
import android.util.AttributeSet;

public class TestMvpRelativeLayout extends MvpRelativeLayout<TestMvpView, TestMvpPresenter> implements TestMvpView {

    public TestMvpRelativeLayout(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public TestMvpRelativeLayout(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public TestMvpPresenter createPresenter() {
        return new TestMvpPresenter();
    }
}
