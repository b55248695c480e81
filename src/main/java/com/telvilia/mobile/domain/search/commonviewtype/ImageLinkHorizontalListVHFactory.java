/*
 * Builds list view holders that show a LinkGroupEntity in an ImageLinkHorizontalListView, created
 * in code at full width and wrap-content height. Each bind gives the view the list's event sender
 * and the data, marks bypass logging as sent when it is present, and then logs a view impression
 * for the row.
 */
package com.telvilia.mobile.domain.search.commonviewtype;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.telvilia.mobile.common.dto.widget.LinkGroupEntity;
import com.telvilia.mobile.commonui.widget.commonlist.log.ViewEventLogHelper;
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder;
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory;
import com.telvilia.mobile.domain.search.widget.ImageLinkHorizontalListView;

public class ImageLinkHorizontalListVHFactory implements CommonViewHolderFactory<LinkGroupEntity> {

    @NonNull
    @Override
    public VH createViewHolder(@NonNull ViewGroup parent) {
        ImageLinkHorizontalListView imageLinkHorizontalListView = new ImageLinkHorizontalListView(parent.getContext());
        imageLinkHorizontalListView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,
                RecyclerView.LayoutParams.WRAP_CONTENT));
        return new VH(imageLinkHorizontalListView);
    }


    private static final class VH extends CommonViewHolder<LinkGroupEntity> {

        @NonNull
        private ImageLinkHorizontalListView view;

        @Override
        protected void onBind(@Nullable LinkGroupEntity data) {
            if (data == null) return;
            view.setViewEventSender(getViewEventSender());
            view.setData(data);

            // The sent flag is set only when the entity carries logging data with a bypass value.
            // Without logging data, the null checks skip it.
            if (data.getLoggingVO() != null && data.getLoggingVO().getLoggingBypass() != null) {
                data.getLoggingVO().setLogSent(true);
            }

            // The impression is logged on every bind, so a row that scrolls back into view and is
            // rebound logs again.
            ViewEventLogHelper.logViewImpression(getViewEventSender(), this.itemView, data);
        }

        private VH(@NonNull ImageLinkHorizontalListView view) {
            super(view);
            this.view = view;
        }
    }
}
