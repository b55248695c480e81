/*
 * A dialog row holding one optional body text and four paddings, with getType fixed to BODY_TEXT.
 */
package com.telvilia.mobile.domain.checkout.dto;

import com.telvilia.mobile.annotation.common.SubData;
import com.telvilia.mobile.foundation.dto.VO;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * The tag BODY_TEXT matches the RowType constant that getType returns.
 */
@SubData(type = "BODY_TEXT")
public final class DialogBodyText extends DialogBaseData implements VO {
    /**
     * The paddings have no setters and stay 0 unless filled from outside this class.
     */
    private int leftPadding;
    private int topPadding;
    private int rightPadding;
    private int bottomPadding;
    @Nullable
    private DialogTitleInfo body;

    @Override
    @NotNull
    public DialogBaseData.RowType getType() {
        // Ignores the inherited type field, so even after copy writes another type this row still
        // reports BODY_TEXT.
        return RowType.BODY_TEXT;
    }

    @Nullable
    public final DialogTitleInfo getBody() {
        return this.body;
    }

    public final int getBottomPadding() {
        return bottomPadding;
    }

    public final int getLeftPadding() {
        return leftPadding;
    }

    public final int getRightPadding() {
        return rightPadding;
    }

    public final int getTopPadding() {
        return topPadding;
    }
}
