/*
 * Wires the seller collection carousel into the list framework. It supplies a seller-list delegate
 * and a SellerCollectionCarouselViewHolder, both keyed to SELLER_COLLECTION_CAROUSEL, plus a
 * carousel view for SELLER and one other list container. The delegate and holder carry the same
 * sub-view type. A view is only created where the switch names the container.
 */
package com.telvilia.mobile.application.viewtype;

import android.content.Context;
import android.view.View;

import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.common.dto.widget.SubViewType;
import com.telvilia.mobile.commonui.widget.list.action.ViewInnerItemListener;
import com.telvilia.mobile.commonui.widget.list.viewholder.ViewHolder;
import com.telvilia.mobile.commonui.widget.list.viewtype.ListItemDelegate;
import com.telvilia.mobile.commonui.widget.list.viewtype.ViewTypeManager;
import com.telvilia.mobile.domain.seller.widget.collection.carousel.SellerCollectionCarouselView;
import com.telvilia.mobile.domain.seller.widget.collection.carousel.SellerCollectionCarouselViewHolder;
import com.telvilia.mobile.domain.seller.widget.list.SellerListItemDelegate;

import java.util.List;

public class SellerCollectionCarouselAction implements ViewTypeManager.ViewTypeAction {
    @Override
    public ListItemDelegate getDelegate() {
        return new SellerListItemDelegate(SubViewType.SELLER_COLLECTION_CAROUSEL);
    }

    @Override
    public ViewHolder createViewHolder() {
        return new SellerCollectionCarouselViewHolder(SubViewType.SELLER_COLLECTION_CAROUSEL);
    }

    /**
     * GRID_ITEM has its own case but returns null just like the default branch, so only the first
     * two case labels produce a SellerCollectionCarouselView.
     */
    @Override
    public View createView(ViewTypeManager.ContainerType type, Context context) {
        switch (type) {
            case COUPANG_LIST:
            case SELLER:
                return new SellerCollectionCarouselView(context);

            case GRID_ITEM:
                return null;

            default:
                return null;
        }
    }

    /**
     * Empty: no inner click or long-click listeners are bound for the carousel here.
     */
    @Override
    public void bindInnerListeners(View view, ViewInnerItemListener.ClickListener clickOpener,
                                   ViewInnerItemListener.LongClickListener longClickOpener,
                                   List<ListItemEntity> data, int listItemPosition) {
    }
}
