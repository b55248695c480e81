/*
 * Binds list entities to a MultipleLinkItemView inside a list view holder. bindView keeps the view
 * only when it is that type. Both entity methods forward to it only when the entity and the kept
 * view are non-null, so calls made before a matching bindView do nothing.
 */
package com.telvilia.mobile.commonui.widget.multiplelink;

import android.view.View;

import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.common.dto.widget.SubViewType;
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEventSender;
import com.telvilia.mobile.commonui.widget.list.viewholder.ViewHolder;

import java.util.List;

public class MultipleLinkItemViewHolder extends ViewHolder {

    public MultipleLinkItemView multipleLinkItemView;

    public MultipleLinkItemViewHolder(SubViewType subViewType) {
        super(subViewType);
    }

    @Override
    public void bindView(View view, List<ListItemEntity> list, int i) {
        if (view instanceof MultipleLinkItemView) {
            multipleLinkItemView = (MultipleLinkItemView) view;
        }
    }

    @Override
    public void bindEntityWithSender(ListItemEntity listItemEntity, ViewEventSender viewEventSender) {
        if (listItemEntity != null && multipleLinkItemView != null) {
            // This path uses bindData so the view also receives the sender; bindEntity below uses
            // updateData without one.
            multipleLinkItemView.bindData(listItemEntity, viewEventSender);
        }
    }

    @Override
    public void bindEntity(ListItemEntity listItemEntity) {
        if (listItemEntity != null && multipleLinkItemView != null) {
            multipleLinkItemView.updateData(listItemEntity);
        }
    }
}
