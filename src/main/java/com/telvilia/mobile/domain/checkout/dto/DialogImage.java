/*
 * Holds the data for an image-only row in a checkout dialog: a nullable ImageVO and four paddings.
 * getType reports RowType.IMAGE. The class exposes getters only.
 */
package com.telvilia.mobile.domain.checkout.dto;

import com.telvilia.mobile.annotation.common.SubData;
import com.telvilia.mobile.common.dto.widget.ImageVO;
import com.telvilia.mobile.foundation.dto.VO;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@SubData(type = "IMAGE")
public final class DialogImage extends DialogBaseData implements VO {
    /**
     * The icon is null when no image was supplied. Callers must check it before they render.
     */
    @Nullable
    private ImageVO icon;
    private int topPadding;
    private int bottomPadding;
    private int rightPadding;
    private int leftPadding;

    @NotNull
    public RowType getType() {
        return RowType.IMAGE;
    }

    @Nullable
    public final ImageVO getIcon() {
        return icon;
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
}
