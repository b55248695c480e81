/*
 * Holds the data for a text-button row: styled text, an optional icon, click info, four paddings
 * and a valid flag. getType reports RowType.TEXT_BUTTON. All fields are read-only through getters.
 */
package com.telvilia.mobile.domain.checkout.dto;

import com.telvilia.mobile.annotation.common.SubData;
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.common.dto.widget.ImageVO;
import com.telvilia.mobile.foundation.dto.VO;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@SubData(type = "TEXT_BUTTON")
public final class DialogTextButton extends DialogBaseData implements VO {
    @Nullable
    private List<? extends TextAttributeVO> text;
    @Nullable
    private ImageVO icon;
    /**
     * This row uses the ClickableInfo type rather than the DialogClickItem used by the other
     * dialog rows here.
     */
    @Nullable
    private ClickableInfo clickableInfo;
    private int topPadding;
    private int bottomPadding;
    private int rightPadding;
    private int leftPadding;
    /**
     * The flag is read through getValid() rather than an is-prefixed getter. It defaults to false.
     */
    private boolean valid;

    /**
     * Returns the stored list itself through an unchecked cast, or null.
     */
    @Nullable
    public final List<TextAttributeVO> getText() {
        return (List<TextAttributeVO>) text;
    }

    @Nullable
    public final ImageVO getIcon() {
        return icon;
    }

    @Nullable
    public final ClickableInfo getClickableInfo() {
        return clickableInfo;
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

    public final boolean getValid() {
        return valid;
    }

    @NotNull
    public RowType getType() {
        return RowType.TEXT_BUTTON;
    }
}
