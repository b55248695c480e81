/*
 * Produces a SellerStoreFilterHeaderView for the seller store count entry, only when the container
 * is SELLER. The delegate and view holder are null, and no inner listeners are attached.
 */
package com.telvilia.mobile.application.viewtype;

import android.content.Context;
import android.view.View;

import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.commonui.widget.list.action.ViewInnerItemListener;
import com.telvilia.mobile.commonui.widget.list.viewholder.ViewHolder;
import com.telvilia.mobile.commonui.widget.list.viewtype.ListItemDelegate;
import com.telvilia.mobile.commonui.widget.list.viewtype.ViewTypeManager;
import com.telvilia.mobile.domain.seller.widget.SellerStoreFilterHeaderView;

import java.util.List;

public class SellerStoreCountAction implements ViewTypeManager.ViewTypeAction {
    /**
     * A null delegate and view holder mean this action contributes nothing beyond the header view.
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
     * The list and grid cases return null explicitly and the default branch returns null too, so
     * every non-SELLER container yields null.
     */
    @Override
    public View createView(ViewTypeManager.ContainerType type, Context context) {
        switch (type) {
            case SELLER:
                return new SellerStoreFilterHeaderView(context);

            case COUPANG_LIST:
            case GRID_ITEM:
                return null;

            default:
                return null;
        }
    }

    @Override
    public void bindInnerListeners(View view, ViewInnerItemListener.ClickListener clickOpener,
                                   ViewInnerItemListener.LongClickListener longClickOpener, List<ListItemEntity> data, int listItemPosition) {
    }
}
