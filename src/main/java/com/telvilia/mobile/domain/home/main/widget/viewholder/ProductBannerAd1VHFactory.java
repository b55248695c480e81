/*
 * Factory that creates a ProductBannerAD1View in code and wraps it in a holder for
 * ProductBannerEntity items.
 */
package com.telvilia.mobile.domain.home.main.widget.viewholder;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.widget.ProductBannerEntity;
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder;
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory;
import com.telvilia.mobile.domain.home.main.widget.viewtype.ProductBannerAD1View;

public class ProductBannerAd1VHFactory implements CommonViewHolderFactory<ProductBannerEntity> {

    @NonNull
    @Override
    public CommonViewHolder<ProductBannerEntity> createViewHolder(@NonNull ViewGroup parent) {
        ProductBannerAD1View adView = new ProductBannerAD1View(parent.getContext());
        return new VH(adView);
    }

    /**
     * Private and final, so instances come only from createViewHolder.
     */
    private static final class VH extends CommonViewHolder<ProductBannerEntity> {

        @NonNull
        private ProductBannerAD1View bannerView;

        private VH(@NonNull ProductBannerAD1View bannerView) {
            super(bannerView);
            this.bannerView = bannerView;
        }

        @Override
        protected void onBind(@Nullable ProductBannerEntity data) {
            // Unlike most holders here there is no null check: the entity, possibly null, and the
            // event sender go straight to bind, leaving null handling to the view.
            bannerView.bind(data, getViewEventSender());
        }
    }
}
