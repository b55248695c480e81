/*
 * Names the footer kinds a widget can show, currently only PAGE_NAVIGATOR, and exposes them as an
 * EnumEntries list built once from values().
 */
package com.telvilia.mobile.domain.home.presentation.view.widget;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum FooterType {
    PAGE_NAVIGATOR;

    private static final EnumEntries<FooterType> $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<FooterType> getEntries() {
        return $ENTRIES;
    }
}
