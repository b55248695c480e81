/*
 * Holder whose bindItem is empty, so binding performs only the base class's position, logging and
 * reporting steps. Instances come only from create.
 */
package com.telvilia.mobile.commonui.widget.commonlist.viewholder;

import android.view.View;

import com.telvilia.mobile.common.dto.CommonListEntity;

public class DefaultCommonViewHolder extends CommonViewHolder<CommonListEntity> {
    @Override
    protected void bindItem(CommonListEntity item) {

    }

    private DefaultCommonViewHolder(final View itemView) {
        super(itemView);
    }

    public static CommonViewHolder create(final View itemView) {
        return new DefaultCommonViewHolder(itemView);
    }
}
