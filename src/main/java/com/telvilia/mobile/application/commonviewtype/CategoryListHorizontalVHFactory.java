/*
 * Builds and binds horizontal category sections in the common list. The factory creates a
 * HorizontalCategorySectionView sized to full width and content height. The holder keeps a typed
 * reference to it, so each bind can pass the event sender and the LinkGroupEntity, mark the
 * entity's logging as sent, and report its exposure.
 */
package com.telvilia.mobile.application.commonviewtype;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.telvilia.mobile.application.viewtype.item.HorizontalCategorySectionView;
import com.telvilia.mobile.common.dto.widget.LinkGroupEntity;
import com.telvilia.mobile.commonui.widget.commonlist.log.ViewEventLogHelper;
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder;
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory;

public class CategoryListHorizontalVHFactory implements CommonViewHolderFactory<LinkGroupEntity> {

    @NonNull
    @Override
    public CategoryListHorizontalVHFactory.HorizontalCategoryViewHolder createViewHolder(@NonNull ViewGroup parent) {
        HorizontalCategorySectionView categoryView = new HorizontalCategorySectionView(parent.getContext());
        RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        categoryView.setLayoutParams(layoutParams);
        return new HorizontalCategoryViewHolder(categoryView);
    }

    private static final class HorizontalCategoryViewHolder extends CommonViewHolder<LinkGroupEntity> {

        @NonNull
        private HorizontalCategorySectionView categoryView;

        @Override
        protected void onBind(@Nullable LinkGroupEntity item) {
            // A null item changes nothing, so the view keeps whatever it showed from its previous
            // bind.
            if (item != null) {
                categoryView.setViewEventSender(getViewEventSender());
                categoryView.setData(item);
                // The LoggingVO is flagged as sent only when it has a logging bypass, and that
                // happens before the exposure helper runs; the helper is called either way.
                if(item.getLoggingVO() != null && item.getLoggingVO().getLoggingBypass() != null){
                    item.getLoggingVO().setLogSent(true);
                }

                ViewEventLogHelper.logEntityExposure(getViewEventSender(), categoryView, item);
            }
        }

        private HorizontalCategoryViewHolder(@NonNull final HorizontalCategorySectionView itemView) {
            super(itemView);
            categoryView = itemView;
        }
    }
}
