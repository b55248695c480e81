/*
 * Hosts the recommendation list screen. On a fresh start it places a RecommendationListFragment in
 * the content area, and it slides in on entry and out on exit. The registered observers let an
 * app-wide kill signal close it and push cart counts into the badge through showCartCount.
 */
package com.telvilia.mobile.domain.recommendation.view;

import android.os.Bundle;

import com.telvilia.mobile.common.event.lifecycle.KillReceiverObserver;
import com.telvilia.mobile.commonui.architecture.activity.ActivityUtil;
import com.telvilia.mobile.commonui.architecture.activity.ContributionBasicActivity;
import com.telvilia.mobile.commonui.architecture.fragment.FragmentUtil;
import com.telvilia.mobile.commonui.badge.CartCountMvpView;
import com.telvilia.mobile.commonui.badge.CartCountObserver;
import com.telvilia.mobile.commonui.badge.CartCountViewUtil;
import com.telvilia.mobile.domain.recommendation.R;

public final class RecommendationListActivity extends ContributionBasicActivity implements CartCountMvpView {
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityUtil.applyTransition(this, ActivityUtil.PendingTransition.ENTER_LEFT_SWIPE);

        showInitialFragment(savedInstanceState);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_recommendationlist_layout;
    }

    private void showInitialFragment(final Bundle savedInstanceState) {
        // On recreation the framework restores the fragment that was already added, so adding
        // another here would stack a duplicate.
        if (savedInstanceState == null) {
            FragmentUtil.showFragment(this, R.id.content_body, RecommendationListFragment.newInstance());
        }
    }

    @Override
    protected void registerObservers() {
        registerObserver(new KillReceiverObserver(this));
        registerObserver(new CartCountObserver(this));
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void showCartCount(long counts) {
        CartCountViewUtil.updateCartBadges(this, counts);
    }

    @Override
    public void finish() {
        super.finish();
        // The exit animation is applied right after super.finish so that it replaces the default
        // transition for this close. onBackPressed also ends here, so pressing back slides out the
        // same way.
        ActivityUtil.applyTransition(this, ActivityUtil.PendingTransition.EXIT_RIGHT_SWIPE);
    }
}
