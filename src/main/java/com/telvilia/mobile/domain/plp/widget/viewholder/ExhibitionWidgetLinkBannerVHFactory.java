/*
 * Builds list cells for banner entities by wrapping a newly created GoldboxBannerView. Binding
 * hands the entity, which may be null, to that view together with the holder's event sender.
 */
package com.telvilia.mobile.domain.plp.widget.viewholder;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.widget.BannerEntity;
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder;
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory;
import com.telvilia.mobile.domain.plp.widget.GoldboxBannerView;

public class ExhibitionWidgetLinkBannerVHFactory implements CommonViewHolderFactory<BannerEntity> {

    @NonNull
    @Override
    public CommonViewHolder<BannerEntity> createViewHolder(@NonNull ViewGroup parent) {

        GoldboxBannerView goldboxBannerView = new GoldboxBannerView(parent.getContext());

        return new ExhibitionWidgetLinkBannerViewHolder(goldboxBannerView);
    }

    private static final class ExhibitionWidgetLinkBannerViewHolder extends CommonViewHolder<BannerEntity> {

        private ExhibitionWidgetLinkBannerViewHolder(@NonNull View itemView) {
            super(itemView);
        }

        @Override
        protected void onBind(@Nullable BannerEntity entity) {

            // The cast holds because createViewHolder always builds this holder around a
            // GoldboxBannerView.
            GoldboxBannerView goldboxBannerView = (GoldboxBannerView) itemView;

            goldboxBannerView.bind(entity, getViewEventSender());
        }
    }
}
