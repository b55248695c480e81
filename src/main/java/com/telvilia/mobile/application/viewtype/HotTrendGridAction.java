/*
 * Builds a HotTrendItemGridView only when asked for the GRID_ITEM container. The action has no
 * delegate and no holder, so its one working method is view creation.
 */
package com.telvilia.mobile.application.viewtype;

import android.content.Context;
import android.view.View;

import com.telvilia.mobile.application.viewtype.item.grid.HotTrendItemGridView;
import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.commonui.widget.list.action.ViewInnerItemListener;
import com.telvilia.mobile.commonui.widget.list.viewholder.ViewHolder;
import com.telvilia.mobile.commonui.widget.list.viewtype.ListItemDelegate;
import com.telvilia.mobile.commonui.widget.list.viewtype.ViewTypeManager;

import java.util.List;

public class HotTrendGridAction implements ViewTypeManager.ViewTypeAction {
    @Override
    public ListItemDelegate getDelegate() {
        // Returns null, so this action supplies no delegate that maps list items to a row.
        return null;
    }

    @Override
    public ViewHolder createViewHolder() {
        // Returns null, so no holder is provided.
        return null;
    }

    @Override
    public View createView(ViewTypeManager.ContainerType containerType, Context context) {
        // Unlike the list-row actions, the only case here is GRID_ITEM, and every other container,
        // list or seller, gets null.
        switch (containerType) {
            case GRID_ITEM:
                return new HotTrendItemGridView(context);
        }
        return null;
    }

    @Override
    public void bindInnerListeners(View view, ViewInnerItemListener.ClickListener listener, ViewInnerItemListener.LongClickListener longClickListener, List<ListItemEntity> items, int listPosition) {

    }
}
