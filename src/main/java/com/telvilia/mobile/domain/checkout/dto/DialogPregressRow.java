/*
 * Holds the data for a progress row in a checkout dialog: an icon, styled caption text under the
 * icon, a DialogPregressBarItem for the bar, and four paddings. All of these fields are mutable
 * through the setters. getType reports RowType.PROGRESS_BAR. The field declarations sit after the
 * accessors.
 */
package com.telvilia.mobile.domain.checkout.dto;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.annotation.common.SubData;
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.common.dto.widget.ImageVO;
import com.telvilia.mobile.foundation.dto.VO;

import java.util.List;

/**
 * The type string here matches the RowType.PROGRESS_BAR constant that getType returns.
 */
@SubData(type = "PROGRESS_BAR")
public class DialogPregressRow extends DialogBaseData implements VO {
    /**
     * Returns null when no icon was set.
     */
    @Nullable
    public ImageVO getIcon() {
        return icon;
    }

    public void setIcon(ImageVO icon) {
        this.icon = icon;
    }

    public List<TextAttributeVO> getIconBottomText() {
        return iconBottomText;
    }

    public void setIconBottomText(List<TextAttributeVO> iconBottomText) {
        this.iconBottomText = iconBottomText;
    }

    /**
     * Returns null until setProgress is called. The bar's colours and fill value live in the
     * returned object.
     */
    @Nullable
    public DialogPregressBarItem getProgress() {
        return progress;
    }

    public void setProgress(DialogPregressBarItem progress) {
        this.progress = progress;
    }

    public int getTopPadding() {
        return topPadding;
    }

    public void setTopPadding(int topPadding) {
        this.topPadding = topPadding;
    }

    public int getBottomPadding() {
        return bottomPadding;
    }

    public void setBottomPadding(int bottomPadding) {
        this.bottomPadding = bottomPadding;
    }

    public int getRightPadding() {
        return rightPadding;
    }

    public void setRightPadding(int rightPadding) {
        this.rightPadding = rightPadding;
    }

    public int getLeftPadding() {
        return leftPadding;
    }

    public void setLeftPadding(int leftPadding) {
        this.leftPadding = leftPadding;
    }

    /**
     * These fields are declared below their accessors. Ints default to 0, and references default
     * to null.
     */
    private ImageVO icon;
    private List<TextAttributeVO> iconBottomText;
    private DialogPregressBarItem progress;
    private int topPadding;
    private int bottomPadding;
    private int rightPadding;
    private int leftPadding;

    @NonNull
    @Override
    public RowType getType() {
        return RowType.PROGRESS_BAR;
    }
}
