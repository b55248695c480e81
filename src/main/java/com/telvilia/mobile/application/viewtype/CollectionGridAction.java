/*
 * Supplies a grid-only view for collection items. createView builds a CollectionListItemGridView
 * only when the container is a grid item and returns null otherwise. getDelegate and
 * createViewHolder both return null, and bindInnerListeners wires nothing.
 */
package com.telvilia.mobile.application.viewtype;

import android.content.Context;
import android.view.View;

import com.telvilia.mobile.application.viewtype.item.grid.CollectionListItemGridView;
import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.commonui.widget.list.action.ViewInnerItemListener;
import com.telvilia.mobile.commonui.widget.list.viewholder.ViewHolder;
import com.telvilia.mobile.commonui.widget.list.viewtype.ListItemDelegate;
import com.telvilia.mobile.commonui.widget.list.viewtype.ViewTypeManager;

import java.util.List;

public class CollectionGridAction implements ViewTypeManager.ViewTypeAction {
    @Override
    public ListItemDelegate getDelegate() {
        // No delegate is provided; callers receive null.
        return null;
    }

    @Override
    public ViewHolder createViewHolder() {
        // No holder is provided either.
        return null;
    }

    @Override
    public View createView(final ViewTypeManager.ContainerType viewType, Context context) {
        // Only the grid item container produces a view; every list container gets null.
        switch (viewType) {
            case GRID_ITEM:
                return new CollectionListItemGridView(context);
            default:
                return null;
        }
    }

    /**
     * The body is empty, so the grid view gets no listeners through this action.
     */
    @Override
    public void bindInnerListeners(final View view, final ViewInnerItemListener.ClickListener viewClickListener,
                                   final ViewInnerItemListener.LongClickListener viewLongClickListener, List<ListItemEntity> items, final int position) {
    }
}
