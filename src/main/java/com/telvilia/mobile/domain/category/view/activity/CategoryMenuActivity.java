/*
 * Shows the category tree screen: a full-screen activity that hosts CategoryTreeNavigationFragment
 * in the category_layout container under a visible tab bar, sliding in from the left and out to
 * the right. Hilt_CategoryMenuActivity injects its helpers, and preInit then wires the intro,
 * cart-count and kill-receiver observers into the lifecycle. setContentLayout captures the tab bar
 * view, initView configures it, and onCreate adds the fragment only on a fresh start. Cart-count
 * updates arrive through updateCartCount and go back to the same observer that was given this
 * activity as its view.
 */
package com.telvilia.mobile.domain.category.view.activity;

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
import com.telvilia.mobile.domain.category.R;
import com.telvilia.mobile.domain.category.common.marker.CategoryMenuActivityMarker;
import com.telvilia.mobile.domain.category.view.fragment.CategoryTreeNavigationFragment;
import com.telvilia.mobile.domain.intro.common.module.IntroModelProvider;
import com.telvilia.mobile.domain.notification.interfaces.badge.CartCountMvpView;
import com.telvilia.mobile.domain.notification.interfaces.badge.CartCountObserver;

import dagger.hilt.android.AndroidEntryPoint;

import javax.inject.Inject;

@AndroidEntryPoint
public final class CategoryMenuActivity extends Hilt_CategoryMenuActivity
        implements CartCountMvpView, CategoryMenuActivityMarker, PlpFontScaledActivity {

    /**
     * Assigned in setContentLayout. initView dereferences it, so the layout must be in place
     * before onCreate reaches initView or the tab bar calls hit null.
     */
    private TabMenu tabMenu;

    /**
     * Injected fields are package-private so CategoryMenuActivity_MembersInjector can assign them
     * directly; they stay null until injection has run.
     */
    @Inject
    IntroModelProvider introModelProvider;

    @Inject
    CartCountObserver cartCountObserver;

    @Inject
    TabMenuHelper tabMenuHelper;

    private void showCategoryTree() {
        CategoryTreeNavigationFragment fragment = CategoryTreeNavigationFragment.newInstance();
        // Replace, not add, so whatever already sits in category_layout is swapped out for the
        // tree.
        FragmentUtil.replaceFragment(this, R.id.category_layout, fragment);
    }

    private void initView() {
        tabMenu.setVisibility(View.VISIBLE);
        tabMenu.setParentScreen("/category_menu");
        tabMenuHelper.bindData(tabMenu, TabType.CATEGORY, false);

        NewGnbUtils.setWhiteStatusBar(this);
    }

    @Override
    public void finish() {
        super.finish();
        ActivityUtil.applyTransition(this, ActivityUtil.PendingTransition.EXIT_RIGHT_SWIPE);
    }

    @Override
    public void onBackPressed() {
        // Back goes straight to finish() without calling super.onBackPressed(), so every back
        // press closes the screen with the right-swipe exit transition.
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ActivityUtil.applyTransition(this, ActivityUtil.PendingTransition.ENTER_LEFT_SWIPE);

        initView();

        // On recreation the fragment manager restores the fragment from saved state, so adding it
        // again would stack a second copy in the container.
        if (savedInstanceState == null) {
            showCategoryTree();
        }
        FontScaleInfoProvider.trackChangeFontScaleForPlp(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_category_menu;
    }

    @Override
    protected void preInit() {
        addLifecycleObserver(introModelProvider.newIntroObserver(this));
        // The view is set before the observer is registered, so any lifecycle callback it receives
        // already has a view to report to.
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
        // Hands the count back to the observer together with this activity; what is displayed is
        // decided there.
        cartCountObserver.updateCartCount(this, cartCount);
    }

}
