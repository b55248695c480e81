/*
 * Lists the three states a mission can be in and exposes them as Kotlin enum entries.
 */
package com.telvilia.mobile.domain.livestream.player.component.mask.view.dialog.interactor;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum MissionStatus {
    PROCESSING, // 진행 중
    SUCCESS, // 성공
    FAIL; // 실패

    /**
     * Built once from values(), so it keeps declaration order: PROCESSING, SUCCESS, FAIL.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<MissionStatus> getEntries() {
        // Returns the same shared list on every call.
        return $ENTRIES;
    }
}
