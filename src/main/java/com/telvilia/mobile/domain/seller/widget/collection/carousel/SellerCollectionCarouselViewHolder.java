/*
 * Adapts SellerCollectionCarouselView to the list framework's ViewHolder: bindView keeps the view
 * only if it is a carousel view, and bindEntityWithSender forwards only group entities to it, so
 * any other pairing is silently skipped.
 */
package com.telvilia.mobile.domain.seller.widget.collection.carousel;

import android.view.View;

import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.common.dto.widget.SubViewType;
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEventSender;
import com.telvilia.mobile.commonui.widget.list.viewholder.ViewHolder;
import com.telvilia.mobile.domain.seller.dto.SellerCollectionGroupEntity;

import java.util.List;

public class SellerCollectionCarouselViewHolder extends ViewHolder {
    public SellerCollectionCarouselView carouselView;

    public SellerCollectionCarouselViewHolder(SubViewType subViewType) {
        super(subViewType);
    }

    @Override
    public void bindView(View view, List<ListItemEntity> entityList, int viewType) {
        if (view instanceof SellerCollectionCarouselView) {
            carouselView = (SellerCollectionCarouselView) view;
        }
    }

    @Override
    public void bindEntityWithSender(ListItemEntity itemEntity, ViewEventSender eventSender) {
        if (carouselView != null && itemEntity instanceof SellerCollectionGroupEntity) {
            carouselView.bindEntityWithSender(((SellerCollectionGroupEntity) itemEntity), eventSender);
        }
    }
}
