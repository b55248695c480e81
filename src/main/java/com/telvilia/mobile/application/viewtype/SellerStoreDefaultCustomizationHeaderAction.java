/*
 * Builds the seller store's default customization header for the SELLER container only. It is a
 * SellerStoreDefaultCustomizationHeaderView from the store v2 widget package. No delegate or view
 * holder is provided, and inner listener binding does nothing.
 */
package com.telvilia.mobile.application.viewtype;

import android.content.Context;
import android.view.View;

import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.commonui.widget.list.action.ViewInnerItemListener;
import com.telvilia.mobile.commonui.widget.list.viewholder.ViewHolder;
import com.telvilia.mobile.commonui.widget.list.viewtype.ListItemDelegate;
import com.telvilia.mobile.commonui.widget.list.viewtype.ViewTypeManager;
import com.telvilia.mobile.domain.seller.store.v2.widget.SellerStoreDefaultCustomizationHeaderView;

import java.util.List;

public class SellerStoreDefaultCustomizationHeaderAction implements ViewTypeManager.ViewTypeAction {
    /**
     * Returns null, as does createViewHolder, so the header view produced by createView is this
     * action's only output.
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
     * Constructs a new header view for SELLER on each call; the other named containers share the
     * default branch and get null.
     */
    @Override
    public View createView(ViewTypeManager.ContainerType type, Context context) {
        switch (type) {
            case SELLER:
                return new SellerStoreDefaultCustomizationHeaderView(context);

            case COUPANG_LIST:
            case GRID_ITEM:
            default:
                return null;
        }
    }

    /**
     * No click or long-click listeners are attached to the header here.
     */
    @Override
    public void bindInnerListeners(View view, ViewInnerItemListener.ClickListener clickOpener,
                                   ViewInnerItemListener.LongClickListener longClickOpener,
                                   List<ListItemEntity> data,
                                   int listItemPosition) {
    }
}
