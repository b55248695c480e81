/*
 * Declares the controller contract for a product-detail top banner. It covers taking raw ad data
 * with an optional navigation item, applying a banner entity, reacting to the banner being shown
 * or hidden, and removing a placeholder. A static helper supplies a default for the redirect flag.
 */
package com.telvilia.mobile.domain.sdp.business.toparea.topbanner;

import com.telvilia.mobile.domain.advertising.dto.AdsInfo;
import com.telvilia.mobile.domain.advertising.dto.SdpProductBannerEntity;
import com.telvilia.mobile.domain.sdp.dto.NavigationItemDTO;

import kotlin.Pair;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ProductDetailTopBannerController {

    void setTopBannerExist(boolean isExist);
    void processTopBannerData(
            @Nullable Pair<AdsInfo, String> data,
            @Nullable NavigationItemDTO navigationItemDTO,
            boolean isRedirect
    );

    void applyTopBannerData(@NotNull SdpProductBannerEntity data);
    void onTopBannerShown();
    void hideTopBanner();
    void emitTopBannerVisibleItem();

    void onRemovePlaceholder(@Nullable NavigationItemDTO items);

    final class DefaultImpls {
        /**
         * Bit 4 of i marks the redirect flag as defaulted, so z is forced to false before
         * delegating. For example, i=4 gives z=false, while i=0 keeps the passed z. A non-null obj
         * throws instead of delegating.
         */
        public static void processTopBannerData(ProductDetailTopBannerController productDetailTopBannerController, Pair pair, NavigationItemDTO navigationItemDTO, boolean z, int i, Object obj) {
            if (obj == null) {
                if ((i & 4) != 0) {
                    z = false;
                }
                productDetailTopBannerController.processTopBannerData(pair, navigationItemDTO, z);
                return;
            }
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: processTopBannerData");
        }
    }
}
