/*
 * FrameLayout-style MVP view that is its own TestMvpView, passing both constructors to
 * MvpFrameLayout and creating a new TestMvpPresenter on each createPresenter call.
 */
package com.telvilia.mobile.foundation.mvp;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;

public class TestMvpFrameLayout extends MvpFrameLayout<TestMvpView, TestMvpPresenter> implements TestMvpView {

    /**
     * No one-argument constructor exists, so instances need an AttributeSet, as from inflation.
     */
    public TestMvpFrameLayout(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public TestMvpFrameLayout(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    @NonNull
    public TestMvpPresenter createPresenter() {
        return new TestMvpPresenter();
    }
}
