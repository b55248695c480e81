/*
 * Hosts a brand shop page by picking a body fragment from the page type in the launch intent and
 * placing it in the content_body container. Code that later needs that fragment (back press, key
 * events, top-button updates) looks it up again in the same container through
 * createFragmentManagingParams and keeps no reference to it. The injected cart count observer is
 * wired up in preInit and receives cart updates forwarded from updateCartCount. When the intent
 * sets isNewNavigation, swipe transitions are applied on entry and again in finish.
 */
package com.telvilia.mobile.domain.brandshop.redesign.view;

import android.os.Bundle;
import android.view.KeyEvent;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.telvilia.mobile.common.event.lifecycle.KillReceiverObserver;
import com.telvilia.mobile.common.util.FontScaleInfoProvider;
import com.telvilia.mobile.common.util.PlpFontScaledActivity;
import com.telvilia.mobile.commonui.architecture.activity.ActivityUtil;
import com.telvilia.mobile.commonui.architecture.activity.marker.BrandShopProductListActivityMarker;
import com.telvilia.mobile.commonui.architecture.fragment.BaseMvpFragment;
import com.telvilia.mobile.commonui.architecture.fragment.FragmentUtil;
import com.telvilia.mobile.domain.brandshop.R;
import com.telvilia.mobile.domain.brandshop.model.enums.BrandShopPageType;
import com.telvilia.mobile.domain.brandshop.redesign.view.fragment.BrandShopMainFragment;
import com.telvilia.mobile.domain.brandshop.redesign.view.fragment.BrandShopProductListFragment;
import com.telvilia.mobile.domain.brandshop.redesign.view.fragment.BrandShopSearchResultFragment;
import com.telvilia.mobile.domain.brandshop.redesign.view.fragment.BrandShopSubCategoryFragment;
import com.telvilia.mobile.domain.cart.common.widget.tabmenutooltip.CartTooltipMvpView;
import com.telvilia.mobile.domain.notification.interfaces.badge.CartCountMvpView;
import com.telvilia.mobile.domain.notification.interfaces.badge.CartCountObserver;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;

@AndroidEntryPoint
public final class BrandShopListRedesignActivity extends Hilt_BrandShopListRedesignActivity implements CartCountMvpView, BrandShopProductListActivityMarker, CartTooltipMvpView, PlpFontScaledActivity {

    /**
     * Stays null when the intent has no "brand_shop_page_type" extra. createBodyFragment and
     * getBrandShopPageType both treat that case as BRAND_SHOP.
     */
    private BrandShopPageType pageType;
    /**
     * Read once in onCreate and read again in finish, so the exit swipe is applied only for
     * activities that entered with a swipe.
     */
    private boolean isNewNavigation;

    /**
     * Filled by Hilt field injection and used without a null check in preInit and updateCartCount.
     */
    @Inject
    public CartCountObserver cartCountObserver;

    @Override
    protected int getLayoutResId() {
        return R.layout.brandshop_activity_product_list;
    }

    @Override
    protected void preInit() {
        addLifecycleObserver(new KillReceiverObserver(this));
        // The activity is set as the observer's view before the observer is added to the
        // lifecycle.
        cartCountObserver.setCartCountMvpView(this);
        addLifecycleObserver(cartCountObserver);
    }

    @Override
    public void updateCartCount(long cartCount) {
        cartCountObserver.updateCartCount(this, cartCount);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // Defaults to false when the extra is absent.
        isNewNavigation = getIntent().getBooleanExtra("isNewNavigation", false);

        if (isNewNavigation) {
            ActivityUtil.applyTransition(this, ActivityUtil.PendingTransition.ENTER_LEFT_SWIPE);
        }

        if (getIntent() != null) {
            pageType = (BrandShopPageType) getIntent().getSerializableExtra("brand_shop_page_type");
        }
        // Runs only on a fresh start. After recreation the fragment manager restores the existing
        // body fragment, and this keeps a new instance from replacing it.
        if (savedInstanceState == null) {
            showBodyFragment();
        }

        FontScaleInfoProvider.trackChangeFontScaleForPlp(this);
    }

    private void showBodyFragment() {
        Fragment fragment = createBodyFragment(pageType);
        FragmentUtil.replaceFragmentWithParams(createFragmentManagingParams(), fragment);
    }

    /**
     * A missing type falls back to BRAND_SHOP, so no extra leads to BrandShopMainFragment. Three
     * product-list types share BrandShopProductListFragment. Any enum value not listed reaches the
     * default branch and returns null.
     */
    private Fragment createBodyFragment(BrandShopPageType pageType) {
        if (pageType == null) {
            pageType = BrandShopPageType.BRAND_SHOP;
        }


        switch (pageType) {
            case BRAND_SHOP:
                return BrandShopMainFragment.newInstance();

            case BRAND_SHOP_SEARCH_RESULT:
                return BrandShopSearchResultFragment.newInstance();

            case BRAND_SHOP_SUB_CATEGORY:
                return BrandShopSubCategoryFragment.newInstance();

            case BRAND_SHOP_NEW_PRODUCT:
            case BRAND_SHOP_ROCKET_WIDGET:
            case BRAND_SHOP_DISCOUNT_PRODUCT:
                return BrandShopProductListFragment.newInstance();
            default:
                break;
        }
        return null;
    }

    private FragmentUtil.ManagingParams createFragmentManagingParams() {
        return new FragmentUtil.ManagingParams(this, R.id.content_body, null);
    }

    /**
     * The exit swipe is applied after super.finish, matching the enter swipe set in onCreate.
     */
    @Override
    public void finish() {
        super.finish();
        if (isNewNavigation) {
            ActivityUtil.applyTransition(this, ActivityUtil.PendingTransition.EXIT_RIGHT_SWIPE);
        }
    }

    /**
     * Looked up from content_body on every call and may return null, which the callers below
     * check.
     */
    @Override
    public BaseMvpFragment getBodyFragment() {
        return (BaseMvpFragment) FragmentUtil.findFragment(createFragmentManagingParams());
    }

    @Override
    public String getBrandShopPageType() {
        // Uses the same BRAND_SHOP fallback as createBodyFragment, so the reported type matches
        // the fragment actually shown.
        return pageType != null ? pageType.getPageType() : BrandShopPageType.BRAND_SHOP.getPageType();
    }

    @Override
    public String getPageViewName() {
        return "/brand_shop";
    }

    @Override
    public void onBackPressed() {
        // With no body fragment the flag is true, so nothing happens. Otherwise the fragment
        // decides: if its onBackPressed returns false, the activity finishes after its transition.
        boolean bacKPressAppliedByFragment = getBodyFragment() == null || getBodyFragment().onBackPressed();

        if (!bacKPressAppliedByFragment) {
            ActivityCompat.finishAfterTransition(this);
        }
    }


    @Override
    public void updateTopButton(boolean isShow, int keepMarginBottom) {
        // Forwarded only when the current body fragment implements CartTooltipMvpView, and ignored
        // otherwise.
        if (getBodyFragment() instanceof CartTooltipMvpView) {
            ((CartTooltipMvpView) getBodyFragment()).updateTopButton(isShow, keepMarginBottom);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The body fragment handles the key first. The activity's own handling runs only when
        // there is no fragment or the fragment returned false.
        boolean result = false;
        if (getBodyFragment() != null) {
            result = getBodyFragment().onKeyDown(keyCode, event);
        }
        if (!result) {
            result = super.onKeyDown(keyCode, event);
        }
        return result;
    }
}
