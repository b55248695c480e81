/*
 * Supplies view holders that show one product as a mart item card. On bind, the entity is wrapped
 * in DisplayItemData, and its thumbnail, title, price, badge, rating average and rating count are
 * pushed into the view. A click on the card sends a LANDING view event carrying the clicked view
 * and the bound entity.
 */
package com.telvilia.mobile.domain.sdp.widget.viewholder;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.domainmodel.product.DisplayItemData;
import com.telvilia.mobile.common.dto.product.ProductBaseEntity;
import com.telvilia.mobile.common.dto.widget.ImageVO;
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEvent;
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder;
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory;
import com.telvilia.mobile.domain.sdp.widget.MartItemView;

public class ProductMartItemVHFactory implements CommonViewHolderFactory<ProductBaseEntity> {
    @NonNull
    @Override
    public CommonViewHolder<ProductBaseEntity> createViewHolder(@NonNull ViewGroup parent) {
        return new ViewHolder(new MartItemView(parent.getContext()));
    }

    public static class ViewHolder extends CommonViewHolder<ProductBaseEntity> {
        private MartItemView martItemView;

        public ViewHolder(MartItemView itemView) {
            super(itemView);
            martItemView = itemView;
        }

        @Override
        protected void bindData(@Nullable ProductBaseEntity item) {
            // A null item leaves the view exactly as the previous bind left it.
            if (item == null) {
                return;
            }
            DisplayItemData data = new DisplayItemData(item);
            ImageVO imageVO = data.getThumbnailImage();
            martItemView.setThumbnailImage(imageVO);
            martItemView.setTitle(data.getTitle());
            martItemView.setPrice(data.getPrice());
            martItemView.setBadgeImage(data.getBadgeImage());
            martItemView.setRatingInfo(data.getRatingAverage(), data.getRatingCount());

            // The listener is replaced on every bind, so a click always reports the entity bound
            // most recently.
            martItemView.setOnItemClickListener(new MartItemView.OnItemClick() {
                @Override
                public void onItemClick(View v) {
                    if (item != null) {
                        dispatchViewEvent(ViewEvent.Action.LANDING, v, item);
                    }
                }
            });
        }
    }
}
