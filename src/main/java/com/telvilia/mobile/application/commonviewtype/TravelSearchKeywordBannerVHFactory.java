/*
 * Gives the common list a view holder for travel search keyword banner entities: createViewHolder
 * builds a TravelSearchKeywordBannerView from the parent's context and wraps it in VH. VH keeps
 * that view, so each bindData call can fill it and attach a click handler. A tap sends a LANDING
 * view event, then an event log built from the entity's logging value.
 */
package com.telvilia.mobile.application.commonviewtype;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.application.viewtype.item.TravelSearchKeywordBannerView;
import com.telvilia.mobile.common.dto.search.TravelSearchKeywordBannerEntity;
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEvent;
import com.telvilia.mobile.commonui.widget.commonlist.log.ViewEventLogHelper;
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder;
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory;

public class TravelSearchKeywordBannerVHFactory implements CommonViewHolderFactory<TravelSearchKeywordBannerEntity> {

    @NonNull
    @Override
    public VH createViewHolder(@NonNull ViewGroup parent) {
        TravelSearchKeywordBannerView view = new TravelSearchKeywordBannerView(parent.getContext());
        return new VH(view);
    }

    private static final class VH extends CommonViewHolder<TravelSearchKeywordBannerEntity> {

        @NonNull
        private TravelSearchKeywordBannerView bannerView;

        private VH(@NonNull TravelSearchKeywordBannerView bannerView) {
            super(bannerView);
            this.bannerView = bannerView;
        }

        @Override
        protected void bindData(@Nullable final TravelSearchKeywordBannerEntity data) {
            // A null entity returns early, so a recycled view keeps the content and click listener
            // left by its previous bind.
            if (data == null) {
                return;
            }

            bannerView.bind(data, null);
            // The listener is replaced on every bind and captures this bind's entity, so a tap
            // reports the item the view currently shows.
            bannerView.setOnClickListener(v -> onLandingClick(data, v));
        }

        private void onLandingClick(TravelSearchKeywordBannerEntity data, View v) {
            sendViewEvent(ViewEvent.Action.LANDING, v, data);
            ViewEventLogHelper.sendEventLog(getEventSender(), v, data.getLoggingVO());
        }
    }
}
