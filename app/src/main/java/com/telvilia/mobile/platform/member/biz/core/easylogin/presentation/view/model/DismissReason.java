/*
 * Two end cases, a close click and a back-button click, plus an entries list built once from
 * values() at class load that getEntries() returns on every call.
 */
package com.telvilia.mobile.platform.member.biz.core.easylogin.presentation.view.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

/**
 * 각 종료 시점별 분기를 위해 사용하는 enum class 입니다.
 */
public enum DismissReason {
    CLOSE_CLICK,
    BACK_BUTTON_CLICK;

    private static final EnumEntries<DismissReason> $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<DismissReason> getEntries() {
        return $ENTRIES;
    }
}
