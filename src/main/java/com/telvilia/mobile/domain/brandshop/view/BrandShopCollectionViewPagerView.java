/*
 * The view contract for the pager fragment, with only bindView.
 */
package com.telvilia.mobile.domain.brandshop.view;

import com.telvilia.mobile.foundation.mvp.MvpView;

public interface BrandShopCollectionViewPagerView extends MvpView {
	void bindView();
}
