/*
 * Custom view that acts as its own TestMvpView on top of MvpBaseView, passing both constructors
 * unchanged to the parent.
 */
package com.telvilia.mobile.foundation.mvp;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class TestMvpBaseView extends MvpBaseView<TestMvpView, TestMvpPresenter> implements TestMvpView {

    public TestMvpBaseView(final Context context,
                           @Nullable final AttributeSet attrs) {
        super(context, attrs);
    }

    public TestMvpBaseView(final Context context, @Nullable final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Builds a separate presenter on each call; nothing here caches it.
     */
    @Override
    @NonNull
    public TestMvpPresenter createPresenter() {
        return new TestMvpPresenter();
    }
}
