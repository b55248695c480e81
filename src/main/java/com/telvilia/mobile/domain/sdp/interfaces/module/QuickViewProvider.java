/*
 * Opens a quick view either from a full ProductDetail or from separate identifier strings. The two
 * default overloads funnel into the four-argument ProductDetail form, so an implementation only
 * supplies the two abstract methods.
 */
package com.telvilia.mobile.domain.sdp.interfaces.module;

import android.content.Context;

import com.telvilia.mobile.domain.sdp.interfaces.model.QuickViewLandingParam;
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.ProductDetail;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface QuickViewProvider {
    void openQuickView(@NotNull Context context, @NotNull ProductDetail product, @Nullable QuickViewLandingParam param, @Nullable Boolean isFromOnSiteSearch);
    /**
     * Supplies no landing param and a false isFromOnSiteSearch.
     */
    default void openQuickView(@NotNull Context context, @NotNull ProductDetail product) {
        openQuickView(context, product, null, false);
    }

    /**
     * Passes the caller's flag through unchanged, even null, with no landing param.
     */
    default void openQuickView(@NotNull Context context, @NotNull ProductDetail product, @Nullable Boolean isFromOnSiteSearch) {
        openQuickView(context, product, null, isFromOnSiteSearch);
    }

    /**
     * Every identifier here is nullable; the implementation decides how absent ones are handled.
     */
    void openQuickView(@NotNull Context context, @Nullable String itemId, @Nullable String productId, @Nullable String rankingListId, @Nullable String pageViewId, @Nullable String deviceId, @Nullable String furthestScenario, @Nullable Boolean isFromOnSiteSearch);
}
