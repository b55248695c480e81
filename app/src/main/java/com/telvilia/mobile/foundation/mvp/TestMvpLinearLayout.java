/*
 * LinearLayout-style MVP view acting as its own TestMvpView; both constructors go straight to
 * MvpLinearLayout, and createPresenter returns a new TestMvpPresenter each time.
 */
package com.telvilia.mobile.foundation.mvp;

import android.content.Context;
import android.util.AttributeSet;

public class TestMvpLinearLayout extends MvpLinearLayout<TestMvpView, TestMvpPresenter> implements TestMvpView {

    public TestMvpLinearLayout(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public TestMvpLinearLayout(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public TestMvpPresenter createPresenter() {
        return new TestMvpPresenter();
    }
}
