/*
 * Builds list view holders that show a SmallHitBannerEntity in an ExpansionResultBannerView. The
 * holder keeps no field for the view. On each bind it casts its itemView back to
 * ExpansionResultBannerView and hands it the entity and the list's event sender.
 */
package com.telvilia.mobile.domain.search.commonviewtype;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder;
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory;
import com.telvilia.mobile.domain.search.searchresultexpansion.ExpansionResultBannerView;
import com.telvilia.mobile.domain.search.searchresultexpansion.SmallHitBannerEntity;

public class SmallHitBannerVHFactory implements CommonViewHolderFactory<SmallHitBannerEntity> {
    @NonNull
    @Override
    public CommonViewHolder<SmallHitBannerEntity> createViewHolder(@NonNull ViewGroup parent) {
        final ExpansionResultBannerView expansionResultBannerView = new ExpansionResultBannerView(parent.getContext());
        return new SmallHitBannerViewHolder(expansionResultBannerView);
    }

    private static final class SmallHitBannerViewHolder extends CommonViewHolder<SmallHitBannerEntity> {

        /**
         * There is no null check here, so a null entity is passed straight to the view's bind.
         */
        @Override
        protected void onBind(@Nullable SmallHitBannerEntity data) {
            ((ExpansionResultBannerView)itemView).bind(data, getViewEventSender());
        }

        /**
         * The constructor takes a plain View, but the cast in onBind needs an
         * ExpansionResultBannerView, as createViewHolder supplies.
         */
        private SmallHitBannerViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
