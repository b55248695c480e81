/*
 * Lets callers get an activity's body fragment and its brand-shop page type string.
 */
package com.telvilia.mobile.commonui.architecture.activity.marker;

import com.telvilia.mobile.commonui.architecture.fragment.BaseMvpFragment;

public interface BrandShopProductListActivityMarker {
    BaseMvpFragment getBodyFragment();
    String getBrandShopPageType();
}
