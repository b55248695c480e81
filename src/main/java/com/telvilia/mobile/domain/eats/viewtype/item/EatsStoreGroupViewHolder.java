/*
 * View holder that keeps the EatsHorizontalSectionView passed to bindView and forwards each entity
 * to that view's setData in bindEntityWithSender. bindView must run first; until it does,
 * sectionView is null and entities are dropped.
 */
package com.telvilia.mobile.domain.eats.viewtype.item;

import android.view.View;

import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.common.dto.widget.SubViewType;
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEventSender;
import com.telvilia.mobile.commonui.widget.list.viewholder.ViewHolder;

import java.util.List;

public class EatsStoreGroupViewHolder extends ViewHolder {
    private EatsHorizontalSectionView sectionView;

    public EatsStoreGroupViewHolder(SubViewType subViewType) {
        super(subViewType);
    }

    @Override
    public void bindView(View rootView, List<ListItemEntity> list, int position) {
        // A root view of any other type leaves the earlier sectionView in place.
        if (rootView instanceof EatsHorizontalSectionView) {
            sectionView = (EatsHorizontalSectionView) rootView;
        }
    }

    @Override
    public void bindEntityWithSender(ListItemEntity listItemEntity, ViewEventSender viewEventSender) {
        // Null entities are skipped, and the event sender is never used.
        if (listItemEntity == null) {
            return;
        }

        if (sectionView != null) {
            sectionView.setData(listItemEntity);
        }
    }
}
