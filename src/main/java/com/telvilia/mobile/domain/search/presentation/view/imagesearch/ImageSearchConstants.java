/*
 * Singleton holder of image search constants; the half-expanded ratio is a fraction, so 0.455
 * stands for 45.5 percent.
 */
package com.telvilia.mobile.domain.search.presentation.view.imagesearch;

import org.jetbrains.annotations.NotNull;

/**
 * Image Search 관련 상수
 */
public final class ImageSearchConstants {
    @NotNull
    public static final ImageSearchConstants INSTANCE = new ImageSearchConstants();

    private ImageSearchConstants() {}

    /**
     * 바텀시트 기본 half-expanded 비율
     */
    public static final float  DEFAULT_BOTTOMSHEET_HALF_EXPANDED_RATIO = 0.455f;
}
