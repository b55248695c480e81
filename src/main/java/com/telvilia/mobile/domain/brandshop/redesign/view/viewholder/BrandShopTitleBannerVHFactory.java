/*
 * Produces rows for brand shop title banners. Each holder owns a newly built
 * BrandShopTitleBannerView. On bind, the holder passes that view the banner entity together with
 * its own event handler.
 */
package com.telvilia.mobile.domain.brandshop.redesign.view.viewholder;

import android.view.View;
import android.view.ViewGroup;

import com.telvilia.mobile.common.dto.CommonListEntity;
import com.telvilia.mobile.common.dto.widget.BannerEntity;
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder;
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory;
import com.telvilia.mobile.domain.brandshop.widget.BrandShopTitleBannerView;

public class BrandShopTitleBannerVHFactory implements CommonViewHolderFactory {

    /**
     * This is a static nested class because it needs nothing from the factory.
     */
    private static final class TitleBannerViewHolder extends CommonViewHolder{

        private final BrandShopTitleBannerView bannerView;

        private TitleBannerViewHolder(View itemView) {
            super(itemView);
            // The cast holds because createViewHolder always passes a BrandShopTitleBannerView as
            // the item view.
            bannerView = (BrandShopTitleBannerView) itemView;
        }

        @Override
        protected void bind(CommonListEntity commonListEntity) {
            // Entities of any other type are skipped, so the view keeps whatever it last bound.
            if (commonListEntity instanceof BannerEntity)
                bannerView.bindData((BannerEntity)commonListEntity,getEventHandler());
        }
    }

    @Override
    public CommonViewHolder createViewHolder(ViewGroup parent) {
        return new TitleBannerViewHolder(new BrandShopTitleBannerView(parent.getContext()));
    }
}
