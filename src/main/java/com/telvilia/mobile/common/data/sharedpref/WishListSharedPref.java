/*
 * Stores wish list UI flags: whether the option picker was clicked, and two filter toggles for
 * price drops and out-of-stock items. Each filter also has a contains method beside its boolean
 * getter.
 */
package com.telvilia.mobile.common.data.sharedpref;

import com.telvilia.mobile.common.module.di.ScopedModule;

public interface WishListSharedPref extends ScopedModule.Fetcher {

    void setWishListOptionPickerClick(boolean isClick);
    boolean getWishListOptionPickerClick();

    void setWishApplyPriceDropFilter(boolean applyPriceDrop);
    boolean getWishApplyPriceDropFilter();
    boolean containsApplyPriceDropFilter();

    void setWishApplyOosFilter(boolean applyOos);
    boolean getWishApplyOosFilter();
    boolean containsApplyOosFilter();
}
