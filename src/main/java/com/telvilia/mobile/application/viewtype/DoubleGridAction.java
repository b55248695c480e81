/*
 * Handles the double-grid item type: a new DoubleGridItemDelegate renders rows, search lists get
 * ItemGridViewV2 and seller containers get SellerDoubleGridView. After binding, bindInnerListeners
 * finds the delegate's holder in the view tag. It then wires click and long-click on that holder's
 * grid view, passing along the entity at the given position.
 */
package com.telvilia.mobile.application.viewtype;

import android.content.Context;
import android.view.View;

import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.commonui.widget.list.action.ViewInnerItemListener;
import com.telvilia.mobile.commonui.widget.list.grid.DoubleGridItemDelegate;
import com.telvilia.mobile.commonui.widget.list.grid.ItemGridViewV2;
import com.telvilia.mobile.commonui.widget.list.viewholder.ViewHolder;
import com.telvilia.mobile.commonui.widget.list.viewtype.ListItemDelegate;
import com.telvilia.mobile.commonui.widget.list.viewtype.ViewTypeManager;
import com.telvilia.mobile.domain.seller.widget.collection.product.SellerDoubleGridView;

import java.util.List;

public class DoubleGridAction implements ViewTypeManager.ViewTypeAction {

    @Override
    public ListItemDelegate getDelegate() {
        return new DoubleGridItemDelegate();
    }

    @Override
    public View createView(ViewTypeManager.ContainerType containerType, Context context) {
        // Only SEARCH_LIST and SELLER are handled; every other container receives null.
        switch (containerType) {
            case SEARCH_LIST:
                return new ItemGridViewV2(context);
            case SELLER:
                return new SellerDoubleGridView(context);
        }
        return null;
    }

    @Override
    public void bindInnerListeners(final View view, final ViewInnerItemListener.ClickListener clickListener, final ViewInnerItemListener.LongClickListener longClickListener, List<ListItemEntity> entities, int position) {
        if (view.getTag() instanceof DoubleGridItemDelegate.ViewHolder) {
            final DoubleGridItemDelegate.ViewHolder holder = (DoubleGridItemDelegate.ViewHolder) view.getTag();
            // entities.get(position) requires position to be a valid index into the list the row
            // was bound from. For example, a list of 4 entities accepts positions 0 to 3, and
            // position 4 throws IndexOutOfBoundsException before any listener is set. The second
            // argument is passed as null.
            holder.getGridView().setClickEvent(clickListener, null, entities.get(position), position);

            holder.getGridView().setLongClickEvent(longClickListener);
        }
    }

    @Override
    public ViewHolder<ListItemEntity> createViewHolder() {
        return null;
    }
}
