/*
 * Names the category tag kinds CATEGORY, BRAND and EVENT as strings to compare tag values against;
 * the private constructor leaves INSTANCE the only object.
 */
package com.telvilia.mobile.domain.livestream.player;

import org.jetbrains.annotations.NotNull;

public final class CategoryTagType {

    @NotNull
    public static final CategoryTagType INSTANCE = new CategoryTagType();
    @NotNull
    public static final String TYPE_CATEGORY = "CATEGORY";
    @NotNull
    public static final String TYPE_BRAND = "BRAND";
    @NotNull
    public static final String TYPE_EVENT = "EVENT";

    private CategoryTagType() {
    }
}
