/*
 * Header row of type PROGRESS_BAR_RICH_TEXT that shows a CartProgressBarItem with rich text on its
 * left and right. The class exposes only final getters; each list and the progress item may be
 * null, so callers must check before rendering.
 */
package com.telvilia.mobile.domain.cart.dto;

import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CartProgressWithRichTextRow extends HeaderContent {

    @Nullable
    public final List<RichTextItemVO<?>> getLeftRichText() {
        return leftRichText;
    }

    @Nullable
    public final List<RichTextItemVO<?>> getRightRichText() {
        return rightRichText;
    }

    @Nullable
    public final CartProgressBarItem getProgress() {
        return progress;
    }

    @Override
    @NotNull
    public HeaderContent.RowType getType() {
        return RowType.PROGRESS_BAR_RICH_TEXT;
    }

    @Nullable
    private List<RichTextItemVO<?>> leftRichText;
    @Nullable
    private List<RichTextItemVO<?>> rightRichText;
    @Nullable
    private CartProgressBarItem progress;
}
