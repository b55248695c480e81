/*
 * Builds list view holders that show a ProductBannerEntity in a ProductBannerAdMarkRightView.
 * Binding cancels the view's animation, binds the entity with the list's event sender and sets a
 * click listener. That listener sends a LANDING view event with the tapped view and the entity.
 * Recycling the holder cancels the animation as well.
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
import com.telvilia.mobile.domain.search.widget.ProductBannerAdMarkRightView;

public class ProductBannerAdMarkRightVHFactory implements CommonViewHolderFactory<ProductBannerEntity> {

    @NonNull
    @Override
    public VH createViewHolder(@NonNull ViewGroup parent) {
        ProductBannerAdMarkRightView productBannerView = new ProductBannerAdMarkRightView(parent.getContext());

        return new VH(productBannerView);
    }


    private static final class VH extends CommonViewHolder<ProductBannerEntity> {

        @NonNull
        private ProductBannerAdMarkRightView view;

        private void onBannerClicked(ProductBannerEntity data, View view) {
            sendViewEvent(ViewEvent.Action.LANDING, view, data);
        }

        @Override
        public void onRecycled() {
            super.onRecycled();
            // Cancels the animation when the holder is recycled, so it stops on a view that is
            // waiting for reuse.
            view.cancelAnimation();
        }

        @Override
        protected void onBind(@Nullable ProductBannerEntity data) {
            if (data == null) return;
            // Cancels again before binding, because a reused view may still be animating for its
            // previous entity.
            view.cancelAnimation();

            view.bind(data, getViewEventSender());
            view.setOnClickListener(v -> onBannerClicked(data, v));
        }

        private VH(@NonNull ProductBannerAdMarkRightView view) {
            super(view);
            this.view = view;
        }
    }
}
