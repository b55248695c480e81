/*
 * Creates view holders that render a ProductBaseEntity into a MartItemView. bindItem wraps the
 * entity in DisplayItemData and copies its cover image, title highlights, price attributes, badge
 * image and rating into the view. It then installs a click listener that passes the entity and the
 * clicked view to the landing method of a lazily obtained ListItemEntityNavigator.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.viewholder;

import android.view.View;
import android.view.ViewGroup;

import com.telvilia.mobile.common.domainmodel.product.DisplayItemData;
import com.telvilia.mobile.common.dto.product.ProductBaseEntity;
import com.telvilia.mobile.common.dto.widget.ImageVO;
import com.telvilia.mobile.common.module.di.ViewHolderGetModuleExtKt;
import com.telvilia.mobile.commonui.widget.commonlist.handler.ListItemEntityNavigator;
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder;
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory;
import com.telvilia.mobile.domain.sdp.presentation.view.widget.MartItemView;

import kotlin.Lazy;

public class ProductMartItemVHFactory implements CommonViewHolderFactory<ProductBaseEntity> {
    public CommonViewHolder createViewHolder(final ViewGroup parent) {
        return new ViewHolder(new MartItemView(parent.getContext()));
    }

    public static class ViewHolder extends CommonViewHolder<ProductBaseEntity> {
        /**
         * getValue is called only inside the click handler, so the navigator is resolved on the
         * first click rather than when the holder is built.
         */
        private final Lazy<ListItemEntityNavigator> navigatorLazy = ViewHolderGetModuleExtKt.injectLazy(this, ListItemEntityNavigator.class);
        private MartItemView martItemView;

        public ViewHolder(final MartItemView view) {
            super(view);
            martItemView = view;
        }

        @Override
        protected void bindItem(final ProductBaseEntity entity) {
            // On a null entity no setter runs, so the view keeps whatever the previous binding put
            // there.
            if (entity == null) return;

            // Every value pushed into the view below is read from this wrapper, not from the
            // entity directly.
            final DisplayItemData data = new DisplayItemData(entity);

            final ImageVO image = data.getCoverImage();
            martItemView.setThumbnailImage(image);
            martItemView.setTitle(data.getHighlightList());
            martItemView.setPrice(data.getTextAttrs());
            martItemView.setBadgeImage(data.getImageOrNull());
            martItemView.setRatingInfo(data.getRating(), data.getMessage());
            // The listener is replaced on every bind, so a recycled view navigates to the entity
            // it was bound to most recently.
            martItemView.setOnItemClickListener(new MartItemView.OnItemClick() {
                public void onClicked(final View view) {
                    if (entity != null) {
                        final ListItemEntityNavigator navigator = ViewHolder.this.navigatorLazy.getValue();
                        // If the lazy lookup yields null, the click is ignored.
                        if (navigator != null) {
                            navigator.landing(entity, view);
                        }
                    }
                }
            });
        }
    }
}
