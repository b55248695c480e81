/*
 * Cart section for the select-all and delete control bar, carrying selected and total item counts,
 * the checkbox state and both titles, with CART_CONTROL_BAR as its view type.
 */
package com.telvilia.mobile.domain.cart.dto;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO;
import com.telvilia.mobile.common.dto.widget.CommonViewType;

import java.util.List;

public class ControlBarSection extends CartSection {
    public int selectedItemCount;
    public int totalItemCount;
    public boolean allSelectChecked;
    @Nullable
    public List<RichTextItemVO<?>> selectAllTitle;
    @Nullable
    public List<RichTextItemVO<?>> deleteTitle;

    /**
     * Always one item, whatever totalItemCount or selectedItemCount hold, including zero.
     */
    @Override
    public int getNumberOfItems() {
        return 1;
    }

    @Override
    @NonNull
    public CommonViewType getCommonViewType() {
        return CommonViewType.CART_CONTROL_BAR;
    }
}
