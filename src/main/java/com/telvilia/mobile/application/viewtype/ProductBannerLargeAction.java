/*
 * Creates a ProductBannerLargeView for the three container types in the switch, and leaves the
 * delegate, view holder and listener hooks empty or null. The view from createView is the only
 * thing this action produces.
 */
package com.telvilia.mobile.application.viewtype;

import android.content.Context;
import android.view.View;

import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.commonui.widget.list.action.ViewInnerItemListener;
import com.telvilia.mobile.commonui.widget.list.viewholder.ViewHolder;
import com.telvilia.mobile.commonui.widget.list.viewtype.ListItemDelegate;
import com.telvilia.mobile.commonui.widget.list.viewtype.ViewTypeManager;
import com.telvilia.mobile.domain.search.widget.ProductBannerLargeView;

import java.util.List;

public class ProductBannerLargeAction implements ViewTypeManager.ViewTypeAction {

    @Override
    public ListItemDelegate getDelegate() {
        // Null delegate: no SubViewType is bound to this banner here.
        return null;
    }

    @Override
    public void bindInnerListeners(View view, ViewInnerItemListener.ClickListener listener, ViewInnerItemListener.LongClickListener longClickListener, List<ListItemEntity> data, int position) {

    }

    @Override
    public View createView(ViewTypeManager.ContainerType containerType, Context context) {
        // SELLER is included with the other two labels. A GRID_ITEM container, or any other type,
        // gets null instead of a banner.
        switch (containerType) {
            case COUPANG_LIST:
            case SEARCH_LIST:
            case SELLER:
                return new ProductBannerLargeView(context);
            default:
                return null;
        }
    }

    @Override
    public ViewHolder createViewHolder() {
        // Returns null; no holder is paired with this view.
        return null;
    }
}
