/*
 * Base bottom sheet that owns an MVP presenter. The constructor creates it, and onCreate builds
 * the views through initView and then binds the presenter to getMvpView. show and dismiss do
 * nothing unless an Activity found from the context is not finishing, and dismiss also requires
 * the sheet to be showing.
 */
package com.telvilia.mobile.domain.travel.tdp.handlebar.view;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.telvilia.mobile.foundation.mvp.MvpPresenter;
import com.telvilia.mobile.foundation.mvp.MvpView;
import com.telvilia.mobile.foundation.util.view.ActivityUtil;
import com.telvilia.mobile.rds.units.bottomsheet.BaseBottomSheetDialog;

public abstract class MvpRDSBottomSheetDialog<V extends MvpView, P extends MvpPresenter<V>> extends BaseBottomSheetDialog {
    protected final MvpPresenter presenter;

    public MvpRDSBottomSheetDialog(Context context, int style) {
        super(context, style);
        // Runs from the base constructor before any subclass field initializers, so
        // createPresenter cannot rely on subclass state.
        this.presenter = createPresenter();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        initView();
        this.presenter.bindView(getMvpView());
    }

    @Override
    public void dismiss() {
        if (isShowing()) {
            Activity findActivity = ActivityUtil.findActivity(getContext());
            if (findActivity != null && !findActivity.isFinishing()) {
                super.dismiss();
            }
        }
    }

    public MvpView getMvpView() {
        // Plain cast, so a subclass must implement MvpView or override this method, or onCreate
        // throws ClassCastException.
        return (MvpView) this;
    }

    @Override
    public void show() {
        Activity findActivity = ActivityUtil.findActivity(getContext());
        if (findActivity != null && !findActivity.isFinishing()) {
            super.show();
        }
    }

    public abstract MvpPresenter createPresenter();

    protected abstract void initView();
}
