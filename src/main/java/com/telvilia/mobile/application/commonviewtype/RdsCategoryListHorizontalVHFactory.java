/*
 * Builds and binds RDS horizontal category sections. The factory sizes each new
 * RdsHorizontalCategorySectionView to full width and content height, and the holder keeps a typed
 * reference to it. On each bind the holder either shows the view and passes it the event sender,
 * data and exposure log, or hides it when the item is null.
 */
package com.telvilia.mobile.application.commonviewtype;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.telvilia.mobile.application.viewtype.item.RdsHorizontalCategorySectionView;
import com.telvilia.mobile.common.dto.widget.LinkGroupEntity;
import com.telvilia.mobile.commonui.widget.commonlist.log.ViewEventLogHelper;
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder;
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory;

public class RdsCategoryListHorizontalVHFactory implements CommonViewHolderFactory<LinkGroupEntity> {

    @NonNull
    @Override
    public RdsCategoryViewHolder createViewHolder(@NonNull ViewGroup parent) {
        RdsHorizontalCategorySectionView rdsCategoryView = new RdsHorizontalCategorySectionView(parent.getContext());
        RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        rdsCategoryView.setLayoutParams(layoutParams);
        return new RdsCategoryViewHolder(rdsCategoryView);
    }

    private static final class RdsCategoryViewHolder extends CommonViewHolder<LinkGroupEntity> {

        @NonNull
        private RdsHorizontalCategorySectionView rdsCategoryView;

        @Override
        protected void onBind(@Nullable LinkGroupEntity item) {
            // Visibility is set on every bind because holders are reused: a view hidden for a null
            // item must be shown again for the next real one.
            if (item != null) {
                rdsCategoryView.setVisibility(View.VISIBLE);
                rdsCategoryView.setViewEventSender(getViewEventSender());
                rdsCategoryView.setData(item);
                // The LoggingVO is flagged as sent only when it has a logging bypass; the exposure
                // helper is called either way.
                if (item.getLoggingVO() != null && item.getLoggingVO().getLoggingBypass() != null) {
                    item.getLoggingVO().setLogSent(true);
                }

                ViewEventLogHelper.logEntityExposure(getViewEventSender(), rdsCategoryView, item);
            } else {
                rdsCategoryView.setVisibility(View.GONE);
            }
        }

        private RdsCategoryViewHolder(@NonNull final RdsHorizontalCategorySectionView itemView) {
            super(itemView);
            rdsCategoryView = itemView;
        }
    }
}
