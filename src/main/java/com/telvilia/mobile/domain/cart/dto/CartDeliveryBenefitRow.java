/*
 * A header row showing delivery benefit rich text on the left, always reporting the
 * DELIVERY_BENEFIT type.
 */
package com.telvilia.mobile.domain.cart.dto;

import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CartDeliveryBenefitRow extends HeaderContent {
    @Nullable
    private List<? extends RichTextItemVO<?>> leftRichText;

    /**
     * The cast is unchecked and erased at run time, so it never fails here. The caller gets the
     * same list handed to the setter, which may hold a narrower element type.
     */
    @Nullable
    public final List<RichTextItemVO<?>> getLeftRichText() {
        return (List<RichTextItemVO<?>>) leftRichText;
    }

    public final void setLeftRichText(@Nullable List<? extends RichTextItemVO<?>> leftRichText) {
        this.leftRichText = leftRichText;
    }

    @NotNull
    public HeaderContent.RowType getType() {
        return HeaderContent.RowType.DELIVERY_BENEFIT;
    }
}
