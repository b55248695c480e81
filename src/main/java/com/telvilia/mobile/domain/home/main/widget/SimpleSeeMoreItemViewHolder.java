/*
 * A list view holder for the single see-more row. bindView keeps the view when it is a
 * SimpleSeeMoreItemView, and bindEntity and applyGroupStyle then pass the entity's data and style
 * to it. Both do nothing while no such view has been kept.
 */
package com.telvilia.mobile.domain.home.main.widget;

import android.view.View;

import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.common.dto.widget.LinkEntity;
import com.telvilia.mobile.common.dto.widget.SubViewType;
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEventSender;
import com.telvilia.mobile.commonui.widget.list.viewholder.ViewHolder;

import java.util.List;

public class SimpleSeeMoreItemViewHolder extends ViewHolder {
    private SimpleSeeMoreItemView itemView;

    public SimpleSeeMoreItemViewHolder(final SubViewType viewType) {
        super(viewType);
    }

    @Override
    public void bindView(View view, List<ListItemEntity> items, int position) {
        // Any other view type leaves the previously kept view unchanged.
        if (view instanceof SimpleSeeMoreItemView) {
            itemView = (SimpleSeeMoreItemView) view;
        }
    }

    @Override
    public void bindEntity(ListItemEntity listItemEntity, ViewEventSender sender) {
        if (listItemEntity != null && itemView != null) {
            itemView.setData(listItemEntity);
        }
    }

    @Override
    public void applyGroupStyle(ListItemEntity listItemEntity) {
        super.applyGroupStyle(listItemEntity);
        if (listItemEntity != null && itemView != null) {
            // The cast needs a LinkEntity, and any other non-null entity throws
            // ClassCastException.
            itemView.setStyle(((LinkEntity) listItemEntity).getStyle());
        }
    }
}
