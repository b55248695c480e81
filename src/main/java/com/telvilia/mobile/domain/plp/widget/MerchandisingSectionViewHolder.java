/*
 * Adapts a MerchandisingSectionView to the list view holder contract, caching the view in bindView
 * and forwarding entities to it.
 */
package com.telvilia.mobile.domain.plp.widget;

import android.view.View;

import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.common.dto.widget.SubViewType;
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEventSender;
import com.telvilia.mobile.commonui.widget.list.viewholder.ViewHolder;

import java.util.List;

public class MerchandisingSectionViewHolder extends ViewHolder {
    public MerchandisingSectionView sectionView;

    public MerchandisingSectionViewHolder(SubViewType subViewType) {
        super(subViewType);
    }

    @Override
    public void bindView(View view, List<ListItemEntity> listData, int position) {
        // Other view types leave sectionView as it was; while it is null, the bind methods below
        // do nothing.
        if (view instanceof MerchandisingSectionView) {
            sectionView = (MerchandisingSectionView) view;
        }
    }

    @Override
    public void bindEntityWithSender(ListItemEntity entity, ViewEventSender sender) {
        // The sender is not used; here the entity goes to setData rather than bindEntity.
        if (entity != null && sectionView != null) {
            sectionView.setData(entity);
        }
    }

    @Override
    public void bindEntity(ListItemEntity entity) {
        // The base holder's binding runs first, then the section view's.
        super.bindEntity(entity);
        if (entity != null && sectionView != null) {
            sectionView.bindEntity(entity);
        }
    }
}
