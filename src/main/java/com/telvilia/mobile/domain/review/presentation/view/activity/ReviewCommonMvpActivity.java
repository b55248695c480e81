/*
 * Base for review activities that use the activity_review layout, with a title bar in
 * title_container above a content fragment in fragment_container and a tab menu. onCreate picks
 * the enter animation and binds the tab menu. Subclasses then call showFragment or
 * showFragmentWithBackTitle to place both fragments, and currentFragment remembers the last one
 * shown for back handling. Activity results and title bar events are passed on to the attached
 * fragments, and every finish plays the right-swipe exit animation.
 */
package com.telvilia.mobile.domain.review.presentation.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.telvilia.mobile.common.module.provider.ApplicationThemeProvider;
import com.telvilia.mobile.common.util.ApplicationThemeUtilKt;
import com.telvilia.mobile.commonui.architecture.activity.ActivityUtil;
import com.telvilia.mobile.commonui.architecture.fragment.BackPressable;
import com.telvilia.mobile.commonui.architecture.fragment.FragmentUtil;
import com.telvilia.mobile.commonui.architecture.fragment.event.MultiFragmentEvent;
import com.telvilia.mobile.commonui.gnb.NewGnbUtils;
import com.telvilia.mobile.commonui.gnb.TitleBarUtilKt;
import com.telvilia.mobile.commonui.gnb.tabmenu.TabMenu;
import com.telvilia.mobile.commonui.gnb.tabmenu.TabMenuHelper;
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarFragment;
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarStyle;
import com.telvilia.mobile.domain.review.R;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.implicitlogging.ImplicitPageInfo;

import dagger.hilt.android.AndroidEntryPoint;

import java.util.List;

import kotlin.Unit;

@ImplicitPageInfo(
        domain = "review",
        pageName = "review"
)
@AndroidEntryPoint
public abstract class ReviewCommonMvpActivity extends Hilt_ReviewCommonMvpActivity implements TitleBarFragment.Callback {
    /**
     * The last fragment given to showFragment; onBackPressed notifies it before closing.
     */
    protected Fragment currentFragment;
    /**
     * Package-private because ReviewCommonMvpActivity_MembersInjector assigns it; initView binds
     * the tab menu with it.
     */
    TabMenuHelper tabMenuHelper;
    /**
     * Decides the title bar theme and which navigation-bar action runs in
     * showFragmentWithBackTitle.
     */
    ApplicationThemeProvider applicationThemeProvider;
    /**
     * Found in initView and null before that.
     */
    TabMenu tabMenu;

    private TitleBarFragment createTitleBarFragment(TitleBarStyle style, String title) {
        return TitleBarFragment.newInstance(style, title);
    }

    /**
     * Returns Unit so it fits the Kotlin function parameters of runByTheme; the value returned is
     * null.
     */
    private Unit showGnb() {
        NewGnbUtils.showGnb(this);
        return null;
    }

    private Unit hideGnb() {
        NewGnbUtils.hideGnb(this);
        return null;
    }

    /**
     * Looks up the fragment actually in fragment_container, which can differ from currentFragment.
     */
    protected Fragment getCurrentFragment() {
        return getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    protected void showFragment(Fragment fragment, TitleBarStyle style, String title) {
        // Recorded even when there is no intent and nothing gets replaced.
        currentFragment = fragment;
        Intent intent = getIntent();
        // Both replacements are skipped when getIntent() returns null.
        if (intent != null) {
            FragmentUtil.replaceFragment(this, R.id.title_container, createTitleBarFragment(style, title));
            FragmentUtil.replaceFragment(this, R.id.fragment_container, fragment);
        }
    }

    protected void showFragmentWithBackTitle(Fragment fragment, String title) {
        // Uses the white back-title style adjusted to the current theme.
        showFragment(fragment, TitleBarUtilKt.applyTheme(TitleBarStyle.WHITE_GNB_BACK_TITLE, applicationThemeProvider.getTheme()), title);
        // runByTheme receives hideGnb and showGnb and runs one of them according to the current
        // theme.
        ApplicationThemeUtilKt.runByTheme(applicationThemeProvider, this::hideGnb, this::showGnb);
    }

    @Override
    public void finish() {
        super.finish();
        // Runs after super.finish so the right-swipe animation replaces the default exit
        // transition.
        ActivityUtil.applyPendingTransition(this, ActivityUtil.PendingTransition.EXIT_RIGHT_SWIPE);
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_review;
    }

    /**
     * Left empty; view setup happens in initView, which onCreate calls.
     */
    @Override
    protected void initLayout() {

    }

    /**
     * Called at the end of onCreate, after super.onCreate. The layout must be set by then, or
     * findViewById returns null and setVisibility throws.
     */
    void initView() {
        tabMenu = findViewById(R.id.tab_menu);
        tabMenu.setVisibility(View.VISIBLE);
        tabMenu.setParentScreen(getResources().getString(com.telvilia.mobile.common.R.string.mycoupang_review));
        tabMenuHelper.bindData(tabMenu, null);
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        // The superclass gets every result. Only RESULT_OK results are also passed to each
        // attached non-null fragment, so a RESULT_CANCELED reaches no fragment from here.
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            final List<Fragment> fragments = getSupportFragmentManager().getFragments();
            if (CollectionUtil.isNotEmpty(fragments)) {
                for (final Fragment fragment : fragments) {
                    if (fragment != null) {
                        fragment.onActivityResult(requestCode, resultCode, data);
                    }
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        // The fragment is notified but cannot stop the close: finish always runs next, so back
        // always ends the activity.
        if (currentFragment instanceof BackPressable) {
            ((BackPressable) currentFragment).onBackPressed();
        }

        finish();
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A true "reverseTransition" extra plays the exit animation on entry. A missing extra
        // counts as false and gives the left-swipe enter.
        if (getIntent() != null && getIntent().getBooleanExtra("reverseTransition", false)) {
            ActivityUtil.applyPendingTransition(this, ActivityUtil.PendingTransition.EXIT_RIGHT_SWIPE);
        } else {
            ActivityUtil.applyPendingTransition(this, ActivityUtil.PendingTransition.ENTER_LEFT_SWIPE);
        }
        this.initView();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar home item closes the screen; false is returned for every item, including
        // home.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return false;
    }

    @Override
    public void onReceiveEvent(MultiFragmentEvent event, Object data) {
        // A null event is dropped before any fragment is asked.
        if (event == null) {
            return;
        }

        List<Fragment> fragments = getSupportFragmentManager().getFragments();

        // Each attached fragment that implements TitleBarFragment.Callback receives the event, in
        // the fragment manager's list order.
        for (Fragment fragment : fragments) {
            if (fragment instanceof TitleBarFragment.Callback) {
                ((TitleBarFragment.Callback) fragment).onReceiveEvent(event, data);
            }
        }
    }
}
