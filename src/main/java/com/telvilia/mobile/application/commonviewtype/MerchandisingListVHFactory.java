/*
 * Wraps a MerchandisingSectionView in a list holder. Each bind passes the item and event sender to
 * the view, applies the item's style, and then reports the entity's exposure through
 * ViewEventLogHelper. A null item is passed unchanged to all three calls.
 */
package com.telvilia.mobile.application.commonviewtype;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.commonui.widget.commonlist.log.ViewEventLogHelper;
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder;
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory;
import com.telvilia.mobile.domain.plp.widget.MerchandisingSectionView;

public class MerchandisingListVHFactory implements CommonViewHolderFactory<ListItemEntity> {

    @NonNull
    @Override
    public CommonViewHolder<ListItemEntity> createViewHolder(@NonNull ViewGroup parent) {

        return new MerchandisingListViewHolder(new MerchandisingSectionView(parent.getContext()));
    }

    private static final class MerchandisingListViewHolder extends CommonViewHolder<ListItemEntity> {

        @Override
        protected void onBind(@Nullable ListItemEntity item) {
            // The cast holds because createViewHolder is the only constructor caller. Logging
            // comes last, after the view has its data and style.
            MerchandisingSectionView merchandisingSectionView = (MerchandisingSectionView) itemView;
            merchandisingSectionView.bind(item, getViewEventSender());
            merchandisingSectionView.applyStyle(item);
            ViewEventLogHelper.logEntityExposure(getViewEventSender(), merchandisingSectionView, item);
        }

        private MerchandisingListViewHolder(@NonNull final View itemView) {
            super(itemView);
        }

    }

}
