/*
 * Hosts the brand shop product list fragment in the content_body container and forwards key and
 * back events to it. On a fresh start onCreate adds a new fragment. On recreation it takes the one
 * the fragment manager restored, so the fragment field is set once onCreate returns. The page id
 * is read from the fragment presenter's model. Cart counts arrive through the registered
 * CartCountObserver and are shown as badges.
 */
package com.telvilia.mobile.domain.brandshop.view;

import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.KeyEvent;

import com.telvilia.mobile.common.event.lifecycle.KillReceiverObserver;
import com.telvilia.mobile.commonui.architecture.activity.ContributionBasicActivity;
import com.telvilia.mobile.commonui.architecture.activity.marker.BrandShopProductListActivityMarker;
import com.telvilia.mobile.commonui.architecture.fragment.BaseMvpFragment;
import com.telvilia.mobile.commonui.architecture.fragment.FragmentUtil;
import com.telvilia.mobile.commonui.badge.CartCountMvpView;
import com.telvilia.mobile.commonui.badge.CartCountObserver;
import com.telvilia.mobile.commonui.badge.CartCountViewUtil;
import com.telvilia.mobile.domain.brandshop.R;
import com.telvilia.mobile.domain.brandshop.model.BrandShopModel;
import com.telvilia.mobile.domain.brandshop.presenter.BrandShopProductListFragmentPresenter;

public final class BrandShopProductListActivity extends ContributionBasicActivity implements BrandShopProductListActivityMarker, CartCountMvpView {
    public static final String KEY_SORT_TYPE = "sortType";

    /**
     * Assigned by initFragment during onCreate; onKeyDown and onBackPressed dereference it, so
     * they assume onCreate has already run.
     */
    BrandShopProductListFragment fragment;
    @Override
    public BaseMvpFragment getMvpFragment() {
        return getFragment();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initFragment(savedInstanceState);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_brandshop_product_list;
    }

    @Override
    protected void initObservers() {
        addObserver(new KillReceiverObserver(this));
        addObserver(new CartCountObserver(this));
    }

    private void initFragment(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            fragment = BrandShopProductListFragment.newInstance();
            FragmentUtil.addFragment(getManagingParams(), fragment);
        } else {
            // Restored state: reuse the fragment already attached to the container
            fragment = getFragment();
        }
    }

    @Override
    public String getPageId() {
        try {
            // Walks fragment, presenter, model and page info to reach the id. If the fragment
            // isn't found, a cast fails or any link is null, the exception is caught and null is
            // returned.
            BrandShopModel model = (BrandShopModel) ((BrandShopProductListFragmentPresenter)getFragment().getPresenter()).model();
            return model.getPageInfo().getId();
        } catch (Exception e) {
        }
        return null;
    }


    /**
     * Looks the fragment up in the container on every call instead of using the field, so it
     * returns whatever the fragment manager currently holds there.
     */
    public BrandShopProductListFragment getFragment() {
        return (BrandShopProductListFragment) FragmentUtil.findFragment(getManagingParams());
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The fragment sees the key first; the activity's default handling runs only when the
        // fragment returns false.
        return fragment.handleKeyDown(keyCode, event) || super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        // When the fragment doesn't consume back, the activity finishes after any shared-element
        // return transition instead of calling super.
        if (!fragment.handleBackPressed()) {
            ActivityCompat.finishAfterTransition(this);
        }
    }

    @Override
    public void showCartCount(long count) {
        CartCountViewUtil.updateCartBadges(this, count);
    }

    @Override
    public String getPagePath() {
        return "/brand_shop";
    }

    private FragmentUtil.ManagingParams getManagingParams() {
        // Built fresh on each call; both the initial add and every lookup target the same
        // container id, which keeps getFragment consistent with initFragment.
        return new FragmentUtil.ManagingParams(this, R.id.content_body, null);
    }
}
