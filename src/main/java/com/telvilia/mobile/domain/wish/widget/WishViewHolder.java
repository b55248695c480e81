/*
 * Connects WishItemView to the shared list view-holder contract, for the LIST_WISH sub-view type
 * only. bindView keeps the row view if it is a WishItemView. bindEntityWithSender then binds the
 * entity in normal mode and as a list item with the default category name. bind passes the delete
 * listener and position down to the stored view. bindView must run first, and bindEntityWithSender
 * does nothing until a WishItemView has been stored.
 */
package com.telvilia.mobile.domain.wish.widget;

import android.view.View;

import com.telvilia.mobile.common.domainmodel.category.CategoryType;
import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.common.dto.widget.SubViewType;
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEventSender;
import com.telvilia.mobile.commonui.widget.list.ViewMode;
import com.telvilia.mobile.commonui.widget.list.adapter.EditDealListAdapter;
import com.telvilia.mobile.commonui.widget.list.viewholder.ViewHolder;

import java.security.InvalidParameterException;
import java.util.List;

public class WishViewHolder extends ViewHolder implements EditDealListAdapter.DeletableViewHolder {
    private WishItemView itemView;

    public WishViewHolder(SubViewType subViewType) {
        super(subViewType);
        // Any other type fails in the constructor, so every holder serves wish rows only.
        if (subViewType != SubViewType.LIST_WISH) {
            throw new InvalidParameterException("SubViewType must be " + SubViewType.LIST_WISH);
        }
    }

    @Override
    public void bindView(View subView, final List<ListItemEntity> items,
                         final int position) {
        if (subView instanceof WishItemView) {
            itemView = (WishItemView) subView;
        }
    }

    @Override
    public void bindEntityWithSender(ListItemEntity itemEntity,
                                     ViewEventSender sender) {
        if (itemEntity != null && itemView != null) {
            itemView.bind(itemEntity, ViewMode.NORMAL);
            itemView.bindList(itemEntity, null, 0, CategoryType.DEFAULT.name(), null);
        }
    }

    @Override
    public void bind(EditDealListAdapter.ViewDeleteClickListener listener, int deletePosition) {
        itemView.setDeleteListener(listener, deletePosition);
    }
}
