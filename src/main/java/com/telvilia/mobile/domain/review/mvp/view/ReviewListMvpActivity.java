/*
 * Hosts the product review list. onCreate validates the launching intent, copies its extras into a
 * Bundle, and shows one of two list page fragments, chosen by an A/B flag, under a back title. The
 * side drawer is locked closed. A cart count observer is started on each resume and reports counts
 * through showCartCount. Back presses are routed to the list fragment so that it decides how to
 * close. The bound drawer, main layout and filter view come from activity_review_drawerlayout.
 */
package com.telvilia.mobile.domain.review.mvp.view;

import android.content.Intent;
import android.os.Bundle;
import android.widget.RelativeLayout;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.telvilia.mobile.commonui.architecture.fragment.event.MultiFragmentEvent;
import com.telvilia.mobile.domain.notification.common.badge.CartCountMvpView;
import com.telvilia.mobile.domain.notification.common.badge.CartCountObserver;
import com.telvilia.mobile.domain.notification.common.badge.CartCountViewUtil;
import com.telvilia.mobile.domain.review.R;
import com.telvilia.mobile.domain.review.ReviewDrawerSmartFilterManager;
import com.telvilia.mobile.domain.review.common.ReviewABTest;
import com.telvilia.mobile.domain.review.mvp.view.common.ReviewCommonMvpActivity;
import com.telvilia.mobile.domain.review.widget.ReviewDrawerSmartFilterView;
import com.telvilia.mobile.foundation.util.StringUtil;

public final class ReviewListMvpActivity extends ReviewCommonMvpActivity implements ReviewDrawerSmartFilterManager.ReviewDrawerSmartFilterContainer,
        CartCountMvpView {

    @BindView(R.id.drawer_layout)
    protected DrawerLayout drawerLayout;
    @BindView(R.id.main_layout)
    protected RelativeLayout mainLayout;

    @BindView(R.id.review_drawer_filter)
    protected ReviewDrawerSmartFilterView reviewDrawerFilter;

    /**
     * Created in onCreate only after the intent check passes, so it stays null when the activity
     * finishes early.
     */
    private CartCountObserver cartCountObserver;

    @Override
    public DrawerLayout getDrawerLayout() {
        return drawerLayout;
    }

    /**
     * The layout that holds the drawer_layout, main_layout and review_drawer_filter views bound
     * above.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_review_drawerlayout;
    }

    @Override
    public void showCartCount(long cartCount) {
        CartCountViewUtil.setCartBadgeOnViews(this, cartCount);
    }

    /**
     * Either list page fragment receives BACK_PRESSED and handles closing itself, and the default
     * back action is skipped for it; super.onBackPressed runs only when any other fragment is
     * current.
     */
    @Override
    public void onBackPressed() {
        Fragment fragment = getCurrentFragment();
        if (fragment instanceof ProductReviewListPageMvpFragmentV2) {
            ((ProductReviewListPageMvpFragmentV2)fragment).onMultiFragmentEvent(MultiFragmentEvent.BACK_PRESSED, null);
            return;
        } else if (fragment instanceof ProductReviewListPageMvpFragment) {
            ((ProductReviewListPageMvpFragment)fragment).onMultiFragmentEvent(MultiFragmentEvent.BACK_PRESSED, null);
            return;
        }

        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // Without a non-empty productId extra, the activity finishes before creating the observer
        // or any fragment.
        if (intent == null || StringUtil.isEmpty(intent.getStringExtra("productId"))) {
            finish();
            return;
        }

        cartCountObserver = new CartCountObserver(this);

        // Locked closed, so user swipes cannot open the drawer.
        if (drawerLayout != null) {
            drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        }

        // Extras are copied key for key. Missing booleans default to true for surveyAvailable and
        // onlyRatingAvailable and to false for the rest, and a missing vendorItemId becomes 0.
        Bundle bundle = new Bundle();
        bundle.putString("reviewId", intent.getStringExtra("reviewId"));
        bundle.putString("productId", intent.getStringExtra("productId"));
        bundle.putString("reviewCategoryId", intent.getStringExtra("reviewCategoryId"));
        bundle.putBoolean("surveyAvailable", intent.getBooleanExtra("surveyAvailable", true));
        bundle.putString("sortBy", intent.getStringExtra("sortBy"));
        bundle.putBoolean("onlyRatingAvailable", intent.getBooleanExtra("onlyRatingAvailable", true));
        bundle.putParcelable("pdpContent", intent.getParcelableExtra("pdpContent"));
        bundle.putString("invoker", intent.getStringExtra("invoker"));
        bundle.putString("search", intent.getStringExtra("search"));
        bundle.putBoolean("expandSurvey", intent.getBooleanExtra("expandSurvey", false));
        bundle.putBoolean("ddp", intent.getBooleanExtra("ddp", false));
        bundle.putBoolean("ispopup", intent.getBooleanExtra("ispopup", false));
        bundle.putString("roleCode", intent.getStringExtra("roleCode"));
        bundle.putString("vendorId", intent.getStringExtra("vendorId"));

        bundle.putBoolean("isSizeReviewShown", intent.getBooleanExtra("isSizeReviewShown", false));
        bundle.putLong("vendorItemId", intent.getLongExtra("vendorItemId", 0L));

        // The A/B flag picks the V2 fragment or the original one; both get the same Bundle and
        // title, which is why onBackPressed checks for either type.
        if (ReviewABTest.isReviewPageRenewalP1()) {
            showFragmentWithBackTitle(ProductReviewListPageMvpFragmentV2.Companion.newInstance(bundle), getString(R.string.review_list_title));
        } else {
            showFragmentWithBackTitle(ProductReviewListPageMvpFragment.newInstance(bundle), getString(R.string.review_list_title));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Null when onCreate returned early because productId was missing.
        if (cartCountObserver != null) {
            cartCountObserver.observeCartCount();
        }
    }

    @Override
    public ReviewDrawerSmartFilterView getFilterView() {
        return reviewDrawerFilter;
    }
}
