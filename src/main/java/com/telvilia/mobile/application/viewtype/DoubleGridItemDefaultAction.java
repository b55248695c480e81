/*
 * Chooses a grid cell view per container for the default double-grid item type, with no delegate,
 * listeners or view holder. Search and grid containers share ItemGridViewV2, while seller
 * containers get their own SellerGridItemView cell. Each call builds a new view from the given
 * context.
 */
package com.telvilia.mobile.application.viewtype;

import android.content.Context;
import android.view.View;

import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.commonui.widget.list.action.ViewInnerItemListener;
import com.telvilia.mobile.commonui.widget.list.grid.ItemGridViewV2;
import com.telvilia.mobile.commonui.widget.list.viewholder.ViewHolder;
import com.telvilia.mobile.commonui.widget.list.viewtype.ListItemDelegate;
import com.telvilia.mobile.commonui.widget.list.viewtype.ViewTypeManager;
import com.telvilia.mobile.domain.seller.widget.collection.product.SellerGridItemView;

import java.util.List;

public class DoubleGridItemDefaultAction implements ViewTypeManager.ViewTypeAction {
    @Override
    public ListItemDelegate getDelegate() {
        return null;
    }

    @Override
    public View createView(ViewTypeManager.ContainerType containerType, Context context) {
        // SEARCH_LIST and GRID_ITEM fall through to the same return, SELLER takes its own branch,
        // and any container not listed gets null.
        switch (containerType) {
            case SEARCH_LIST:
            case GRID_ITEM:
                return new ItemGridViewV2(context);
            case SELLER:
                return new SellerGridItemView(context);
        }
        return null;
    }

    @Override
    public void bindInnerListeners(View view, ViewInnerItemListener.ClickListener clickListener, ViewInnerItemListener.LongClickListener longClickListener, List<ListItemEntity> entities, int position) {

    }

    @Override
    public ViewHolder<ListItemEntity> createViewHolder() {
        return null;
    }
}
