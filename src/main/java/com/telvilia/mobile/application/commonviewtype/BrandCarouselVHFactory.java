/*
 * Supplies list rows that show a brand carousel: the factory builds a fresh BrandCarouselView for
 * each new holder, and the holder passes every bound item, together with the list's view event
 * sender, straight to that view.
 */
package com.telvilia.mobile.application.commonviewtype;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.application.viewtype.item.BrandCarouselView;
import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder;
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory;

public class BrandCarouselVHFactory implements CommonViewHolderFactory<ListItemEntity> {

    @NonNull
    @Override
    public CommonViewHolder<ListItemEntity> createViewHolder(@NonNull ViewGroup parent) {
        return new BrandCarouselViewHolder(new BrandCarouselView(parent.getContext()));
    }

    private static final class BrandCarouselViewHolder extends CommonViewHolder<ListItemEntity> {

        @Override
        protected void onBind(@Nullable ListItemEntity item) {
            ((BrandCarouselView) itemView).bind(item, getViewEventSender());
        }

        private BrandCarouselViewHolder(@NonNull final View itemView) {
            super(itemView);
        }

    }

}
