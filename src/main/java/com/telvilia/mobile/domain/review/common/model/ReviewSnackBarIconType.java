/*
 * Pairs each snackbar icon style with a drawable resource and a color resource used to tint it,
 * both read back through getters. The entries list is built once from values() when the class
 * loads, so getEntries returns the same object every time.
 */
package com.telvilia.mobile.domain.review.common.model;

import com.telvilia.mobile.domain.review.common.R;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum ReviewSnackBarIconType {
    YELLOW_STAR(R.drawable.rds_ic_star_filled, R.color.rds_yellow_600),
    ERROR(R.drawable.rds_ic_attention_filled, R.color.rds_red_500),
    /**
     * The lone semicolon ends the constant list so the fields and constructor can follow.
     */
    ;
    private final int iconId;
    private final int tintColorId;
    /**
     * Static initializers run after the constants exist, so values() here already holds both
     * entries.
     */
    private static final EnumEntries entries = EnumEntriesKt.a(values());

    ReviewSnackBarIconType(int iconId, int tintColorId) {
        this.iconId = iconId;
        this.tintColorId = tintColorId;
    }

    public final int getIconId() {
        return this.iconId;
    }

    public final int getTintColorId() {
        return this.tintColorId;
    }

    @NotNull
    public static EnumEntries<ReviewSnackBarIconType> getEntries() {
        return entries;
    }
}
