/*
 * Dialog row with a title and a subtitle, each a DialogTitleInfo, plus four paddings and a valid
 * flag. Only getType is overridden, so it always reports RowType.TEXT_WITH_ICON, counts as 0 items
 * and keeps the base sameHeaderSectionIndex of -1.
 */
package com.telvilia.mobile.domain.order.dto;

import com.telvilia.mobile.foundation.dto.VO;

public class DialogTextWithIconRow extends DialogBaseData implements VO {

    private int                            leftPadding;
    private int                            rightPadding;
    private int                            topPadding;
    private int                            bottomPadding;
    /**
     * Both titles are null until set and are held by reference.
     */
    private DialogTitleInfo                titleInfo;
    private DialogTitleInfo                subTitleInfo;
    /**
     * isValid() returns false until setValid(true) is called.
     */
    private boolean                        valid;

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


    public DialogTitleInfo getTitleInfo() {
        return titleInfo;
    }


    public void setTitleInfo(DialogTitleInfo titleInfo) {
        this.titleInfo = titleInfo;
    }


    public DialogTitleInfo getSubTitleInfo() {
        return subTitleInfo;
    }


    public void setSubTitleInfo(DialogTitleInfo subTitleInfo) {
        this.subTitleInfo = subTitleInfo;
    }


    public boolean isValid() {
        return valid;
    }


    public void setValid(boolean valid) {
        this.valid = valid;
    }

    /**
     * Returns a constant that does not depend on the type field DialogBaseData.copy may have set.
     */
    @Override
    public RowType getType() {
        return RowType.TEXT_WITH_ICON;
    }
}
