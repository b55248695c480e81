/*
 * Provides grid cell views for the default double-grid item type, without a delegate, inner
 * listeners or view holder. SEARCH_LIST and GRID_ITEM containers both get a new ItemGridViewV2, so
 * the same cell class serves search results and plain grids.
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

import java.util.List;

public class DoubleGridDefaultAction implements ViewTypeManager.ViewTypeAction {
    @Override
    public ListItemDelegate getDelegate() {
        return null;
    }

    @Override
    public View createView(ViewTypeManager.ContainerType containerType, Context context) {
        // Both cases fall through to one constructor call. Every other container type, SELLER
        // included, reaches the null return.
        switch (containerType) {
            case SEARCH_LIST:
            case GRID_ITEM:
                return new ItemGridViewV2(context);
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
