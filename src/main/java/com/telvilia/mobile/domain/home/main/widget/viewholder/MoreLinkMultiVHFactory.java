/*
 * Factory that creates a MultiSeeMoreItemView in code for LinkGroupEntity items. Binding passes
 * the entity and the holder's event sender to the view, then applies the entity's style.
 */
package com.telvilia.mobile.domain.home.main.widget.viewholder;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.widget.LinkGroupEntity;
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder;
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory;
import com.telvilia.mobile.domain.home.main.widget.MultiSeeMoreItemView;

public class MoreLinkMultiVHFactory implements CommonViewHolderFactory<LinkGroupEntity> {
    private static class VH extends CommonViewHolder<LinkGroupEntity> {
        @NonNull
        private MultiSeeMoreItemView seeMoreItemView;

        @Override
        protected void onBind(@Nullable LinkGroupEntity data) {
            // A null entity skips both calls, so a recycled holder keeps what it showed before. On
            // each non-null bind, bind runs before setStyle.
            if (data != null) {
                seeMoreItemView.bind(data, getViewEventSender());
                seeMoreItemView.setStyle(data.getStyle());
            }
        }

        private VH(@NonNull MultiSeeMoreItemView seeMoreItemView) {
            super(seeMoreItemView);
            this.seeMoreItemView = seeMoreItemView;
        }
    }

    @Override
    @NonNull
    public VH createViewHolder(@NonNull ViewGroup parent) {
        MultiSeeMoreItemView seeMoreItemView = new MultiSeeMoreItemView(parent.getContext());
        return new VH(seeMoreItemView);
    }
}
