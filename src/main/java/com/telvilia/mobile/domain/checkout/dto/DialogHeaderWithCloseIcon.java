/*
 * Holds the data for a dialog header row with a close icon: an optional title and four paddings.
 * getType reports RowType.HEAD_WITH_CLOSE_ICON. The class has no setters.
 */
package com.telvilia.mobile.domain.checkout.dto;

import com.telvilia.mobile.annotation.common.SubData;
import com.telvilia.mobile.foundation.dto.VO;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * This type string matches the RowType constant that getType returns.
 */
@SubData(type = "HEAD_WITH_CLOSE_ICON")
public final class DialogHeaderWithCloseIcon extends DialogBaseData implements VO {
    /**
     * The title may be null. DialogTitleInfo.isEmpty can tell whether a present title has anything
     * to show.
     */
    @Nullable
    private DialogTitleInfo title;
    /**
     * Each padding defaults to 0 when it is absent.
     */
    private int topPadding;
    private int bottomPadding;
    private int rightPadding;
    private int leftPadding;

    @Nullable
    public final DialogTitleInfo getTitle() {
        return title;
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
        return RowType.HEAD_WITH_CLOSE_ICON;
    }
}
