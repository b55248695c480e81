/*
 * Callbacks for autocomplete banners. One takes a ProductBannerEntity for impression logging, and
 * the other handles a click and also receives the clicked View.
 */
package com.telvilia.mobile.domain.search.presentation.viewmodel.autocomplete;

import android.view.View;

import com.telvilia.mobile.common.dto.widget.ProductBannerEntity;

import org.jetbrains.annotations.NotNull;

public interface AutoCompleteBannerEventListener {
    void logBannerLumberJackImpression(@NotNull ProductBannerEntity productBannerEntity);

    void onClickBanner(@NotNull ProductBannerEntity productBannerEntity, @NotNull View view);
}
