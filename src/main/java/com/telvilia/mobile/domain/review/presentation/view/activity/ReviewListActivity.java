/*
 * Shows a product's review list in a ProductReviewListPageFragment inside a drawer layout and
 * routes activity-level events to that fragment. onCreate finishes at once when the intent has no
 * productId; otherwise it copies the intent extras into the fragment's arguments and picks the
 * title bar and smart filter drawer by theme. Touches away from a focused text field, back
 * presses, some activity results and loyalty popup dismissals reach the list only while the
 * current fragment is a ProductReviewListPageFragment. The injected cart count observer and
 * loyalty delegate are wired in onCreate, used again in onResume, and the loyalty subscription is
 * dropped in onDestroy.
 */
package com.telvilia.mobile.domain.review.presentation.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import com.telvilia.mobile.common.module.di.ScopedModuleExporter;
import com.telvilia.mobile.commonui.architecture.fragment.event.MultiFragmentEvent;
import com.telvilia.mobile.commonui.gnb.NewGnbUtils;
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarStyle;
import com.telvilia.mobile.commonui.widget.commonlist.handler.ActionHandlerServiceFactory;
import com.telvilia.mobile.domain.checkout.common.dto.CancelActionVO;
import com.telvilia.mobile.domain.loyalty.common.deeplink.LoyaltyPopupWebDismissCallback;
import com.telvilia.mobile.domain.notification.interfaces.badge.CartCountMvpView;
import com.telvilia.mobile.domain.notification.interfaces.badge.CartCountObserver;
import com.telvilia.mobile.domain.review.R;
import com.telvilia.mobile.domain.review.presentation.view.delegate.LoyaltyRegisterSubscribeDelegate;
import com.telvilia.mobile.domain.review.presentation.view.fragment.ProductReviewListPageFragment;
import com.telvilia.mobile.domain.review.presentation.view.widget.ReviewDrawerSmartFilterManager;
import com.telvilia.mobile.domain.review.presentation.view.widget.SmartFilterDrawerView;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.platform.rds.theme.Theme;
import com.telvilia.mobile.rds.extension.service.ActionHandleService;

import dagger.hilt.android.AndroidEntryPoint;

import java.io.Serializable;

import javax.inject.Inject;

import kotlin.Unit;

/**
 * Serves as the smart filter drawer container, the cart badge view and the loyalty popup dismissal
 * listener; the drawer getters return views found in onCreate, so they are null before it runs.
 */
