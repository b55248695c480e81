/*
 * Connects a ListHorizontalRollingItemView to the shared view-holder callbacks. bindView stores
 * the view if it has that type. bindEntityWithSender pushes new data and then scrolls back to the
 * first item, and bindEntity applies the style after the base binding.
 */
package com.telvilia.mobile.application.viewtype.item;

import android.view.View;

import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.common.dto.widget.SubViewType;
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEventSender;
import com.telvilia.mobile.commonui.widget.list.viewholder.ViewHolder;

import java.util.List;

/**
 *
 * 롤링형 ViewHolder
 */

public class ListHorizontalRollingItemViewHolder extends ViewHolder {
    ListHorizontalRollingItemView itemView;

    public ListHorizontalRollingItemViewHolder(SubViewType subViewType) {
        super(subViewType);
    }

    @Override
    public void bindView(View view, List<ListItemEntity> items, int position) {
        if (view instanceof ListHorizontalRollingItemView) {
            itemView = (ListHorizontalRollingItemView) view;
        }
    }

    @Override
    public void bindEntityWithSender(ListItemEntity listItemEntity, ViewEventSender viewEventSender) {
        if (listItemEntity != null && itemView != null) {
            itemView.setData(listItemEntity);
            // Scrolling after setData makes a reused row start at its first product instead of at
            // the previous row's offset.
            itemView.scrollToFirst();
        }
    }

    @Override
    public void bindEntity(ListItemEntity entity) {
        super.bindEntity(entity);
        if (entity != null && itemView != null) {
            itemView.applyStyle(entity);
        }
    }

}
