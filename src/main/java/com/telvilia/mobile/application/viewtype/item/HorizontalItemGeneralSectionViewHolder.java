/*
 * Adapts a HorizontalItemGeneralSectionView to the shared list view-holder callbacks. bindView
 * keeps the view only when it has that type, and the two bind calls then forward the entity to it.
 * bindEntityWithSender sets its data, and bindEntity applies its style after the base class
 * binding. Until a matching view has been bound, both forwards do nothing.
 */
package com.telvilia.mobile.application.viewtype.item;

import android.view.View;

import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.common.dto.widget.SubViewType;
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEventSender;
import com.telvilia.mobile.commonui.widget.list.viewholder.ViewHolder;

import java.util.List;

public class HorizontalItemGeneralSectionViewHolder extends ViewHolder {
    public HorizontalItemGeneralSectionView sectionView;

    public HorizontalItemGeneralSectionViewHolder(SubViewType subViewType) {
        super(subViewType);
    }

    @Override
    public void bindView(View view, List<ListItemEntity> items, int position) {
        if (view instanceof HorizontalItemGeneralSectionView) {
            sectionView = (HorizontalItemGeneralSectionView) view;
        }
    }

    @Override
    public void bindEntityWithSender(ListItemEntity listItemEntity, ViewEventSender viewEventSender) {
        if (listItemEntity != null && sectionView != null) {
            sectionView.setData(listItemEntity);
        }
    }

    @Override
    public void bindEntity(ListItemEntity entity) {
        super.bindEntity(entity);
        if (entity != null && sectionView != null) {
            sectionView.applyStyle(entity);
        }
    }

}
