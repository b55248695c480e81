/*
 * Hosts the brand-shop collection view-pager fragment in the content_body container and keeps a
 * cart-count badge updated. onCreate creates or recovers the fragment, registerObservers wires up
 * the kill receiver and the cart-count observer, and back presses go to the fragment before the
 * activity finishes.
 */
package com.telvilia.mobile.domain.brandshop.view;

import android.os.Bundle;

import androidx.core.app.ActivityCompat;

import com.telvilia.mobile.common.event.lifecycle.KillReceiverObserver;
import com.telvilia.mobile.commonui.architecture.fragment.FragmentUtil;
import com.telvilia.mobile.domain.brandshop.R;
import com.telvilia.mobile.domain.notification.interfaces.badge.CartCountMvpView;
import com.telvilia.mobile.domain.notification.interfaces.badge.CartCountObserver;

import dagger.hilt.android.AndroidEntryPoint;

@AndroidEntryPoint
public final class BrandShopCollectionViewPagerActivity extends Hilt_BrandShopCollectionViewPagerActivity implements CartCountMvpView {

	/**
	 * Assigned in initFragment during onCreate, and read by onBackPressed to delegate the back
	 * press.
	 */
	BrandShopCollectionViewPagerFragment fragment;

	public CartCountObserver cartCountObserver;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initFragment(savedInstanceState);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.brandshop_activity_product_list;
	}

	@Override
	protected void registerObservers() {
		addLifecycleObserver(new KillReceiverObserver(this));
		// The activity is given to the observer as its view before the observer is registered, so
		// anything it receives after registration already has a view to update.
		cartCountObserver.setCartCountMvpView(this);
		addLifecycleObserver(cartCountObserver);
	}

	@Override
	public void updateCartCount(long cartCount) {
		// Forwards the count to the observer, passing this activity along with it.
		cartCountObserver.updateCartCount(this, cartCount);
	}

	private void initFragment(Bundle savedInstanceState) {
		// Only a fresh start builds a new fragment. After recreation the framework restores the
		// previous fragment, and replacing it would discard its restored state, so it is looked up
		// in content_body instead.
		if (savedInstanceState == null) {
			fragment = BrandShopCollectionViewPagerFragment.newInstance();
			FragmentUtil.replaceFragmentWithParams(createManagingParams(), fragment);
		} else {
			fragment = getFragment();
		}
	}

	private FragmentUtil.ManagingParams createManagingParams() {
		return new FragmentUtil.ManagingParams(this, R.id.content_body, null);
	}

	public BrandShopCollectionViewPagerFragment getFragment() {
		return (BrandShopCollectionViewPagerFragment)FragmentUtil.findFragment(createManagingParams());
	}

	@Override
	public void onBackPressed() {
		// The fragment returns true when it handled the back press. Otherwise the activity
		// finishes, running an exit transition if one is set.
		if (!fragment.onBackPressed()) {
			ActivityCompat.finishAfterTransition(this);
		}
	}
}
