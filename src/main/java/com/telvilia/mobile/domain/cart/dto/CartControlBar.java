/*
 * A cart control bar header row with a delete title and a select-all rich text title, both
 * nullable and settable.
 */
package com.telvilia.mobile.domain.cart.dto;

import com.telvilia.front.datamodel.common.definition.rds.misc.RdsTextViewVO;
import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CartControlBar extends HeaderContent {
    @Nullable
    private RdsTextViewVO deleteTitle;

    @Nullable
    private List<? extends RichTextItemVO<?>> selectAllTitle;

    @Nullable
    public final RdsTextViewVO getDeleteTitle() {
        return deleteTitle;
    }

    public final void setDeleteTitle(@Nullable RdsTextViewVO deleteTitle) {
        this.deleteTitle = deleteTitle;
    }

    /**
     * The cast is unchecked and erased at run time, so it never throws here. The caller gets the
     * very list passed to setSelectAllTitle, and its elements may be of a narrower RichTextItemVO
     * type.
     */
    @Nullable
    public final List<RichTextItemVO<?>> getSelectAllTitle() {
        return (List<RichTextItemVO<?>>) selectAllTitle;
    }

    public final void setSelectAllTitle(@Nullable List<? extends RichTextItemVO<?>> selectAllTitle) {
        this.selectAllTitle = selectAllTitle;
    }

    @NotNull
    public HeaderContent.RowType getType() {
        return HeaderContent.RowType.CART_CONTROL_BAR_V2;
    }
}
