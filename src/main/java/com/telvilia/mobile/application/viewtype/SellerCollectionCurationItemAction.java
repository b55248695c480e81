/*
 * Creates the seller collection curation item view, a SellerCollectionItemView, for the SELLER
 * container only. It supplies no delegate or view holder and binds no listeners, so apart from
 * that one view every path returns null or does nothing.
 */
package com.telvilia.mobile.application.viewtype;

import android.content.Context;
import android.view.View;

import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.commonui.widget.list.action.ViewInnerItemListener;
import com.telvilia.mobile.commonui.widget.list.viewholder.ViewHolder;
import com.telvilia.mobile.commonui.widget.list.viewtype.ListItemDelegate;
import com.telvilia.mobile.commonui.widget.list.viewtype.ViewTypeManager;
import com.telvilia.mobile.domain.seller.widget.collection.item.SellerCollectionItemView;

import java.util.List;

public class SellerCollectionCurationItemAction implements ViewTypeManager.ViewTypeAction {
    /**
     * Null delegate, and createViewHolder below is null as well; this action contributes only the
     * view.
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
     * Only SELLER yields a SellerCollectionItemView; GRID_ITEM, the list container label and every
     * other type fall through to null.
     */
    @Override
    public View createView(ViewTypeManager.ContainerType type, Context context) {
        switch (type) {
            case SELLER:
                return new SellerCollectionItemView(context);

            case GRID_ITEM:
            case COUPANG_LIST:
            default:
                return null;
        }
    }

    @Override
    public void bindInnerListeners(View view, ViewInnerItemListener.ClickListener clickOpener,
                                   ViewInnerItemListener.LongClickListener longClickOpener, List<ListItemEntity> data, int listItemPosition) {
    }
}
