/*
 * Static getters and setters for two boolean flags in the shared preferences, each stored under
 * one of the key constants below.
 */
package com.telvilia.mobile.domain.wish;

import com.telvilia.mobile.common.data.sharedpref.BaseSharedPref;

public class WishSharedPref extends BaseSharedPref {
    public static final String BRAND_WISH_TOOLTIP_VISIBLE = "BRAND_WISH_TOOLTIP_VISIBLE";
    public static final String BRAND_WISH_LIST_REFLASH = "BRAND_WISH_LIST_REFLASH";

	public static boolean isBrandWishTooltipVisible(){
		// Defaults to true, so the tooltip counts as visible until it is set to false.
		return getSharedPref().getBoolean(BRAND_WISH_TOOLTIP_VISIBLE, true);
	}
	
	public static void setBrandWishTooltipVisible(boolean visible) {
		getSharedPref().putBoolean(BRAND_WISH_TOOLTIP_VISIBLE, visible);
	}
	
	public static boolean isBrandWishListReflash(){
		// Defaults to false when the flag has never been stored.
		return getSharedPref().getBoolean(BRAND_WISH_LIST_REFLASH, false);
	}

	public static void setBrandWishListReflash(boolean visible) {
		getSharedPref().putBoolean(BRAND_WISH_LIST_REFLASH, visible);
	}
}
