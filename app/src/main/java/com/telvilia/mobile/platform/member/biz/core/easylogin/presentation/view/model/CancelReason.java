package com.telvilia.mobile.platform.member.biz.core.easylogin.presentation.view.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

/**
 * 로그인 화면을 취소하는 사유를 정의한 Enum 클래스입니다.
 */
public enum CancelReason {
    CLOSE_BUTTON,   // 닫기 버튼으로 취소
    OUTSIDE,        // 로그인 화면 바깥 부분 터치로 인한 취소
    SWIPE,          // 스와이프하여 닫는 경우
    BACK_KEY;       // 기기의 뒤로가기 버튼에 의한 취소

    /**
     * Built once from values(), which copies the array on every call. getEntries returns this
     * shared list, in declaration order.
     */
    private static final EnumEntries<CancelReason> $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<CancelReason> getEntries() {
        return $ENTRIES;
    }
}
