/*
 * Shows the theme category menu. It hosts ThemeCategoryMenuFragment in category_layout beneath a
 * visible tab bar and a white back-and-title bar, whose text comes from the launching intent's
 * "title" extra. Injection through Hilt_ThemeCategoryMenuActivity supplies the title bar builder,
 * tab helper and observers. preInit registers the intro, cart-count and kill-receiver observers,
 * setContentLayout captures the tab bar, and onCreate runs initView and adds the fragment on a
 * fresh start only. The screen slides in from the left, leaves with a right-swipe transition, and
 * passes cart-count updates back to the cart-count observer.
 */
package com.telvilia.mobile.domain.category.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.telvilia.mobile.common.event.lifecycle.KillReceiverObserver;
import com.telvilia.mobile.common.util.FontScaleInfoProvider;
import com.telvilia.mobile.common.util.PlpFontScaledActivity;
import com.telvilia.mobile.commonui.architecture.activity.ActivityUtil;
import com.telvilia.mobile.commonui.architecture.fragment.FragmentUtil;
import com.telvilia.mobile.commonui.gnb.NewGnbUtils;
import com.telvilia.mobile.commonui.gnb.tabmenu.TabMenu;
import com.telvilia.mobile.commonui.gnb.tabmenu.TabMenuHelper;
import com.telvilia.mobile.commonui.gnb.tabmenu.TabType;
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarBuilder;
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarStyle;
import com.telvilia.mobile.commonui.gnb.titlebar.view.BaseTitleBar;
import com.telvilia.mobile.domain.category.R;
import com.telvilia.mobile.domain.category.view.fragment.ThemeCategoryMenuFragment;
import com.telvilia.mobile.domain.intro.common.module.IntroModelProvider;
import com.telvilia.mobile.domain.notification.interfaces.badge.CartCountMvpView;
import com.telvilia.mobile.domain.notification.interfaces.badge.CartCountObserver;

import dagger.hilt.android.AndroidEntryPoint;

import javax.inject.Inject;

@AndroidEntryPoint
public final class ThemeCategoryMenuActivity extends Hilt_ThemeCategoryMenuActivity implements CartCountMvpView, PlpFontScaledActivity {

    /**
     * Set in setContentLayout; initView dereferences it, so it must be assigned before onCreate
     * reaches initView.
     */
    private TabMenu tabMenu;

    /**
     * Package-private so ThemeCategoryMenuActivity_MembersInjector can assign it directly; null
     * until injection has run.
     */
    @Inject
    TitleBarBuilder titleBarBuilder;

    @Inject
    IntroModelProvider introModelProvider;

    @Inject
    CartCountObserver cartCountObserver;

    @Inject
    TabMenuHelper tabMenuHelper;

    private BaseTitleBar buildTitleBar() {
        return titleBarBuilder.build(this, TitleBarStyle.WHITE_GNB_BACK_TITLE);
    }

    private void showThemeCategoryMenu() {
        ThemeCategoryMenuFragment fragment = ThemeCategoryMenuFragment.newInstance();
        FragmentUtil.replaceFragment(this, R.id.category_layout, fragment);
    }

    private void initView() {
        tabMenu.setVisibility(View.VISIBLE);
        tabMenu.setParentScreen("/theme_category_menu");
        tabMenuHelper.bindData(tabMenu, TabType.CATEGORY2);

        NewGnbUtils.setWhiteStatusBar(this);

        BaseTitleBar baseTitleBar = buildTitleBar();
        // The title bar and the tab bar report the same parent screen path.
        baseTitleBar.setParentScreen("/theme_category_menu");
        Intent intent = getIntent();
        // getStringExtra yields null when no "title" extra was sent, and that null is what
        // setTitleTexts then receives.
        if (intent != null) {
            baseTitleBar.setTitleTexts(intent.getStringExtra("title"), null);
        }
    }

    @Override
    public void finish() {
        super.finish();
        ActivityUtil.applyTransition(this, ActivityUtil.PendingTransition.EXIT_RIGHT_SWIPE);
    }

    @Override
    public void onBackPressed() {
        // The default back handling runs first, then finish() applies the right-swipe exit
        // transition.
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ActivityUtil.applyTransition(this, ActivityUtil.PendingTransition.ENTER_LEFT_SWIPE);

        initView();

        // A recreated activity gets its fragment back from saved state, so adding it again would
        // put two menus in the container.
        if (savedInstanceState == null) {
            showThemeCategoryMenu();
        }
        FontScaleInfoProvider.trackChangeFontScaleForPlp(this);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_theme_category_menu;
    }

    @Override
    protected void preInit() {
        addLifecycleObserver(introModelProvider.newIntroObserver(this));
        // Setting the view before registration means the observer has somewhere to report from its
        // first lifecycle callback.
        cartCountObserver.setCartCountMvpView(this);
        addLifecycleObserver(cartCountObserver);
        addLifecycleObserver(new KillReceiverObserver(this));
    }

    @Override
    protected void setContentLayout() {
        super.setContentLayout();
        tabMenu = (TabMenu) findViewById(R.id.tab_menu);
    }

    @Override
    public void updateCartCount(long cartCount) {
        // The count goes back to the observer along with this activity as the view to update.
        cartCountObserver.updateCartCount(this, cartCount);
    }

}
