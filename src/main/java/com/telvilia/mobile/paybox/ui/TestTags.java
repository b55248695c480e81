/*
 * Collects fixed UI tag strings as compile-time String constants in a class whose only instance is
 * INSTANCE. Every value spells out its own constant name, except DROPDOWN_MENU_ITEM_PREFIX, whose
 * value drops the word PREFIX and ends with an underscore.
 */
package com.telvilia.mobile.paybox.ui;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.NotNull;

@StabilityInferred(parameters = 1)
public final class TestTags {
    public static final int $stable = 0;

    @NotNull
    public static final TestTags INSTANCE = new TestTags();

    /**
     * Each tag is a static final String literal, so Java copies its value into every class that
     * reads it. A changed value takes effect in those classes only after they are rebuilt.
     */
    @NotNull
    public static final String REFRESHABLE_COMPONENT = "REFRESHABLE_COMPONENT";

    @NotNull
    public static final String FULL_LOADING = "FULL_LOADING";

    @NotNull
    public static final String TAGS_LIST = "TAGS_LIST";

    @NotNull
    public static final String CLOSE_BUTTON = "CLOSE_BUTTON";

    @NotNull
    public static final String ERROR_MESSAGES = "ERROR_MESSAGES";

    @NotNull
    public static final String DIVIDER = "DIVIDER";

    @NotNull
    public static final String SUBTITLE = "SUBTITLE";

    @NotNull
    public static final String DROPDOWN_BUTTON = "DROPDOWN_BUTTON";

    @NotNull
    public static final String DROPDOWNS_CONTENT = "DROPDOWNS_CONTENT";

    /**
     * The trailing underscore keeps an appended suffix apart from the name, e.g. adding "2" gives
     * DROPDOWN_MENU_ITEM_2.
     */
    @NotNull
    public static final String DROPDOWN_MENU_ITEM_PREFIX = "DROPDOWN_MENU_ITEM_";

    @NotNull
    public static final String RADIO_BUTTON = "RADIO_BUTTON";

    @NotNull
    public static final String DEFAULT_CHECK_TEXT_ITEM = "DEFAULT_CHECK_TEXT_ITEM";

    @NotNull
    public static final String DEFAULT_CHECK_IMAGE_ITEM = "DEFAULT_CHECK_IMAGE_ITEM";

    @NotNull
    public static final String ACTION_BOX_ICON = "ACTION_BOX_ICON";

    @NotNull
    public static final String ACTION_LIST_ITEM_ICON = "ACTION_LIST_ITEM_ICON";

    @NotNull
    public static final String ACTION_LIST_ITEM_ACTION_ICON = "ACTION_LIST_ITEM_ACTION_ICON";

    @NotNull
    public static final String GROUP_TITLE_TEXT_TRAILING_ICON = "GROUP_TITLE_TEXT_TRAILING_ICON";

    @NotNull
    public static final String GROUP_TITLE_TRAILING_ICON = "GROUP_TITLE_TRAILING_ICON";

    private TestTags() {
    }
}
