package com.telvilia.mobile.domain.sdp.presentation.view.widget.timeCountDownBanner;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

/**
 * 배너 뷰의 표시 스타일을 정의하는 열거형입니다.
 *
 * - BLOCK : 블록 형태로 표시하는 스타일
 * - TEXT  : 텍스트로 표시하는 스타일
 */
public enum BannerViewStyle {
    BLOCK,
    TEXT;

    /**
     * Cached once from values(), so getEntries() does not copy the array on every call.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<BannerViewStyle> getEntries() {
        return $ENTRIES;
    }
}
