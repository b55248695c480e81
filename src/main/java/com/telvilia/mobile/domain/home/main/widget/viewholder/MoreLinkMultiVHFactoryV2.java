/*
 * Same wiring as MoreLinkMultiVHFactory but built on MultiSeeMoreItemViewV2. The view is created
 * in code, and each non-null LinkGroupEntity is bound together with the event sender before its
 * style is applied.
 */
package com.telvilia.mobile.domain.home.main.widget.viewholder;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.widget.LinkGroupEntity;
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder;
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory;
import com.telvilia.mobile.domain.home.main.widget.MultiSeeMoreItemViewV2;

public class MoreLinkMultiVHFactoryV2 implements CommonViewHolderFactory<LinkGroupEntity> {
    private static class VH extends CommonViewHolder<LinkGroupEntity> {
        @NonNull
        private MultiSeeMoreItemViewV2 seeMoreItemView;

        @Override
        protected void onBind(@Nullable LinkGroupEntity data) {
            // With null data nothing is bound or styled, so the view keeps its prior state. On
            // each non-null bind the style call follows bind.
            if (data != null) {
                seeMoreItemView.bind(data, getViewEventSender());
                seeMoreItemView.setStyle(data.getStyle());
            }
        }

        private VH(@NonNull MultiSeeMoreItemViewV2 seeMoreItemView) {
            super(seeMoreItemView);
            this.seeMoreItemView = seeMoreItemView;
        }
    }

    @NonNull
    @Override
    public VH createViewHolder(@NonNull ViewGroup parent) {
        MultiSeeMoreItemViewV2 seeMoreItemView = new MultiSeeMoreItemViewV2(parent.getContext());
        return new VH(seeMoreItemView);
    }
}
