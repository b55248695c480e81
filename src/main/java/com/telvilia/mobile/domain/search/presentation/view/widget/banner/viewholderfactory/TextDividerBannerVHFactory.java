/*
 * Creates list view holders for divider banners, each wrapping a new TextDividerBannerView. Each
 * bind casts the item view back to TextDividerBannerView and passes it the BannerEntity.
 */
package com.telvilia.mobile.domain.search.presentation.view.widget.banner.viewholderfactory;

import android.view.View;
import android.view.ViewGroup;

import com.telvilia.mobile.common.dto.widget.BannerEntity;
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder;
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory;
import com.telvilia.mobile.domain.search.presentation.view.widget.banner.TextDividerBannerView;

public class TextDividerBannerVHFactory implements CommonViewHolderFactory<BannerEntity> {
    private static final class SrpDividerBannerViewHolder extends CommonViewHolder<BannerEntity> {
        @Override
        protected void bindItem(BannerEntity entity) {
            ((TextDividerBannerView) itemView).setData(entity);
        }

        private SrpDividerBannerViewHolder(View view) {
            super(view);
        }
    }

    @Override
    public CommonViewHolder createViewHolder(ViewGroup viewParent) {
        // Each holder owns a fresh view built with the parent's context.
        return new SrpDividerBannerViewHolder(new TextDividerBannerView(viewParent.getContext()));
    }
}
