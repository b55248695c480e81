/*
 * Hosts a product's review list screen and closes it when the launching intent has no productId.
 * After creation it hands the intent to RLPPresenter. When the presenter calls openReviewList, it
 * shows either the product or the seller review list fragment in the content container. The chosen
 * fragment is kept as currentListPage and receives successful activity results, while back presses
 * go to whichever fragment the container currently holds. The presenter also refreshes the cart
 * badge on resume and logs activity time between start and stop and on each fragment attach.
 */
package com.telvilia.mobile.domain.review.mvp.view.renew.list;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telvilia.mobile.commonui.architecture.activity.ActivityUtil;
import com.telvilia.mobile.commonui.architecture.activity.CommonActivity;
import com.telvilia.mobile.commonui.gnb.tabmenu.TabHelper;
import com.telvilia.mobile.commonui.gnb.tabmenu.TabMenu;
import com.telvilia.mobile.domain.notification.common.badge.CartCountMvpView;
import com.telvilia.mobile.domain.notification.common.badge.CartCountObserver;
import com.telvilia.mobile.domain.notification.common.badge.CartCountViewUtil;
import com.telvilia.mobile.domain.review.R;
import com.telvilia.mobile.domain.review.ReviewDrawerSmartFilterManager;
import com.telvilia.mobile.domain.review.common.ReviewConstants;
import com.telvilia.mobile.domain.review.mvp.interactor.logging.renew.ActivityTimeLogInteractor;
import com.telvilia.mobile.domain.review.mvp.interactor.logging.renew.ReviewListPageLogInteractor;
import com.telvilia.mobile.domain.review.mvp.presenter.renew.list.RLPPresenter;
import com.telvilia.mobile.domain.review.mvp.view.renew.ReviewListPageView;
import com.telvilia.mobile.domain.review.util.log.ReviewBaseLogInteractor;
import com.telvilia.mobile.domain.review.widget.ReviewDrawerSmartFilterView;
import com.telvilia.mobile.foundation.util.L;
import com.telvilia.mobile.foundation.util.StringUtil;

