/*
 * Hands list entities to a PromotionHorizontalItemSectionView. bindView keeps the view only when
 * it has that type, and bindEntityWithSender then passes each non-null entity to its setData.
 * bindEntity is left to the base class, so no style call is forwarded to the section.
 */
package com.telvilia.mobile.application.viewtype.item;

import android.view.View;

import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.common.dto.widget.SubViewType;
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEventSender;
import com.telvilia.mobile.commonui.widget.list.viewholder.ViewHolder;

import java.util.List;

/**
 * 프로모션 ViewHolder
 */

public class PromotionHorizontalItemSectionViewHolder extends ViewHolder {
    public PromotionHorizontalItemSectionView sectionView;

    public PromotionHorizontalItemSectionViewHolder(SubViewType subViewType) {
        super(subViewType);
    }

    @Override
    public void bindView(View view, List<ListItemEntity> items, int position) {
        if (view instanceof PromotionHorizontalItemSectionView) {
            sectionView = (PromotionHorizontalItemSectionView) view;
        }
    }

    @Override
    public void bindEntityWithSender(ListItemEntity listItemEntity, ViewEventSender viewEventSender) {
        if (listItemEntity != null && sectionView != null) {
            sectionView.setData(listItemEntity);
        }
    }

}
