/*
 * Seller store screen that hosts a single SellerStoreFragment and keeps the cart badge current.
 * The cart count observer is created in onCreate and subscribed again on every resume, and counts
 * arrive through showCartCount. A back press first goes to the fragments as an event, then to the
 * fragment's drawer, and only then closes the activity.
 */
package com.telvilia.mobile.domain.seller.activity;

import android.os.Bundle;

import com.telvilia.mobile.common.tti.touchdriven.TouchDrivenImageDownloadListenerBuilder;
import com.telvilia.mobile.commonui.architecture.activity.MultiFragmentActivity;
import com.telvilia.mobile.commonui.architecture.activity.marker.SellerStoreActivityMarker;
import com.telvilia.mobile.commonui.architecture.fragment.event.MultiFragmentEvent;
import com.telvilia.mobile.commonui.badge.CartCountMvpView;
import com.telvilia.mobile.commonui.badge.CartCountObserver;
import com.telvilia.mobile.commonui.badge.CartCountViewUtil;
import com.telvilia.mobile.domain.seller.fragment.SellerStoreFragment;

public class SellerStoreActivity extends MultiFragmentActivity implements TouchDrivenImageDownloadListenerBuilder.TargetActivityMarker, SellerStoreActivityMarker, CartCountMvpView {
    private CartCountObserver cartCountObserver;
    /**
     * Kept so that back handling can ask this same fragment to close its drawer.
     */
    private SellerStoreFragment storeFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        storeFragment = SellerStoreFragment.newInstance();
        addContentFragment(savedInstanceState, storeFragment);

        cartCountObserver = new CartCountObserver(this);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // 장바구니 카운트 구독
        if (cartCountObserver != null) {
            cartCountObserver.subscribeToCartCount();
        }

    }

    /**
     * The event is sent before the drawer check, so the fragments see every back press. The
     * activity closes only when no drawer was open to close, or when the fragment reference is
     * missing.
     */
    @Override
    public void onBackPressed() {
        sendEventToFragments(MultiFragmentEvent.BACK_PRESSED, null);
        if (storeFragment != null) {
            if (!storeFragment.closeDrawerIfOpen()) {
                super.onBackPressed();
            }
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void showCartCount(long cartCount) {
        CartCountViewUtil.updateCartBadges(this, cartCount);
    }

    @Override
    public String getTargetName() {
        return null;
    }
}
