/*
 * Builds list view holders that show a ProductBannerEntity in a ProductBannerLargeView. Each bind
 * passes the entity and the list's event sender to the view. It then sets a click listener on the
 * whole view that sends a LANDING view event with the tapped view and the entity.
 */
package com.telvilia.mobile.domain.search.commonviewtype;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.widget.ProductBannerEntity;
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEvent;
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder;
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory;
import com.telvilia.mobile.domain.search.widget.ProductBannerLargeView;

public class ProductBannerLargeVHFactory implements CommonViewHolderFactory<ProductBannerEntity> {

    @NonNull
    @Override
    public VH createViewHolder(@NonNull ViewGroup parent) {
        ProductBannerLargeView productBannerView = new ProductBannerLargeView(parent.getContext());

        return new VH(productBannerView);
    }


    private static final class VH extends CommonViewHolder<ProductBannerEntity> {

        @NonNull
        private ProductBannerLargeView view;

        private void onBannerClicked(ProductBannerEntity data, View view) {
            sendViewEvent(ViewEvent.Action.LANDING, view, data);
        }

        @Override
        protected void onBind(@Nullable ProductBannerEntity data) {
            // A null entity returns early, so the view and its click listener stay as the previous
            // bind left them.
            if (data == null) return;

            view.bind(data, getViewEventSender());
            // The listener is set again on each bind so that it holds this bind's entity.
            view.setOnClickListener(v -> onBannerClicked(data, v));
        }

        private VH(@NonNull ProductBannerLargeView view) {
            super(view);
            this.view = view;
        }
    }
}
