/*
 * Caches UI measurements and image URLs under caller-supplied keys: a portrait image width as an
 * int, a product image size as a SizeVO, and a product image URL. The size and URL getters may
 * return null.
 */
package com.telvilia.mobile.common.data.sharedpref;

import com.telvilia.mobile.common.dto.widget.SizeVO;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface UISharedPreferences extends BaseSharedPreference {

    void savePortraitImageViewWidth(@NotNull String key, int width);

    int getPortraitImageViewWidth(@NotNull String key);

    void saveProductImageViewSize(@NotNull String key, @NotNull SizeVO imageViewSizeVO);

    @Nullable
    SizeVO getProductImageViewSize(@NotNull String key);

    void saveProductImageUrl(@NotNull String key, @Nullable String imageUrl);

    @Nullable
    String getProductImageUrl(@NotNull String key);
}
