/*
 * A button that returns the user to the home screen by way of the presenter. A tap on the inflated
 * button calls onClick, which asks GotoHomePresenter to go home. The presenter answers through
 * navigateHome, which hands the Context to the common UI module's navigation behavior.
 */
package com.telvilia.mobile.domain.sdp.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telvilia.mobile.common.module.ModuleManager;
import com.telvilia.mobile.commonui.module.CommonUiModule;
import com.telvilia.mobile.domain.sdp.R;
import com.telvilia.mobile.domain.sdp.presenter.GotoHomePresenter;
import com.telvilia.mobile.foundation.mvp.MvpLinearLayout;
import com.telvilia.mobile.foundation.mvp.MvpPresenter;

public class GotoHomeButton extends MvpLinearLayout implements GotoHomeView {
    @Override
    public MvpPresenter createPresenter() {
        return newPresenter();
    }

    public GotoHomeButton(Context context) {
        super(context);
        setupView();
    }

    public GotoHomeButton(Context context,
                          AttributeSet attrs) {
        super(context, attrs);
    }

    public GotoHomeButton(Context context,
                          AttributeSet attrs,
                          int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupView();
    }

    private void setupView() {
        setOrientation(LinearLayout.VERTICAL);
        View view = inflate(getContext(), R.layout.sdp_goto_home, this);
        // In the layout editor the layout is inflated but not bound, so the preview renders
        // without wiring up the click handler.
        if (isInEditMode()) {
            return;
        }
        ButterKnife.bind(this, view);
    }

    public GotoHomePresenter newPresenter() {
        return new GotoHomePresenter(getContext().hashCode());
    }

    @OnClick(R.id.btn_goto_home)
    public void onClick() {
        // The cast relies on createPresenter supplying a GotoHomePresenter.
        GotoHomePresenter presenter = (GotoHomePresenter) getPresenter();
        presenter.goHome();
    }

    @Override
    public void navigateHome() {
        // The navigation module is looked up from ModuleManager on each call rather than held in a
        // field.
        ModuleManager.getModule(CommonUiModule.GNB_BEHAVIOR).goToHome(getContext());
    }
}
