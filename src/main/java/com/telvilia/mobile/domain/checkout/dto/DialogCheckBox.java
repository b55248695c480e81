/*
 * Holds the data for a read-only check-box row in a checkout dialog: label text, click info, a
 * field name and four paddings. It has no setters, and getType reports RowType.CHECK_BOX.
 */
package com.telvilia.mobile.domain.checkout.dto;

import com.telvilia.mobile.annotation.common.SubData;
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.foundation.dto.VO;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@SubData(type = "CHECK_BOX")
public final class DialogCheckBox extends DialogBaseData implements VO {
    @Nullable
    private List<? extends TextAttributeVO> text;
    @Nullable
    private DialogClickItem clickableInfo;
    @Nullable
    private String fieldName;
    /**
     * Paddings default to 0 when they are not supplied.
     */
    private int topPadding;
    private int bottomPadding;
    private int rightPadding;
    private int leftPadding;

    @Nullable
    public final List<TextAttributeVO> getText() {
        return (List<TextAttributeVO>) text;
    }

    @Nullable
    public final DialogClickItem getClickableInfo() {
        return clickableInfo;
    }

    @Nullable
    public final String getFieldName() {
        return fieldName;
    }

    public final int getTopPadding() {
        return topPadding;
    }

    public final int getBottomPadding() {
        return bottomPadding;
    }

    public final int getRightPadding() {
        return rightPadding;
    }

    public final int getLeftPadding() {
        return leftPadding;
    }

    @NotNull
    public RowType getType() {
        return RowType.CHECK_BOX;
    }
}
