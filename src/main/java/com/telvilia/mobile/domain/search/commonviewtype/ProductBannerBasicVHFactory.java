/*
 * Builds list view holders that show a ProductBannerEntity in a ProductBannerBasicView. Binding
 * passes no event sender to the view. Clicks on the whole view go to a listener that sends a
 * LANDING view event through the holder with the tapped view and the entity.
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
import com.telvilia.mobile.domain.search.widget.ProductBannerBasicView;

public class ProductBannerBasicVHFactory implements CommonViewHolderFactory<ProductBannerEntity> {

    @NonNull
    @Override
    public VH createViewHolder(@NonNull ViewGroup parent) {
        ProductBannerBasicView productBannerView = new ProductBannerBasicView(parent.getContext());

        return new VH(productBannerView);
    }


    private static final class VH extends CommonViewHolder<ProductBannerEntity> {

        @NonNull
        private ProductBannerBasicView view;

        private void onBannerClicked(ProductBannerEntity data, View view) {
            sendViewEvent(ViewEvent.Action.LANDING, view, data);
        }

        @Override
        protected void onBind(@Nullable ProductBannerEntity data) {
            if (data == null) return;

            // The view is bound without a sender, which leaves the whole-view listener below as
            // this holder's event path.
            view.bind(data, null);
            // The listener is replaced on every bind so that it captures the current entity, not
            // one from an earlier binding of this reused view.
            view.setOnClickListener(v -> onBannerClicked(data, v));
        }

        private VH(@NonNull ProductBannerBasicView view) {
            super(view);
            this.view = view;
        }
    }
}
