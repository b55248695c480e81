/*
 * Hosts the collection list screen. onCreate installs a title bar with back, title and cart, puts
 * a CollectionListFragment in the content slot, and creates a cart count observer that reports
 * back to this activity. Passing savedInstanceState lets the base activity handle restored
 * fragments. On every resume the observer subscribes again, and each count it delivers through
 * showCartCount goes to the cart badges.
 */
package com.telvilia.mobile.domain.vfp;

import android.os.Bundle;

import com.telvilia.mobile.commonui.architecture.activity.MultiFragmentActivity;
import com.telvilia.mobile.commonui.badge.CartCountMvpView;
import com.telvilia.mobile.commonui.badge.CartCountObserver;
import com.telvilia.mobile.commonui.badge.CartCountViewUtil;
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarFragment;
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarStyle;

// Collection List
public class ProductCollectionActivity extends MultiFragmentActivity implements CartCountMvpView {

    private CartCountObserver cartCountObserver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTitleBarFragment(savedInstanceState, TitleBarFragment
                .newInstance(TitleBarStyle.BACK_TITLE_CART_BAR_TYPE, getString(R.string.coupang_collection_title)));
        setContentFragment(savedInstanceState, CollectionListFragment.attachSlidingController());

        // The observer is created after both fragments are set. It keeps this activity as the view
        // that receives counts.
        cartCountObserver = new CartCountObserver(this);
    }

    @Override
    protected void onResume() {
        super.onResume();

        if (cartCountObserver != null) {
            cartCountObserver.subscribeToCartCount();
        }
    }

    @Override
    public void showCartCount(long count) {
        // Every badge shown by this activity gets the same count.
        CartCountViewUtil.updateCartBadges(this, count);
    }
}
