/*
 * Row holder whose bind methods do nothing. It leaves the inflated item view exactly as created
 * and never reads the item it receives.
 */
package com.telvilia.mobile.domain.wish.view.viewholder;

import android.view.View;

import com.telvilia.mobile.common.dto.ListItemEntity;

public class BindErrorViewHolder extends BaseWishViewHolder<ListItemEntity> {

    public BindErrorViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bindData(ListItemEntity item) {

    }

    @Override
    public void bindClickListeners(ListItemEntity item, int position) {

    }
}
