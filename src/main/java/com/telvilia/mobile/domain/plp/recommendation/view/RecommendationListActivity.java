/*
 * Hosts NewRecommendationListFragment in content_body with left-swipe enter and right-swipe exit
 * transitions, and relays cart state. Cart counts go to a shared badge utility, and tooltip
 * changes are forwarded to the fragment when it implements CartTooltipMvpView. The fragment is
 * added only on a fresh start, so a recreated activity keeps the fragment the system restored.
 */
package com.telvilia.mobile.domain.plp.recommendation.view;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.telvilia.mobile.common.event.lifecycle.KillReceiverObserver;
import com.telvilia.mobile.commonui.architecture.activity.ActivityUtil;
import com.telvilia.mobile.commonui.architecture.activity.ContributionBasicActivity;
import com.telvilia.mobile.commonui.architecture.fragment.FragmentUtil;
import com.telvilia.mobile.domain.cart.common.widget.tabmenutooltip.CartTooltipMvpView;
import com.telvilia.mobile.domain.notification.common.badge.CartCountMvpView;
import com.telvilia.mobile.domain.notification.common.badge.CartCountObserver;
import com.telvilia.mobile.domain.notification.common.badge.CartCountViewUtil;
import com.telvilia.mobile.domain.plp.R;

public final class RecommendationListActivity extends ContributionBasicActivity implements CartCountMvpView, CartTooltipMvpView {

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_recommendationlist_layout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ActivityUtil.applyTransition(this, ActivityUtil.PendingTransition.ENTER_LEFT_SWIPE);

        showFragment(savedInstanceState);
    }

    @Override
    protected void registerObservers() {
        // Registers the kill-broadcast and cart-count observers; the cart count reaches the screen
        // through showCartCount.
        addObserver(new KillReceiverObserver(this));
        addObserver(new CartCountObserver(this));
    }

    private void showFragment(Bundle savedInstanceState) {
        if (null != savedInstanceState) {
            return;
        }
        FragmentUtil.setFragment(this, R.id.content_body, NewRecommendationListFragment.newInstance());
    }

    @Override
    public void finish() {
        // The exit transition is applied after super.finish so it accompanies this close.
        super.finish();

        ActivityUtil.applyTransition(this, ActivityUtil.PendingTransition.EXIT_RIGHT_SWIPE);
    }

    @Override
    public void showCartCount(long cartCount) {
        CartCountViewUtil.updateCartCount(this, cartCount);
    }

    @Override
    public void showCartTooltip(boolean visible, int tooltipHeight) {
        // Looks up whatever fragment currently fills content_body, so the call is ignored if it is
        // absent or not a tooltip view.
        Fragment fragment = FragmentUtil.findFragment(this, R.id.content_body);
        if (fragment instanceof CartTooltipMvpView) {
            ((CartTooltipMvpView) fragment).showCartTooltip(visible, tooltipHeight);
        }
    }

    @Override
    public void onBackPressed() {
        // Back goes through finish so the right-swipe exit transition is applied.
        finish();
    }
}
