/*
 * Base bottom sheet dialog tied to a presenter. The subclass creates the presenter in the
 * constructor, and onCreate binds the dialog to it as the view once initView has run. show and
 * dismiss are skipped while the hosting activity is missing or finishing, and exceptions they
 * raise are reported instead of rethrown. A pending-dismiss flag shows the footer, either when it
 * is set or after the sheet reports it is ready.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.telvilia.mobile.common.logger.facade.ErrorCollectorFacadeObject;
import com.telvilia.mobile.foundation.mvp.MvpPresenter;
import com.telvilia.mobile.foundation.mvp.MvpView;
import com.telvilia.mobile.foundation.util.view.ActivityUtil;
import com.telvilia.mobile.rds.units.bottomsheet.BaseBottomSheetDialog;

public abstract class MvpRDSBottomSheetDialog<V extends MvpView, P extends MvpPresenter<V>> extends BaseBottomSheetDialog {
    protected final MvpPresenter presenter;
    private boolean dismissPending = false;

    public abstract MvpPresenter createPresenter(int requestId);

    public MvpRDSBottomSheetDialog(final Context context, final int style, final int requestId) {
        super(context, style);
        // createPresenter is called from this constructor, before any subclass field initialisers
        // run, so an implementation cannot depend on its own fields.
        this.presenter = this.createPresenter(requestId);
    }

    protected abstract void initView();

    public MvpView getMvpView() {
        // At runtime the cast checks only against MvpView, so a subclass that does not implement
        // it throws ClassCastException here.
        return (V) this;
    }

    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView runs before bindView, so the presenter receives a view that is already set up.
        this.initView();
        this.presenter.bindView(this.getMvpView());
    }

    @Override
    public void show() {
        Activity activity = ActivityUtil.findActivity(getContext());
        // Nothing is shown when no activity can be found from the context or that activity is
        // finishing.
        if (activity == null || activity.isFinishing()) {
            return;
        }

        try {
            super.show();
        } catch (Exception e) {
            // Exceptions from super.show are sent to the error collector and not rethrown.
            ErrorCollectorFacadeObject.INSTANCE.startActionCrashlyticsCollect(e);
        }
    }

    private void dismissInternal() {
        // Only makes the footer visible.
        setFooterVisible(true);
    }

    protected void setDismissPending(boolean dismissPending) {
        this.dismissPending = dismissPending;
        // Setting the flag to false only records it. The footer is not hidden again.
        if (dismissPending) {
            setFooterVisible(true);
        }
    }

    @Override
    public void onBottomSheetReady() {
        super.onBottomSheetReady();

        if (this.dismissPending) {
            // Posted to the sheet layout's message queue, so the footer change runs after this
            // callback returns rather than inside it.
            getBottomSheetLayout().post(() -> dismissInternal());
        }
    }

    public void dismiss() {
        // Does nothing when the dialog is not showing, or when the activity is absent or
        // finishing.
        if (isShowing()) {
            Activity activity = ActivityUtil.findActivity(getContext());
            if (activity == null || activity.isFinishing()) {
                return;
            }

            try {
                super.dismiss();
            } catch (Exception e) {
                ErrorCollectorFacadeObject.INSTANCE.startActionCrashlyticsCollect(e);
            }
        }
    }
}
