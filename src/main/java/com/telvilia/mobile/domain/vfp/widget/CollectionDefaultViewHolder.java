/*
 * Adapts a CollectionDefaultView to the common list ViewHolder contract. bindView captures the row
 * view, then bindEntityWithSender hands the entity and the inherited viewMode to that view. Call
 * order matters: until bindView has stored a CollectionDefaultView, the other two methods do
 * nothing.
 */
package com.telvilia.mobile.domain.vfp.widget;

import android.view.View;

import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.common.dto.widget.SubViewType;
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEventSender;
import com.telvilia.mobile.commonui.widget.list.action.ViewInnerItemListener;
import com.telvilia.mobile.commonui.widget.list.viewholder.ViewHolder;

import java.util.List;

public class CollectionDefaultViewHolder extends ViewHolder {
    private CollectionDefaultView itemView;

    public CollectionDefaultViewHolder(SubViewType dotSubViewType) {
        super(dotSubViewType);
    }

    @Override
    public void bindView(View itemView, List<ListItemEntity> entities, int position) {
        // Only a CollectionDefaultView is stored; any other view type is ignored here.
        if (itemView instanceof CollectionDefaultView) {
            this.itemView = (CollectionDefaultView) itemView;
        }
    }

    @Override
    public void bindEntityWithSender(ListItemEntity entity, ViewEventSender sender) {
        // A null entity or no captured view skips binding.
        if (entity != null && itemView != null) {
            itemView.bindEntity(entity, viewMode);
        }
    }

    /**
     * Must follow bindView. With no view held yet, the listener is dropped instead of being kept
     * for later.
     */
    public void setInnerItemClickListener(ViewInnerItemListener.ClickListener listener) {
        if (itemView != null) {
            itemView.setViewInnerItemClickListener(listener);
        }
    }
}
