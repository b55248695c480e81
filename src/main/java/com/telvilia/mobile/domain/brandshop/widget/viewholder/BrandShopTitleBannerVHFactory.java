/*
 * Builds list rows for banner entities backed by a new BrandShopTitleBannerView. The holder casts
 * its itemView once in the constructor and forwards each non-null banner to the view's setData.
 */
package com.telvilia.mobile.domain.brandshop.widget.viewholder;

import android.view.View;
import android.view.ViewGroup;

import com.telvilia.mobile.common.dto.widget.BannerEntity;
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder;
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory;
import com.telvilia.mobile.domain.brandshop.widget.BrandShopTitleBannerView;

public class BrandShopTitleBannerVHFactory implements CommonViewHolderFactory<BannerEntity> {
    @Override
    public CommonViewHolder createViewHolder(ViewGroup parent) {
        return new VH(new BrandShopTitleBannerView(parent.getContext()));
    }

    private static final class VH extends CommonViewHolder<BannerEntity> {
        private final BrandShopTitleBannerView titleBannerView;

        private VH(View itemView) {
            super(itemView);
            // The cast holds because the only caller, createViewHolder, passes a
            // BrandShopTitleBannerView.
            titleBannerView = (BrandShopTitleBannerView) itemView;
        }

        @Override
        protected void bindItem(BannerEntity item) {
            // A null banner returns early, so a recycled row keeps the content of its previous
            // bind.
            if (item == null) {
                return;
            }

            titleBannerView.setData(item);
        }
    }
}
