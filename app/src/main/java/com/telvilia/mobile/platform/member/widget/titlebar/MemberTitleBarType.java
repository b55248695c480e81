/*
 * Title bar variants for member screens. The constructor ignores its string argument and stores no
 * field. getEntries returns one EnumEntries list, built from values() when the class loads.
 */
package com.telvilia.mobile.platform.member.widget.titlebar;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum MemberTitleBarType {
    NONE("NONE"),
    TEXT("TEXT"),
    LOGO("LOGO"),
    // 타이틀바 미사용
    NONE_TITLE_BAR("NONE_TITLE_BAR");

    MemberTitleBarType(String value) {}

    public static @NotNull EnumEntries<MemberTitleBarType> getEntries() {
        return $ENTRIES;
    }

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

}
