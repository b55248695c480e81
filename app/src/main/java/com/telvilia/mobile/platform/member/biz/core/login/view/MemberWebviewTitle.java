/*
 * Ties each web-view screen variant to the string resource id used as its title, which callers
 * read back through getTitleRes.
 */
package com.telvilia.mobile.platform.member.biz.core.login.view;

import com.telvilia.mobile.platform.member.R;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum MemberWebviewTitle {
    FIND_ID_PW(R.string.member_core_app_find_id_pw),
    FIND_PW(R.string.member_core_app_find_pw),
    FIND_ID(R.string.member_core_app_find_id);

    /**
     * Built once at class load from values(), so getEntries returns the same list on every call,
     * in declaration order.
     */
    private static final EnumEntries<MemberWebviewTitle> $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final int titleRes;

    MemberWebviewTitle(int titleRes) {
        this.titleRes = titleRes;
    }

    public final int getTitleRes() {
        return this.titleRes;
    }

    @NotNull
    public static EnumEntries<MemberWebviewTitle> getEntries() {
        return $ENTRIES;
    }
}
