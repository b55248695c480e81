/*
 * Adapts a SellerCollectionItemView to the list's ViewHolder protocol. bindView keeps a reference
 * to the row view, and bindEntityWithSender later hands the entity and sender to that view, so
 * bindView must run first.
 */
package com.telvilia.mobile.domain.seller.widget.collection.item;

import android.view.View;

import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEventSender;
import com.telvilia.mobile.commonui.widget.list.viewholder.ViewHolder;
import com.telvilia.mobile.domain.seller.dto.SellerCollectionEntity;

import java.util.List;

public class SellerCollectionItemViewHolder extends ViewHolder {
    public SellerCollectionItemView itemView;

    protected SellerCollectionItemViewHolder() {
        super(null);
    }

    @Override
    public void bindView(View view, List<ListItemEntity> fixedList, int position) {
        // A view of any other type leaves itemView as it was, which may be null or the previous
        // row's view.
        if (view instanceof SellerCollectionItemView) {
            itemView = (SellerCollectionItemView) view;
        }
    }

    @Override
    public void bindEntityWithSender(ListItemEntity entityObject, ViewEventSender viewEventSender) {
        // Nothing happens if no view has been captured or if the entity is a different
        // ListItemEntity subtype.
        if (itemView != null && entityObject instanceof SellerCollectionEntity) {
            itemView.bind((SellerCollectionEntity) entityObject, viewEventSender);
        }
    }
}
