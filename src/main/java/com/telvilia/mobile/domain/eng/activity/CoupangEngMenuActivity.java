/*
 * Engineering menu screen with three radio tabs that swap fragments into one content container:
 * A/B test, server URL and miscellaneous settings. onCreate reads the user-test flag from the
 * intent and closes the screen at once when engineering mode is off. Otherwise it sets up the
 * title bar, the tabs and their styling. In user-test mode only the A/B test tab stays visible,
 * and the same flag is passed to the A/B test fragment.
 */
package com.telvilia.mobile.domain.eng.activity;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.telvilia.mobile.common.module.ModuleManager;
import com.telvilia.mobile.commonui.architecture.activity.BaseActivity;
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarStyle;
import com.telvilia.mobile.commonui.gnb.titlebar.view.BaseTitleBar;
import com.telvilia.mobile.commonui.module.CommonUiModule;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.domain.eng.R;
import com.telvilia.mobile.domain.eng.common.EngMode;
import com.telvilia.mobile.domain.eng.fragment.ABTestMvpEngFragment;
import com.telvilia.mobile.domain.eng.fragment.EngMenuEtcFragment;
import com.telvilia.mobile.domain.eng.fragment.EngMenuServerUrlFragment;

public class CoupangEngMenuActivity extends BaseActivity {

    /**
     * Read from the intent extra before the mode check; true limits the menu to the A/B test tab.
     */
    private boolean isUserTestMode;
    private RadioButton abTestTab;
    private RadioButton serverUrlTab;
    private RadioButton etcTab;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_menu);

        if (getIntent() != null) {
            isUserTestMode = getIntent().getBooleanExtra("IS_USER_TEST_MODE", false);
        }

        // finish followed by return stops setup, so no views are looked up and no fragment is
        // added.
        if (!EngMode.ON.isEnabled()) {
            finish();
            return;
        }

        // setupTabs must run before updateTabVisibility, because it assigns the tab fields that
        // updateTabVisibility uses.
        setupTabs();
        updateTabVisibility();
    }

    private void setupTabs() {
        setupTitleBar();

        abTestTab = findViewById(R.id.tab_abtest);
        serverUrlTab = findViewById(R.id.tab_server_url);
        etcTab = findViewById(R.id.tab_etc);
        RadioGroup frame = findViewById(R.id.tab_frame);
        frame.setOnCheckedChangeListener(new OnCheckedChangeListener());
        // The listener is registered before this call, so checking the A/B tab fires it and loads
        // the A/B test fragment as the first screen.
        frame.check(R.id.tab_abtest);
    }

    private void updateTabVisibility() {
        styleTab(abTestTab);
        styleTab(serverUrlTab);
        styleTab(etcTab);
        //일반 사용자일경우 abTestTab만 사용 가능하다
        if (isUserTestMode) {
            serverUrlTab.setVisibility(View.GONE);
            etcTab.setVisibility(View.GONE);
        }
    }

    private void setupTitleBar() {
        BaseTitleBar titleBarWidget = ModuleManager.get(CommonUiModule.TITLE_BAR_BUILDER).create(this, TitleBarStyle.TITLE_WITH_CLOSE_BAR_TYPE);
        titleBarWidget.setParentScreen("/mycoupang_setting");
        titleBarWidget.setTitle(com.telvilia.mobile.commonui.R.string.eng_menu_title, 0);
    }

    private void styleTab(RadioButton tab) {
        WidgetUtil.setBackground(tab, createTabDrawable());
    }

    /**
     * Each tab gets its own new drawable: the checked state shows a fixed solid color, and every
     * other state shows the themed gray resource.
     */
    private StateListDrawable createTabDrawable() {
        StateListDrawable stateListDrawable = new StateListDrawable();
        stateListDrawable.addState(new int[] { android.R.attr.state_checked }, new ColorDrawable(-11299616));
        // An empty state set matches any state, so this entry must stay after the checked entry or
        // it would hide it.
        stateListDrawable.addState(new int[] { }, loadThemedDrawable(com.telvilia.mobile.commonui.R.color.gray_666666));
        return stateListDrawable;
    }

    private Drawable loadThemedDrawable(int colorResId) {
        return WidgetUtil.getDrawable(getResources(), colorResId, activity.getTheme());
    }

    class OnCheckedChangeListener implements RadioGroup.OnCheckedChangeListener {
        /**
         * Holds the last tab id whose fragment was installed; -1 means none yet, so the first
         * check always loads a fragment.
         */
        int checkedId = -1;

        @Override
        public void onCheckedChanged(RadioGroup radioGroup, int id) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

            // Selecting the tab that is already shown does nothing, so the current fragment and
            // its state are kept.
            if (checkedId == id) {
                return;
            }

            // replace removes whatever fragment is in the container first, so only one tab's
            // fragment is shown at a time.
            if (id == R.id.tab_server_url) {
                transaction.replace(R.id.eng_mode_content, new EngMenuServerUrlFragment());
            } else if (id == R.id.tab_abtest) {
                transaction.replace(R.id.eng_mode_content, ABTestMvpEngFragment.newInstance(isUserTestMode));
            } else if (id == R.id.tab_etc) {
                transaction.replace(R.id.eng_mode_content, new EngMenuEtcFragment());
            }

            // An id that matches no tab still commits an empty transaction and updates checkedId.
            transaction.commit();
            checkedId = id;
        }
    }
}
