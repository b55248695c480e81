/*
 * Shows a single home button. The constructor inflates a layout and binds its click, and a tap
 * goes to the presenter's goToHome. openHome is the view callback that performs the navigation
 * through the common UI module. The presenter is created with the hosting context's hash code.
 */
package com.telvilia.mobile.domain.sdp.interstellar.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telvilia.mobile.common.module.ModuleManager;
import com.telvilia.mobile.commonui.module.CommonUiModule;
import com.telvilia.mobile.domain.sdp.R;
import com.telvilia.mobile.domain.sdp.interstellar.presenter.GotoHomePresenter;
import com.telvilia.mobile.foundation.mvp.MvpLinearLayout;

public class GotoHomeButton extends MvpLinearLayout<GotoHomeView, GotoHomePresenter> implements GotoHomeView {
    public GotoHomeButton(@NonNull Context context) {
        super(context);
        initView();
    }

    private void initView() {
        setOrientation(VERTICAL);
        View view = LinearLayout.inflate(getContext(), R.layout.sdp_goto_home, this);

        // In a layout editor preview the inflated layout is shown but not bound, so no click
        // listener is attached.
        if (isInEditMode()) {
            // No bind
            return;
        }
        ButterKnife.bind(this, view);
    }

    @NonNull
    @Override
    public GotoHomePresenter createPresenter() {
        return new GotoHomePresenter(getContext().hashCode());
    }

    @OnClick(R.id.btn_goto_home)
    public void onClick() {
        getPresenter().goToHome();
    }

    @Override
    public void openHome() {
        // Looks up the GNB_BEHAVIOR module from ModuleManager and asks it to move to home using
        // this view's context.
        ModuleManager.get(CommonUiModule.GNB_BEHAVIOR).moveToHome(getContext());
    }

    public GotoHomeButton(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public GotoHomeButton(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }
}
