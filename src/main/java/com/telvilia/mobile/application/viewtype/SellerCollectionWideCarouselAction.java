/*
 * Creates a SellerCollectionCarouselView for the wide carousel entry, but only in the SELLER
 * container. Unlike the regular carousel action, it returns no delegate and no view holder, and it
 * binds no inner listeners.
 */
package com.telvilia.mobile.application.viewtype;

import android.content.Context;
import android.view.View;

import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.commonui.widget.list.action.ViewInnerItemListener;
import com.telvilia.mobile.commonui.widget.list.viewholder.ViewHolder;
import com.telvilia.mobile.commonui.widget.list.viewtype.ListItemDelegate;
import com.telvilia.mobile.commonui.widget.list.viewtype.ViewTypeManager;
import com.telvilia.mobile.domain.seller.widget.collection.carousel.SellerCollectionCarouselView;

import java.util.List;

public class SellerCollectionWideCarouselAction implements ViewTypeManager.ViewTypeAction {
    /**
     * Null here and in createViewHolder, so the carousel view class is used without the holder and
     * delegate that the regular carousel action pairs with it.
     */
    @Override
    public ListItemDelegate getDelegate() {
        return null;
    }

    @Override
    public ViewHolder createViewHolder() {
        return null;
    }

    /**
     * SELLER is the sole case that builds a view; the list and grid containers fall through to the
     * default null.
     */
    @Override
    public View createView(ViewTypeManager.ContainerType type, Context context) {
        switch (type) {
            case SELLER:
                return new SellerCollectionCarouselView(context);

            case COUPANG_LIST:
            case GRID_ITEM:
            default:
                return null;
        }
    }

    @Override
    public void bindInnerListeners(View view, ViewInnerItemListener.ClickListener clickOpener,
                                   ViewInnerItemListener.LongClickListener longClickOpener, List<ListItemEntity> data, int listItemPosition) {
    }
}
