/*
 * Lists four dismissal reasons, with an entries list built once from values().
 */
package com.telvilia.mobile.commonui.business.easylogin;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum EasyLoginNudgeDismissReason {
    CLOSE_BUTTON,
    OUTSIDE,
    SWIPE,
    BACK_KEY;

    /**
     * Built once at class load, in declaration order. getEntries returns this same list on every
     * call.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<EasyLoginNudgeDismissReason> getEntries() {
        return $ENTRIES;
    }
}
