/*
 * Creates holders around a PromotionHorizontalItemSectionView. On every bind the holder gives that
 * view the list's event sender and then the item, which may be null.
 */
package com.telvilia.mobile.application.commonviewtype;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.application.viewtype.item.PromotionHorizontalItemSectionView;
import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder;
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory;

public class PromotionListHorizontalVHFactory implements CommonViewHolderFactory<ListItemEntity> {

    @NonNull
    @Override
    public CommonViewHolder<ListItemEntity> createViewHolder(@NonNull ViewGroup parent) {
        // The section view is built in code from the parent's context with no layout params set
        // here, unlike the category factories in this package, which fix width and height.
        return new PromotionListHorizontalViewHolder(new PromotionHorizontalItemSectionView(parent.getContext()));
    }

    private static final class PromotionListHorizontalViewHolder extends CommonViewHolder<ListItemEntity> {

        @Override
        protected void onBind(@Nullable ListItemEntity item) {
            ((PromotionHorizontalItemSectionView) itemView).setViewEventSender(getViewEventSender());
            ((PromotionHorizontalItemSectionView) itemView).setData(item);
        }

        private PromotionListHorizontalViewHolder(@NonNull final View itemView) {
            super(itemView);
        }
    }
}
