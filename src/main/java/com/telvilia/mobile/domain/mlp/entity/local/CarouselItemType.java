package com.telvilia.mobile.domain.mlp.entity.local;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

/**
 * Image Carousel 아이템 타입 정의
 */
public enum CarouselItemType {
    /**
     * 대표 이미지 아이템
     */
    MAIN_IMAGE,

    /**
     * 추가 이미지 아이템
     */
    ADDITIONAL_IMAGE,

    /**
     * 추천 구성 아이템
     */
    RECOMMEND_SET,

    /**
     * 로딩 아이템 (비동기 추천 로딩 시)
     */
    LOADING;

    /**
     * Built once from values(); the declaration order matches the order the thumbnail carousel
     * adds items.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<CarouselItemType> getEntries() {
        return $ENTRIES;
    }
}
