/*
 * Screen showing the wish pager for a logged-in user, with a themed title bar, a body
 * WishPagerFragment and a footer tab menu. onCreate checks the login state: when logged in it
 * builds the content and the tab menu, otherwise it starts login with request code 6281.
 * onActivityResult opens the wish list view on success and finishes on success or cancel.
 * getCurrentPosition, setPagerEnabled and moveToTop forward to the body only when it is a
 * WishPagerFragment.
 */
package com.telvilia.mobile.domain.wish;

import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.landing.GlobalDispatcher;
import com.telvilia.mobile.common.module.CommonFeatureControl;
import com.telvilia.mobile.common.module.FeatureControl;
import com.telvilia.mobile.common.module.MemberManager;
import com.telvilia.mobile.common.module.provider.ApplicationThemeProvider;
import com.telvilia.mobile.common.util.FontScaleInfoProvider;
import com.telvilia.mobile.common.util.WishFontScaleActivity;
import com.telvilia.mobile.commonui.gnb.NewGnbUtils;
import com.telvilia.mobile.commonui.gnb.tabmenu.TabMenu;
import com.telvilia.mobile.commonui.gnb.tabmenu.TabMenuHelper;
import com.telvilia.mobile.commonui.gnb.tabmenu.TabType;
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarFragment;
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarStyle;
import com.telvilia.mobile.domain.notification.interfaces.badge.CartCountMvpView;
import com.telvilia.mobile.domain.notification.interfaces.badge.CartCountObserver;
import com.telvilia.mobile.domain.wish.ui.WishPagerFragment;
import com.telvilia.mobile.foundation.util.UrlUtil;
import com.telvilia.mobile.platform.rds.theme.Theme;

import dagger.hilt.android.AndroidEntryPoint;

@AndroidEntryPoint
public class WishPagerActivity extends Hilt_WishPagerActivity implements CartCountMvpView, WishFontScaleActivity {

    /**
     * Set by WishPagerActivity_MembersInjector during injection, before the body of onCreate runs;
     * nothing in this class assigns them.
     */
    TabMenuHelper tabMenuHelper;
    CartCountObserver cartCountObserver;
    ApplicationThemeProvider themeProvider;
    MemberManager memberManager;
    GlobalDispatcher globalDispatcher;
    DeviceUser deviceUser;

    private void addTabMenu() {
        final TabMenu tabMenu = new TabMenu(activity);
        tabMenu.setId(com.telvilia.mobile.commonui.R.id.tab_menu);
        tabMenu.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        tabMenu.setParentScreen(UrlUtil.encodeUrl(getString(R.string.wish_pager_activity_title_bar)));
        tabMenuHelper.bindData(tabMenu, TabType.MYCOUPANG);

        RelativeLayout tabArea = findViewById(com.telvilia.mobile.commonui.R.id.layout_footer);
        tabArea.addView(tabMenu);
    }

    private void setFinishResult() {
        setResult(RESULT_OK, new Intent());
    }

    private void attachIntentTitleBar(Bundle savedInstanceState, TitleBarStyle titleBarStyle) {
        // Uses the "title" intent extra when present and falls back to the wish pager title
        // string, so a missing extra still gives a title.
        showHeaderFragment(savedInstanceState, TitleBarFragment.create(titleBarStyle, getIntent().getStringExtra("title") != null ? getIntent().getStringExtra("title") : getResources().getString(R.string.wish_pager_activity_title_bar)));
    }

    private void attachDefaultTitleBar(Bundle savedInstanceState, TitleBarStyle titleBarStyle) {
        showHeaderFragment(savedInstanceState, TitleBarFragment.create(titleBarStyle, getResources().getString(R.string.wish_pager_activity_title_bar)));
    }

    /**
     * Request code 6281 is the one onActivityResult matches to handle the login outcome.
     */
    private void requestLogin() {
        memberManager.login(this, null, 6281);
    }

    /**
     * Returns the body's app bar top offset, or 0 when the body is missing or is not a
     * WishPagerFragment.
     */
    public int getCurrentPosition() {
        final Fragment fragment = getBodyFragment();
        if (fragment instanceof WishPagerFragment) {
            return ((WishPagerFragment) fragment).getAppBarTopOffset();
        }
        return 0;
    }

    public void initContent(Bundle savedInstanceState) {
        final TitleBarStyle titleBarStyle;
        // The RLUX theme gets the RLUX bar and a centered-title back style; every other theme gets
        // the white bar and a back-with-title style.
        if (themeProvider.getTheme() == Theme.RLUX) {
            NewGnbUtils.applyRluxGnb(this);
            titleBarStyle = TitleBarStyle.RLUX_BACK_BUTTON_WITH_CENTER_TITLE;
        } else {
            NewGnbUtils.applyWhiteGnb(this);
            titleBarStyle = TitleBarStyle.WHITE_GNB_BACK_TITLE;
        }

        WishPagerActivity activity = this;
        // Under the newly-discounted-widget feature id, the first action attaches the title taken
        // from the intent and the second the fixed default title; FeatureControl picks which one
        // runs.
        FeatureControl.runFeatureOrFallback(CommonFeatureControl.WISH_NEWLY_DISCOUNTED_WIDGET.getFeatureId()
                , () -> activity.attachIntentTitleBar(savedInstanceState, titleBarStyle)
                , () -> activity.attachDefaultTitleBar(savedInstanceState, titleBarStyle));

        showBodyFragment(savedInstanceState, WishPagerFragment.newInstance());
    }

    public void setPagerEnabled(boolean enable) {
        Fragment fragment = getBodyFragment();
        if (fragment instanceof WishPagerFragment) {
            ((WishPagerFragment) fragment).setAppBarScrollable(enable);
        }
    }

    @Override
    public void finish() {
        WishPagerActivity activity = this;
        // The result is set before super.finish so that it is part of what the caller receives;
        // setFinishResult is handed to FeatureControl under the same feature id used for the title
        // bar choice.
        FeatureControl.createFeature(CommonFeatureControl.WISH_NEWLY_DISCOUNTED_WIDGET.getFeatureId()
                , () -> activity.setFinishResult());
        super.finish();
    }

    public void moveToTop() {
        Fragment fragment = getBodyFragment();
        if (fragment instanceof WishPagerFragment) {
            ((WishPagerFragment) fragment).moveToTop();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 6281:
                // After a successful login the user is sent to the wish list view and this
                // still-empty screen closes; a cancelled login just closes it, and any other
                // result code leaves the activity open.
                if (resultCode == RESULT_OK) {
                    globalDispatcher.moveToWishListView(activity);
                    finish();
                } else if (resultCode == RESULT_CANCELED) {
                    finish();
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the user is not logged in, no content or tab menu is built, so the body-fragment
        // helpers fall back (0 or no action) until the login result arrives.
        if (deviceUser.isCoupangLogin()) {
            initContent(savedInstanceState);
            addTabMenu();
        } else {
            requestLogin();
        }
        cartCountObserver.setCartCountMvpView(this);
        FontScaleInfoProvider.trackChangeFontScaleForWish(this);
    }

    @Override
    protected void onResume() {
        super.onResume();

        if (cartCountObserver != null) {
            cartCountObserver.subscribeToCartCount();
        }
    }

    @Override
    public void updateCartCount(long cartCount) {
        cartCountObserver.updateCartCount(this, cartCount);
    }
}
