/*
 * Declares the operations that preload or load images for ecommerce views. Images come as an
 * ImageVO, a PreloadImageInfo, a category icon URL, or a nullable URL with a width and height. A
 * URL may also be loaded as a bitmap, scaled to fit the centre.
 */
package com.telvilia.mobile.business.ecommerce.view;

import com.telvilia.mobile.business.ecommerce.image.PreloadImageInfo;
import com.telvilia.mobile.common.dto.widget.ImageVO;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ImagePreLoader {
    void preloadC1Image(@Nullable ImageVO imageVO);

    void preloadCategoryIcon(@NotNull String url);

    void preloadBanner(@Nullable ImageVO imageVO);

    void loadBitmap(@Nullable String url, int w, int h);

    void loadFitCenterBitmap(@Nullable String url, int w, int h);

    void preLoad(@Nullable String url, int w, int h);

    void preloadSduiC1Image(@Nullable PreloadImageInfo imageVO);
}
