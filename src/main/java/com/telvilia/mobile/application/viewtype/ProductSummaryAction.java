/*
 * Provides a view only for grid containers: ProductSummaryItemGridView when the container type is
 * GRID_ITEM. The delegate and the view holder are null, and listener binding is empty, so this
 * type has no list-row form here.
 */
package com.telvilia.mobile.application.viewtype;

import android.content.Context;
import android.view.View;

import com.telvilia.mobile.application.viewtype.item.grid.ProductSummaryItemGridView;
import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.commonui.widget.list.action.ViewInnerItemListener;
import com.telvilia.mobile.commonui.widget.list.viewholder.ViewHolder;
import com.telvilia.mobile.commonui.widget.list.viewtype.ListItemDelegate;
import com.telvilia.mobile.commonui.widget.list.viewtype.ViewTypeManager;

import java.util.List;

public class ProductSummaryAction implements ViewTypeManager.ViewTypeAction {
    @Override
    public ListItemDelegate getDelegate() {
        // Null delegate: this action's only output is the grid view.
        return null;
    }

    @Override
    public void bindInnerListeners(View view, ViewInnerItemListener.ClickListener listener, ViewInnerItemListener.LongClickListener longClickListener, List<ListItemEntity> data, int position) {

    }

    @Override
    public View createView(ViewTypeManager.ContainerType containerType, Context context) {
        // GRID_ITEM is the single case; list, search-list, seller and any other container type all
        // reach the default and get null.
        switch (containerType) {
            case GRID_ITEM:
                return new ProductSummaryItemGridView(context);
            default:
                return null;
        }
    }

    @Override
    public ViewHolder createViewHolder() {
        // Returns null, so no holder accompanies the grid view.
        return null;
    }
}
