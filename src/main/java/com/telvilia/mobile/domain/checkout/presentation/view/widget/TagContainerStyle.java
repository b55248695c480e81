package com.telvilia.mobile.domain.checkout.presentation.view.widget;

import com.telvilia.mobile.domain.checkout.R;
import com.telvilia.mobile.domain.order.view.util.ViewExtensionKt;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

/**
 * Enum representing different styles and dimensions for a container.
 *
 * @property backgroundRes The resource ID of the background drawable, or 0 for none.
 * @property padding The padding for the container, or 0 for none.
 */
public enum TagContainerStyle {
    DEFAULT(0, 0),
    SECTION_DEFAULT(
        R.drawable.checkout_bg_item_container_tags_outline,
        ViewExtensionKt.resolveDimension(R.dimen.checkout_item_group_tags_container_padding, 16)
    ),
    SECTION_PAY_INFO_DEFAULT(
        R.drawable.checkout_bg_item_container_tags_fill,
        ViewExtensionKt.resolveDimension(R.dimen.checkout_item_group_tags_container_sub_padding, 12)
    ),
    /**
     * Carries no background or padding, just like DEFAULT. Tell the two apart by the constant, not
     * by its values.
     */
    SERVER_STYLE(0, 0);

    /**
     * Built once from values() and returned by getEntries().
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final int backgroundRes;
    private final int padding;

    TagContainerStyle(int backgroundRes, int padding) {
        this.backgroundRes = backgroundRes;
        this.padding = padding;
    }

    public final int getBackgroundRes() {
        return backgroundRes;
    }

    public final int getPadding() {
        return padding;
    }

    @NotNull
    public static EnumEntries<TagContainerStyle> getEntries() {
        return $ENTRIES;
    }
}
