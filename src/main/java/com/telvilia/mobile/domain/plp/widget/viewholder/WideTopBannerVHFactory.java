/*
 * Supplies list rows backed by a WideTopBannerView created in code rather than inflated from a
 * layout. The holder keeps that same view cast to its concrete type. It hands every bound item,
 * along with the list's event sender, to the banner view, which does the binding.
 */
package com.telvilia.mobile.domain.plp.widget.viewholder;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.CommonListEntity;
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder;
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory;
import com.telvilia.mobile.domain.plp.widget.WideTopBannerView;

public class WideTopBannerVHFactory implements CommonViewHolderFactory<CommonListEntity> {
    @NonNull
    @Override
    public CommonViewHolder<CommonListEntity> createViewHolder(@NonNull ViewGroup parent) {
        return new WideTopBannerViewHolder(new WideTopBannerView(parent.getContext()));
    }

    private static final class WideTopBannerViewHolder extends CommonViewHolder<CommonListEntity> {
        @NonNull
        private final WideTopBannerView bannerView;

        private WideTopBannerViewHolder(@NonNull View itemView) {
            super(itemView);
            // The cast holds because the constructor is private and its only caller,
            // createViewHolder, always passes a WideTopBannerView.
            bannerView = (WideTopBannerView) itemView;
        }

        @Override
        protected void onBind(@Nullable CommonListEntity item) {
            // Items are forwarded unchanged, including null, since there is no guard at this
            // level.
            bannerView.bindEntity(item, getViewEventSender());
        }
    }}
