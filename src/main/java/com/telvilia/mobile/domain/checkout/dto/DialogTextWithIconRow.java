/*
 * Holds the data for a dialog row with a title and a subtitle, each a DialogTitleInfo that can
 * carry text and prefix and postfix icons. It also carries a gravity string, four paddings and a
 * valid flag. getType reports RowType.TEXT_WITH_ICON. All fields have setters.
 */
package com.telvilia.mobile.domain.checkout.dto;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.annotation.common.SubData;
import com.telvilia.mobile.foundation.dto.VO;

/**
 * The type string matches the RowType.TEXT_WITH_ICON value that getType returns.
 */
@SubData(type = "TEXT_WITH_ICON")
public class DialogTextWithIconRow extends DialogBaseData implements VO {
    /**
     * This boolean defaults to false until setValid(true) is called.
     */
    private boolean valid;
    /**
     * The title and the subtitle are both nullable. Callers can use DialogTitleInfo.isEmpty to
     * skip a part that has no text and no icons.
     */
    @Nullable
    private DialogTitleInfo titleInfo;
    @Nullable
    private DialogTitleInfo subTitleInfo;
    /**
     * The alignment is kept as a raw string, and this class does not check its value.
     */
    @Nullable
    private String gravity;
    private int topPadding;
    private int bottomPadding;
    private int rightPadding;
    private int leftPadding;

    @NonNull
    @Override
    public RowType getType() {
        return RowType.TEXT_WITH_ICON;
    }

    public boolean isValid() {
        return valid;
    }

    public void setValid(boolean valid) {
        this.valid = valid;
    }

    /**
     * This getter has no annotation, but it can return null.
     */
    public DialogTitleInfo getTitleInfo() {
        return titleInfo;
    }

    public void setTitleInfo(@Nullable DialogTitleInfo titleInfo) {
        this.titleInfo = titleInfo;
    }

    public DialogTitleInfo getSubTitleInfo() {
        return subTitleInfo;
    }

    public void setSubTitleInfo(@Nullable DialogTitleInfo subTitleInfo) {
        this.subTitleInfo = subTitleInfo;
    }

    @Nullable
    public String getGravity() {
        return gravity;
    }

    public void setGravity(@Nullable String gravity) {
        this.gravity = gravity;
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
}
