/*
 * Builds list view holders that show a BannerEntity in a TextDividerBannerView. On each bind the
 * holder casts its itemView back to TextDividerBannerView and passes the entity with a null
 * sender, so the row gets no event sender from the list.
 */
package com.telvilia.mobile.domain.search.commonviewtype;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.widget.BannerEntity;
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder;
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory;
import com.telvilia.mobile.domain.search.searchresultexpansion.TextDividerBannerView;

public class TextDividerBannerVHFactory implements CommonViewHolderFactory<BannerEntity> {
    @NonNull
    @Override
    public CommonViewHolder<BannerEntity> createViewHolder(@NonNull ViewGroup parent) {
        final TextDividerBannerView textDividerBannerView = new TextDividerBannerView(parent.getContext());
        return new SrpDividerBannerViewHolder(textDividerBannerView);
    }

    private static final class SrpDividerBannerViewHolder extends CommonViewHolder<BannerEntity> {

        /**
         * The entity goes to the view unchecked, so a null entity reaches its bind.
         */
        @Override
        protected void onBind(@Nullable BannerEntity data) {
            ((TextDividerBannerView)itemView).bind(data, null);
        }

        /**
         * The cast in onBind relies on this view being the TextDividerBannerView built in
         * createViewHolder.
         */
        private SrpDividerBannerViewHolder(@NonNull View itemView) {
            super(itemView);
        }


    }
}
