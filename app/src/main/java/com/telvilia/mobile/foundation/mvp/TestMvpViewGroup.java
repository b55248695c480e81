/*
 * Bare ViewGroup-based MVP view serving as its own TestMvpView; its constructors pass through to
 * MvpViewGroup, and createPresenter yields a new TestMvpPresenter.
 */
package com.telvilia.mobile.foundation.mvp;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

public class TestMvpViewGroup extends MvpViewGroup<TestMvpView, TestMvpPresenter> implements TestMvpView {

    public TestMvpViewGroup(final Context context, @Nullable final AttributeSet attrs) {
        super(context, attrs);
    }

    public TestMvpViewGroup(final Context context, @Nullable final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public TestMvpPresenter createPresenter() {
        return new TestMvpPresenter();
    }

    /**
     * ViewGroup declares onLayout abstract, so it must be overridden; this body positions no
     * children.
     */
    @Override
    protected void onLayout(final boolean changed, final int l, final int t, final int r, final int b) {

    }
}
