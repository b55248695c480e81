/*
 * Base screen for review pages that hosts a title-bar fragment and one content fragment in two
 * containers and forwards activity-level input to them. Subclasses call showFragment or
 * showFragmentWithBackTitle, which records the content fragment in currentFragment. Back presses
 * and key events are offered to that fragment first. Fragment events and successful activity
 * results go to every attached fragment. The shared tab menu is bound by ButterKnife once the
 * content view is set and is shown in onCreate, and swipe transitions are applied on enter and on
 * finish.
 */
package com.telvilia.mobile.domain.review.mvp.view.common;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telvilia.mobile.commonui.architecture.activity.ActivityUtil;
import com.telvilia.mobile.commonui.architecture.activity.CommonBasicActivity;
import com.telvilia.mobile.commonui.architecture.fragment.BaseMvpFragment;
import com.telvilia.mobile.commonui.architecture.fragment.FragmentUtil;
import com.telvilia.mobile.commonui.architecture.fragment.event.MultiFragmentEvent;
import com.telvilia.mobile.commonui.gnb.NewGnbUtils;
import com.telvilia.mobile.commonui.gnb.tabmenu.TabHelper;
import com.telvilia.mobile.commonui.gnb.tabmenu.TabMenu;
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarFragment;
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarStyle;
import com.telvilia.mobile.domain.review.R;
import com.telvilia.mobile.domain.review.R2;
import com.telvilia.mobile.foundation.util.CollectionUtil;

import java.util.List;

public abstract class ReviewCommonMvpActivity extends CommonBasicActivity implements TitleBarFragment.Callback {
    /**
     * Last fragment passed to showFragment; while it is null, back and key handling go straight to
     * the activity.
     */
    protected BaseMvpFragment currentFragment;
    @BindView(R2.id.tab_menu)
    TabMenu tabMenu;

    private TitleBarFragment createTitleBarFragment(@NonNull final TitleBarStyle titleBarStyle, @Nullable final String title) {
        return TitleBarFragment.newInstance(titleBarStyle, title);
    }

    /**
     * Shows the fragment under a white back-arrow title bar, then runs the shared GNB setup for
     * this activity after the fragment replacements are requested.
     */
    protected void showFragmentWithBackTitle(@NonNull final BaseMvpFragment fragment, @Nullable String title) {
        showFragment(fragment, TitleBarStyle.WHITE_GNB_BACK_TITLE, title);
        NewGnbUtils.setupGnb(this);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_review;
    }

    @Override
    public void onFragmentEvent(@Nullable MultiFragmentEvent event, Object o) {
        // A null event is dropped before any fragment sees it.
        if (event == null) {
            return;
        }

        // Forward the event to every attached fragment that listens for it
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment instanceof TitleBarFragment.Callback) {
                ((TitleBarFragment.Callback) fragment).onFragmentEvent(event, o);
            }
        }
    }

    @Override
    protected void onInitialize() {

    }

    @Override
    protected void onContentViewSet() {
        super.onContentViewSet();
        // Fills tabMenu through the generated view binding; setupTabMenu dereferences that field,
        // so this binding must already have happened when it runs.
        ButterKnife.bind(this);
    }

    @Override
    public void finish() {
        super.finish();
        ActivityUtil.overridePendingTransition(this, ActivityUtil.PendingTransition.EXIT_RIGHT_SWIPE);
    }

    @Nullable
    protected Fragment getCurrentFragment() {
        return getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    void setupTabMenu() {
        tabMenu.setVisibility(View.VISIBLE);
        // The tab menu is labelled with the review screen's string before TabHelper selects a tab
        // on it.
        tabMenu.setParentScreen(getResources().getString(com.telvilia.mobile.common.R.string.mycoupang_review));
        TabHelper.selectTab(tabMenu, null);
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results are forwarded, and every non-null attached fragment receives the
        // same codes, so each fragment has to check the request code itself.
        if (resultCode == Activity.RESULT_OK) {
            final List<Fragment> fragments = getSupportFragmentManager().getFragments();

            if (CollectionUtil.isNotEmpty(fragments)) {
                for (Fragment fragment : fragments) {
                    if (fragment != null) {
                        fragment.onActivityResult(requestCode, resultCode, data);
                    }
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        // The current fragment is notified, but the activity then finishes in every case, so a
        // fragment cannot cancel back navigation here.
        if (currentFragment != null)
            currentFragment.onBackPressed();
        finish();
    }

    @Override
    protected void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityUtil.overridePendingTransition(this, ActivityUtil.PendingTransition.ENTER_LEFT_SWIPE);
        setupTabMenu();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        // The fragment sees the key first; the activity's default handling runs only when there is
        // no fragment or the fragment returns false.
        boolean handled = currentFragment != null && currentFragment.onKeyDown(keyCode, keyEvent);
        return handled || super.onKeyDown(keyCode, keyEvent);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar home button closes the screen without notifying currentFragment, and false
        // is returned for every item.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }

        return false;
    }

    protected void showFragment(@NonNull BaseMvpFragment fragment, TitleBarStyle titleBarStyle, @Nullable String title) {
        currentFragment = fragment;
        // Both container replacements happen only when the activity has an intent; the title bar
        // is replaced first, then the content fragment.
        if (null != getIntent()) {
            FragmentUtil.replace(this, R.id.title_container, createTitleBarFragment(titleBarStyle, title));
            FragmentUtil.replace(this, R.id.fragment_container, fragment);
        }
    }
}
