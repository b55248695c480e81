/*
 * Plain dialog that owns its presenter directly. The constructor builds the presenter from a type
 * code and onCreate binds it to this dialog. show and dismiss do nothing once the hosting activity
 * is missing or finishing.
 */
package com.telvilia.mobile.foundation.mvp;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import com.telvilia.mobile.foundation.mvp.internal.UtilKt;

public abstract class MvpDialog<V extends MvpView, P extends MvpPresenter<V>> extends Dialog {

    protected final MvpPresenter presenter;

    public MvpDialog(Context context, int dialog, int presenterType) {
        super(context, dialog);
        // This abstract call is made from a constructor, so the subclass runs it before its own
        // fields are initialised.
        presenter = createPresenter(presenterType);
    }

    public abstract MvpPresenter createPresenter(int presenterType);

    public MvpView getMvpView() {
        return (V) this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        presenter.bindView(getMvpView());
    }

    @Override
    public void show() {
        Activity activity;
        activity = UtilKt.findActivity(getContext());
        if (null == activity || activity.isFinishing()) {
            return;
        }
        super.show();
    }

    @Override
    public void dismiss() {
        // Dismissal is skipped when nothing is showing, and also when the activity is gone or
        // finishing.
        if (isShowing()) {
            Activity activity;
            activity = UtilKt.findActivity(getContext());
            if (null == activity || activity.isFinishing()) {
                return;
            }
            super.dismiss();
        }
    }
}
