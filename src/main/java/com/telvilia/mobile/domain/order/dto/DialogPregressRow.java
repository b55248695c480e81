/*
 * Dialog row that shows a progress bar, an icon with styled text under it, and four paddings. It
 * reports RowType.PROGRESS_BAR and keeps the base getNumberOfItems of 0 and sameHeaderSectionIndex
 * of -1. Accessors store and return references without checks.
 */
package com.telvilia.mobile.domain.order.dto;

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.common.dto.widget.ImageVO;
import com.telvilia.mobile.foundation.dto.VO;

import java.util.List;

public class DialogPregressRow extends DialogBaseData implements VO {

    /**
     * Paddings default to 0 and accept any int.
     */
    private int                         leftPadding;
    private int                         rightPadding;
    private int                         topPadding;
    private int                         bottomPadding;
    private ImageVO                     icon;
    private List<TextAttributeVO>       iconBottomText;
    /**
     * Null until setProgress runs; the bar's colors and value are held in the
     * DialogPregressBarItem itself.
     */
    private DialogPregressBarItem       progress;

    public int getLeftPadding() {
        return leftPadding;
    }


    public void setLeftPadding(int leftPadding) {
        this.leftPadding = leftPadding;
    }


    public int getRightPadding() {
        return rightPadding;
    }


    public void setRightPadding(int rightPadding) {
        this.rightPadding = rightPadding;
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


    public DialogPregressBarItem getProgress() {
        return progress;
    }


    public void setProgress(DialogPregressBarItem progress) {
        this.progress = progress;
    }

    @Override
    public RowType getType() {
        return RowType.PROGRESS_BAR;
    }
}
