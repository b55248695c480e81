/*
 * Builds list view holders that show a BrandShopBannerEntity in an RdsBrandShopBannerView. The
 * view is bound without an event sender. A click on the whole view first sends a LANDING view
 * event, then logs an item click through ViewEventLogHelper.
 */
package com.telvilia.mobile.domain.search.commonviewtype;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEvent;
import com.telvilia.mobile.commonui.widget.commonlist.eventhandler.TrackingEventHandler;
import com.telvilia.mobile.commonui.widget.commonlist.log.ViewEventLogHelper;
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder;
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory;
import com.telvilia.mobile.domain.search.brandshopbanner.RdsBrandShopBannerView;
import com.telvilia.mobile.domain.search.dto.BrandShopBannerEntity;

public class RdsBrandShopBannerVHFactory implements CommonViewHolderFactory<BrandShopBannerEntity> {

    @NonNull
    @Override
    public VH createViewHolder(@NonNull ViewGroup parent) {
        RdsBrandShopBannerView brandShopBannerView = new RdsBrandShopBannerView(parent.getContext());

        return new VH(brandShopBannerView);
    }


    private static final class VH extends CommonViewHolder<BrandShopBannerEntity> {

        @NonNull
        private RdsBrandShopBannerView view;

        private void onBannerClicked(BrandShopBannerEntity data, View view) {
            sendViewEvent(ViewEvent.Action.LANDING, view, data);
            // The click log is tagged as ITEM and passes null as the third argument. The position
            // it carries is read when the tap happens, not when the row was bound.
            ViewEventLogHelper.logItemClick(getViewEventSender(), view, null, data, TrackingEventHandler.InnerViewType.ITEM, getBoundPosition());
        }

        @Override
        protected void onBind(@Nullable BrandShopBannerEntity data) {
            if (data == null) return;

            // No sender is given to the view, so the listener below is where this holder reports
            // clicks.
            view.bind(data, null);
            // The listener is replaced on each bind, so a reused holder logs the entity it
            // currently shows.
            view.setOnClickListener(v -> onBannerClicked(data, v));
        }

        private VH(@NonNull RdsBrandShopBannerView view) {
            super(view);
            this.view = view;
        }
    }
}
