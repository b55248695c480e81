/*
 * Models a cart section for a wardrobe header banner, holding a nullable icon and URL string, and
 * reports the CART_WARDROBE_HEADER view type.
 */
package com.telvilia.mobile.domain.cart.dto;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.widget.CommonViewType;
import com.telvilia.mobile.common.dto.widget.ImageVO;

public class CartWardrobeHeaderSection extends CartSection {
    @Nullable
    private ImageVO bannerIcon;

    /**
     * Stored as given, with no parsing or validation.
     */
    @Nullable
    private String bannerUrl;

    @Nullable
    public ImageVO getBannerIcon() {
        return bannerIcon;
    }

    @Nullable
    public String getBannerUrl() {
        return bannerUrl;
    }

    @NonNull
    @Override
    public CommonViewType getCommonViewType() {
        return CommonViewType.CART_WARDROBE_HEADER;
    }

    public void setBannerIcon(@Nullable ImageVO bannerIcon) {
        this.bannerIcon = bannerIcon;
    }

    public void setBannerUrl(@Nullable String bannerUrl) {
        this.bannerUrl = bannerUrl;
    }

    /**
     * Always one item, even when both banner fields are null.
     */
    @Override
    public int getNumberOfItems() {
        return 1;
    }
}
