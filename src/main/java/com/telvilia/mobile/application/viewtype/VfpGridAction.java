/*
 * Serves as a grid-cell view factory, like TopProductGridAction. createView builds a
 * VfpListItemGridView for the GRID_ITEM container only, while createViewHolder and getDelegate
 * return null and bindInnerListeners does nothing. Any caller that asks this action for a delegate
 * or holder receives null.
 */
package com.telvilia.mobile.application.viewtype;

import android.content.Context;
import android.view.View;

import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.commonui.widget.list.action.ViewInnerItemListener;
import com.telvilia.mobile.commonui.widget.list.viewholder.ViewHolder;
import com.telvilia.mobile.commonui.widget.list.viewtype.ListItemDelegate;
import com.telvilia.mobile.commonui.widget.list.viewtype.ViewTypeManager;
import com.telvilia.mobile.domain.vfp.widget.VfpListItemGridView;

import java.util.List;

public class VfpGridAction implements ViewTypeManager.ViewTypeAction {

    @Override
    public ViewHolder createViewHolder() {
        // Returns null; createView is the only method here that produces an object.
        return null;
    }

    @Override
    public View createView(ViewTypeManager.ContainerType containerType, Context context) {
        View view = null;
        switch (containerType) {
            // GRID_ITEM is the only handled container. For example, createView(SEARCH_LIST,
            // context) returns null.
            case GRID_ITEM:
                view = new VfpListItemGridView(context);
                break;

            default:
                break;
        }
        return view;
    }

    @Override
    public ListItemDelegate getDelegate() {
        // Returns null, so no delegate exists for this grid cell.
        return null;
    }

    /**
     * Empty: the listeners, items and position are ignored.
     */
    @Override
    public void bindInnerListeners(View view, ViewInnerItemListener.ClickListener clickListener, ViewInnerItemListener.LongClickListener longClickListener, List<ListItemEntity> itemList, int position) {

    }
}