public final class RLPActivity extends CommonActivity<RLPView, RLPPresenter> implements RLPView, ReviewDrawerSmartFilterManager.ReviewDrawerSmartFilterContainer,
        CartCountMvpView {
    @BindView(R.id.review_drawer_filter) ReviewDrawerSmartFilterView reviewDrawerFilter;
    @BindView(R.id.drawer_layout) DrawerLayout drawerLayout;
    @BindView(R.id.content_body) ViewGroup contentLayout;
    @BindView(R.id.tab_menu) TabMenu tabMenu;

    /**
     * Set only by openReviewList; while it is null, activity results are not forwarded anywhere.
     */
    private ReviewListPageView currentListPage;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_rlp;
    }

    @Override
    protected void initTitleBar() { }

    @Override
    public void showCartCount(long totalCount) {
        CartCountViewUtil.setCartBadgeOnViews(this, totalCount);
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Binding runs after the base initViews and fills the four @BindView fields that later
        // methods read, such as contentLayout for fragment lookups.
        ButterKnife.bind(this);
    }

    @NonNull
    @Override
    public RLPPresenter createPresenter() {
        // The presenter gets an activity-time logger named after this class, a page log
        // interactor, and a cart count observer that takes this activity as its badge view.
        return new RLPPresenter(new ActivityTimeLogInteractor(RLPActivity.class.getSimpleName()), new ReviewListPageLogInteractor(),
                new CartCountObserver(this));
    }

    @Override
    public DrawerLayout getDrawerLayout() {
        return drawerLayout;
    }

    @Override
    public void finish() {
        super.finish();
        // The exit animation is set right after super.finish so that it replaces the default
        // closing transition.
        ActivityUtil.overridePendingTransition(this, ActivityUtil.PendingTransition.EXIT_RIGHT_SWIPE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are passed on, and only to the page recorded by openReviewList.
        if (resultCode == Activity.RESULT_OK && currentListPage != null) {
            currentListPage.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);

        // Each attached fragment starts an activity-time entry keyed by its simple class name, for
        // example ProductReviewListPageFragment. The null checks skip logging when no presenter is
        // available.
        if (getPresenter() != null && fragment != null && fragment.getClass() != null) {
            getPresenter().logActivityTimeForPage(fragment.getClass().getSimpleName());
        }
    }

    @Override
    public void onBackPressed() {
        // 현재 목록 페이지가 뒤로가기를 처리
        Fragment fragment = getCurrentFragment();
        // A list page decides what back does. Only when the container holds some other fragment,
        // or none, does the activity handle back normally.
        if (fragment instanceof ReviewListPageView) {
            ((ReviewListPageView)fragment).handleBackPressed();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityUtil.overridePendingTransition(this, ActivityUtil.PendingTransition.ENTER_LEFT_SWIPE);

        Intent intent = getIntent();
        // finish here does not return, so the usage log below still runs for a screen that is
        // closing.
        if (intent == null || StringUtil.isEmpty(intent.getStringExtra("productId"))) {
            finish();
        }
        // 페이지 진입시에 usage 로그
        ReviewBaseLogInteractor.logPageUsage("RLPActivity");
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Intent parsing is deferred until onCreate, including the productId check, has completed.
        getPresenter().parseIntentArguments(getIntent());
    }

    @Override
    protected void onResume() {
        super.onResume();

        // A refresh on every resume keeps the badge current after returning from other screens;
        // showCartCount is the badge callback this activity offers.
        if ( getPresenter() != null) {
            getPresenter().refreshCartCount();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();

        // Pairs with stopActivityTimeLog in onStop, so each timed span runs from start to stop.
        getPresenter().startActivityTimeLog();
    }

    @Override
    protected void onStop() {
        super.onStop();

        getPresenter().stopActivityTimeLog();
    }

    private Fragment getCurrentFragment() {
        // The lookup uses the container id, so it returns the fragment last placed in
        // contentLayout, or null if none is there.
        return getSupportFragmentManager().findFragmentById(contentLayout.getId());
    }

    @Override
    public ReviewDrawerSmartFilterView getFilterView() {
        return reviewDrawerFilter;
    }

    @Override
    public void openReviewList(ReviewConstants.ReviewTarget target, Bundle arguments) {
        Intent intent = getIntent();
        // Same productId guard as in onCreate, but with an early return so no fragment is created.
        if (intent == null || StringUtil.isEmpty(intent.getStringExtra("productId"))) {
            finish();
            return;
        }
        String tabType;
        // Any target other than PRODUCT, including null, falls through to the seller list. For
        // example, PRODUCT yields the review_product title and ProductReviewListPageFragment.
        if (ReviewConstants.ReviewTarget.PRODUCT.equals(target)) {
            tabType = getString(R.string.review_product);
            currentListPage = ProductReviewListPageFragment.newInstance(arguments);
        } else {
            tabType = getString(R.string.review_seller);
            currentListPage = SellerReviewListPageFragment.newInstance(arguments);
        }

        // The title is written into the same Bundle handed to newInstance, after the fragment has
        // been built.
        arguments.putString("title", tabType);
        tabMenu.setVisibility(View.VISIBLE);
        tabMenu.setParentScreen(getResources().getString(com.telvilia.mobile.common.R.string.mycoupang_review));
        TabHelper.selectTab(tabMenu, null);
        if (drawerLayout != null) {
            // Locking the drawer closed keeps the filter drawer from being swiped open on this
            // screen.
            drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        }

        // The cast relies on each list page class also being a Fragment.
        replaceFragment((Fragment) currentListPage);
    }

    private void replaceFragment(Fragment fragment) {
        try {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(contentLayout.getId(), fragment);
            // commitAllowingStateLoss lets the swap go through even after state has been saved.
            // Any exception from the transaction is only logged at debug level.
            transaction.commitAllowingStateLoss();
        } catch (Exception e) {
            L.d(RLPActivity.class.getSimpleName(), e);
        }
    }
}
