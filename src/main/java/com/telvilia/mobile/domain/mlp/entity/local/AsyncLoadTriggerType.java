package com.telvilia.mobile.domain.mlp.entity.local;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

/**
 * Async 추천 로드 트리거 타입
 */
public enum AsyncLoadTriggerType {
    /**
     * 즉시 로드
     */
    INSTANT,

    /**
     * 스크롤 시 로드
     */
    ON_SCROLL,

    /**
     * 이미지 캐로셀에 끝까지 스크롤 시 로드
     */
    ON_REACH_END;

    /**
     * Built once from values(), so getEntries() keeps declaration order and does not allocate on
     * each call.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<AsyncLoadTriggerType> getEntries() {
        return $ENTRIES;
    }
}