@AndroidEntryPoint
public final class ReviewListActivity extends Hilt_ReviewListActivity implements
        ReviewDrawerSmartFilterManager.ReviewDrawerSmartFilterContainer, CartCountMvpView, LoyaltyPopupWebDismissCallback {
    protected RelativeLayout mainLayout;

    protected DrawerLayout drawerLayout;

    private View drawerView;

    /**
     * Set only on first creation, to the RLUX drawer or to the default review drawer, and returned
     * by getSmartFilterMenu.
     */
    private SmartFilterDrawerView smartFilterDrawer;

    /**
     * Filled by Hilt injection before super.onCreate returns; onCreate then registers this
     * activity as the observer's view.
     */
    @Inject
    public CartCountObserver cartCountObserver;

    /**
     * Subscribed in onCreate and unsubscribed in onDestroy; onResume also hands it the popup
     * dismissal handling.
     */
    @Inject
    public LoyaltyRegisterSubscribeDelegate loyaltyRegisterSubscribeDelegate;

    /**
     * Clears the sort and filter focus when the user taps or drags vertically well away from a
     * focused text field.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        View focusView = getCurrentFocus();
        // Only ups and moves count, and only while some view holds focus.
        if (focusView != null && (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_MOVE)) {
            // EditText subclasses whose class name starts with android.webkit are skipped.
            if (focusView instanceof EditText && !focusView.getClass().getName().startsWith("android.webkit.")) {
                int[] coordinates = new int[2];
                focusView.getLocationOnScreen(coordinates);
                // Turns the raw screen Y into the field's parent coordinates: the offset inside
                // the field plus its top. With top 100, bottom 200, screen top 500 and raw Y 800
                // the result is 400, beyond 250, so focus is cleared; raw Y 520 gives 120 and
                // nothing happens.
                float x = ev.getRawY() + focusView.getTop() - coordinates[1];
                // touch outside the focused input (with a 50px margin)
                if (x < focusView.getTop() - 50 || x > focusView.getBottom() + 50) {
                    Fragment fragment = getCurrentFragment();
                    if (fragment instanceof ProductReviewListPageFragment) {
                        ((ProductReviewListPageFragment) fragment).clearSortFilterFocus();
                    }
                }
            }
        }

        // The event is always passed on, so clearing focus never consumes the touch.
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public DrawerLayout getDrawer() {
        return drawerLayout;
    }

    @Override
    public View getDrawerView() {
        return drawerView;
    }

    @Override
    public SmartFilterDrawerView getSmartFilterMenu() {
        return smartFilterDrawer;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 1 reloads the list whatever the result code or data.
        if (requestCode == 1) {
            Fragment fragment = getCurrentFragment();
            if (fragment instanceof ProductReviewListPageFragment) {
                ((ProductReviewListPageFragment) fragment).reloadReviews();
            }
        }

        // Past this point only cancelled results that carry data go on; OK results and null data
        // stop here.
        if (Activity.RESULT_CANCELED != resultCode || data == null) {
            return;
        }
        // Request codes 114 and 120 get the same cancel handling.
        boolean isDirectBuyResult = requestCode == 114 || requestCode == 120;
        if (isDirectBuyResult) {
            // A missing extra yields null and is ignored; a present one is cast to CancelActionVO.
            CancelActionVO cancelActionVO = (CancelActionVO) data.getSerializableExtra("directBuyCancelAction");
            if (cancelActionVO != null) {
                Fragment fragment = getCurrentFragment();
                if (fragment instanceof ProductReviewListPageFragment) {
                    ((ProductReviewListPageFragment) fragment).handleCancelAction(cancelActionVO);
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        // While the review fragment is current, back becomes a BACK_PRESSED event and super is not
        // called, so leaving the screen is up to the fragment.
        Fragment fragment = getCurrentFragment();
        if (fragment instanceof ProductReviewListPageFragment) {
            ((ProductReviewListPageFragment) fragment).onReceiveEvent(MultiFragmentEvent.BACK_PRESSED, null);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // intent verification
        Intent intent = getIntent();
        // A null intent or an empty or missing productId ends creation before any view lookup or
        // subscription, so the view fields stay null.
        if (intent == null || StringUtil.isEmpty(intent.getStringExtra("productId"))) {
            finish();
            return;
        }

        mainLayout = findViewById(R.id.main_layout);
        drawerLayout = findViewById(R.id.drawer_layout);
        drawerView = findViewById(R.id.drawer_view);

        cartCountObserver.setCartCountMvpView(this);
        loyaltyRegisterSubscribeDelegate.subscribeLoyaltyRegisterWebEvent();

        // Locked closed so user swipes cannot open the drawer.
        if (drawerLayout != null) {
            drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        }

        // Everything in this branch, including hiding tab_menu and choosing the drawer, runs only
        // on first creation; after recreation the restored fragment keeps its saved arguments.
        if (savedInstanceState == null) {
            Bundle param = new Bundle();
            // extract param
            param.putString("reviewId", intent.getStringExtra("reviewId"));
            param.putString("productId", intent.getStringExtra("productId"));
            param.putString("reviewCategoryId", intent.getStringExtra("reviewCategoryId"));
            // surveyAvailable and onlyRatingAvailable default to true when absent; the other
            // booleans default to false and both longs to 0.
            param.putBoolean("surveyAvailable", intent.getBooleanExtra("surveyAvailable", true));
            param.putBoolean("onlyRatingAvailable", intent.getBooleanExtra("onlyRatingAvailable", true));
            param.putString("invoker", intent.getStringExtra("invoker"));
            param.putString("search", intent.getStringExtra("search"));
            param.putBoolean("expandSurvey", intent.getBooleanExtra("expandSurvey", false));
            param.putBoolean("ddp", intent.getBooleanExtra("ddp", false));
            param.putBoolean("ispopup", intent.getBooleanExtra("ispopup", false));
            param.putString("roleCode", intent.getStringExtra("roleCode"));
            param.putString("vendorId", intent.getStringExtra("vendorId"));
            param.putBoolean("isSizeReviewShown", intent.getBooleanExtra("isSizeReviewShown", false));
            param.putLong("vendorItemId", intent.getLongExtra("vendorItemId", 0));
            param.putString("market", intent.getStringExtra("market"));
            param.putString("optionAmount", intent.getStringExtra("optionAmount"));
            param.putString("sdpVisitKey", intent.getStringExtra("sdpVisitKey"));
            param.putString("sortBy", intent.getStringExtra("sortBy"));
            param.putString("q", intent.getStringExtra("q"));
            param.putString("reviewWritableStyle", intent.getStringExtra("reviewWritableStyle"));
            param.putString("reviewExtraParams", intent.getStringExtra("reviewExtraParams"));
            param.putString("llmKeywordId", intent.getStringExtra("llmKeywordId"));
            param.putLong("itemId", intent.getLongExtra("itemId", 0));
            param.putString("sourceType", intent.getStringExtra("sourceType"));

            if (intent.getBooleanExtra("hideGNB", false)) {
                findViewById(R.id.tab_menu).setVisibility(View.GONE);
            }

            final Theme theme;
            // The theme is forwarded only when the extra is a Theme; any other or missing value
            // leaves theme null and takes the default title path.
            final Serializable extraTheme = intent.getSerializableExtra("theme");
            if (extraTheme instanceof Theme) {
                theme = (Theme) extraTheme;
                param.putSerializable("theme", theme);
            } else theme = null;


            ProductReviewListPageFragment fragment = ProductReviewListPageFragment.Companion.newInstance(param);
            // RLUX uses its own title bar, the default status bar and the RLUX drawer, hiding the
            // default review drawer.
            if (theme == Theme.RLUX) {
                showContentWithTitleBar(fragment, TitleBarStyle.RLUX_BACK_BUTTON_WITH_CENTER_TITLE, getString(R.string.review_list_title));
                NewGnbUtils.setDefaultStatusBar(this);
                smartFilterDrawer = findViewById(R.id.rlux_filter_drawer);
                findViewById(R.id.review_drawer_filter).setVisibility(View.GONE);
                findViewById(R.id.rlux_filter_drawer).setVisibility(View.VISIBLE);
            } else {
                showContentWithTitle(fragment, getString(R.string.review_list_title));
                smartFilterDrawer = findViewById(R.id.review_drawer_filter);
            }
        }
    }

    /**
     * Unsubscribes before super.onDestroy, pairing with the subscription made in onCreate.
     */
    @Override
    protected void onDestroy() {
        loyaltyRegisterSubscribeDelegate.unsubscribeLoyaltyRegisterWebEvent();
        super.onDestroy();
    }

    @Override
    public void onDismissLoyaltyPopup() {
        // refreshReviewListPage is passed as the callback the delegate may run for the dismissal.
        loyaltyRegisterSubscribeDelegate.onDismissLoyaltyPopup(this::refreshReviewListPage);
    }

    @Override
    protected void onResume() {
        // Subscribes to the cart count on every resume when the observer is present, then calls
        // onDismissLoyaltyPopup every time, not only after a popup closes.
        super.onResume();
        if (cartCountObserver != null) {
            cartCountObserver.subscribeToCartCount();
        }
        onDismissLoyaltyPopup();
    }

    /**
     * This layout must hold every id the activity looks up: main_layout, drawer_layout,
     * drawer_view, tab_menu and both filter drawers.
     */
    @Override
    protected int getLayoutResId() {
        return R.layout.activity_review_drawerlayout;
    }

    /**
     * Returns Kotlin's Unit singleton, the value a Kotlin function with no result yields, and only
     * reloads when the review fragment is current.
     */
    private Unit refreshReviewListPage() {
        Fragment fragment = getCurrentFragment();
        if (fragment instanceof ProductReviewListPageFragment) {
            ((ProductReviewListPageFragment) fragment).dismissDialogAndReload();
        }
        return Unit.INSTANCE;
    }

    @Override
    protected void configureScopedModules() {
        // Binds ActionHandlerServiceFactory for this activity's scope; each call of the supplier
        // builds a new factory.
        new ScopedModuleExporter.Builder()
                .forActivity(this)
                .bind(ActionHandlerServiceFactory.class, () -> createActionHandlerServiceFactory());
    }

    @Override
    public void updateCartCount(long l) {
        // Passes this activity along with the new count to the observer.
        cartCountObserver.updateCartCount(this, l);
    }

    /**
     * The returned factory calls getActionHandleService on each use instead of caching a service.
     */
    private static ActionHandlerServiceFactory createActionHandlerServiceFactory() {
        return () -> {
            ActionHandleService actionHandleService = getActionHandleService();
            return actionHandleService;
        };
    }

    private static ActionHandleService getActionHandleService() {
        return null;
    }
}
