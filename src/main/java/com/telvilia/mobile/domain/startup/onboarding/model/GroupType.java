/*
 * Lists three onboarding group kinds. getEntries returns an immutable list of the constants, built
 * once from values() when the enum class loads.
 */
package com.telvilia.mobile.domain.startup.onboarding.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum GroupType {
    WELCOME,
    UPDATE,
    INTRODUCTION;

    /**
     * Built once so that getEntries never has to copy values() again.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<GroupType> getEntries() {
        return $ENTRIES;
    }
}
