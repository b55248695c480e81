/*
 * A header row showing centred rich text; the list is nullable, has no setter here, and getType
 * always reports CENTER_RICH_TEXT.
 */
package com.telvilia.mobile.domain.cart.dto;

import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CartCenterRichTextRow extends HeaderContent {
    @Nullable
    private List<RichTextItemVO<?>> richText;

    @Nullable
    public final List<RichTextItemVO<?>> getRichText() {
        return richText;
    }

    @NotNull
    public HeaderContent.RowType getType() {
        return HeaderContent.RowType.CENTER_RICH_TEXT;
    }
}
