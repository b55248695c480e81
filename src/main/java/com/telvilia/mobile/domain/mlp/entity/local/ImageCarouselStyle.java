package com.telvilia.mobile.domain.mlp.entity.local;

import org.jetbrains.annotations.NotNull;

/**
 * Image Carousel 전용 스타일 상수
 */
public final class ImageCarouselStyle {

    /**
     * 이미지 캐로셀 아이템 크기 (dp 단위)
     */
    public static final int ITEM_SIZE_DP = 250;

    /**
     * 아이템 간 간격 (dp 단위)
     */
    public static final int ITEM_SPACING_DP = 6;

    /**
     * 이미지 모서리 반경 (dp 단위)
     */
    public static final int CORNER_RADIUS_DP = 8;

    /**
     * All sizes are in dp and need converting by display density, e.g. 250dp at density 2.0 is
     * 500px.
     */
    @NotNull
    public static final ImageCarouselStyle INSTANCE = new ImageCarouselStyle();

    private ImageCarouselStyle() {
        // 외부 인스턴스 생성 방지
    }
}
