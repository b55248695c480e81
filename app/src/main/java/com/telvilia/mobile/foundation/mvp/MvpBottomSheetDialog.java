/*
 * Bottom sheet dialog that owns its presenter directly, with no delegate. The constructor builds
 * the presenter from a type code, and onCreate builds the views before binding the presenter to
 * this dialog. show and dismiss act only while the hosting activity is alive.
 */
package com.telvilia.mobile.foundation.mvp;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.StyleRes;

import com.telvilia.mobile.foundation.mvp.internal.UtilKt;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public abstract class MvpBottomSheetDialog<V extends MvpView, P extends MvpPresenter<V>> extends BottomSheetDialog {

    protected final MvpPresenter presenter;

    public MvpBottomSheetDialog(@NonNull Context context, @StyleRes int theme, int presenterType) {
        super(context, theme);
        // createPresenter runs inside this constructor, before the subclass's own field
        // initializers, so it must not rely on them.
        presenter = createPresenter(presenterType);
    }

    public MvpPresenter getPresenter() {
        return presenter;
    }

    public abstract MvpPresenter createPresenter(int presenterType);

    public MvpView getMvpView() {
        return (V) this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initView();
        presenter.bindView(getMvpView());
    }

    @Override
    public void show() {
        Activity activity;
        activity = UtilKt.findActivity(getContext());
        // If no activity stands behind the context, or that activity is already finishing, the
        // sheet is simply not shown.
        if (null == activity || activity.isFinishing()) {
            return;
        }
        super.show();
    }

    @Override
    public void dismiss() {
        if (isShowing()) {
            Activity activity;
            activity = UtilKt.findActivity(getContext());
            if (null == activity || activity.isFinishing()) {
                return;
            }
            super.dismiss();
        }
    }
    protected abstract void initView();
}
