/*
 * Supplies the GRID_LIST row kind: an ImprovementListItemDelegate and a BaseViewHolder, both keyed
 * by GRID_LIST, plus a GridListView for two container types. No inner listener is attached.
 */
package com.telvilia.mobile.application.viewtype;

import android.content.Context;
import android.view.View;

import com.telvilia.mobile.application.viewtype.item.grid.GridListView;
import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.common.dto.widget.SubViewType;
import com.telvilia.mobile.commonui.widget.list.action.ViewInnerItemListener;
import com.telvilia.mobile.commonui.widget.list.item.ImprovementListItemDelegate;
import com.telvilia.mobile.commonui.widget.list.viewholder.BaseViewHolder;
import com.telvilia.mobile.commonui.widget.list.viewholder.ViewHolder;
import com.telvilia.mobile.commonui.widget.list.viewtype.ListItemDelegate;
import com.telvilia.mobile.commonui.widget.list.viewtype.ViewTypeManager;

import java.util.List;

public class GridListAction implements ViewTypeManager.ViewTypeAction {
    @Override
    public ListItemDelegate getDelegate() {
        return new ImprovementListItemDelegate(SubViewType.GRID_LIST);
    }

    @Override
    public ViewHolder createViewHolder() {
        // The generic BaseViewHolder is built with GRID_LIST instead of a row-specific holder
        // subclass.
        return new BaseViewHolder(SubViewType.GRID_LIST);
    }

    @Override
    public View createView(ViewTypeManager.ContainerType containerType, Context context) {
        // Two container cases share one view; every other container type falls through to null.
        switch (containerType) {
            case COUPANG_LIST:
            case SELLER:
                return new GridListView(context);
        }

        return null;
    }

    /**
     * Does nothing, so no click or long-click listener reaches the GridListView from here.
     */
    @Override
    public void bindInnerListeners(View view, ViewInnerItemListener.ClickListener listener, ViewInnerItemListener.LongClickListener longClickListener,
                                   List<ListItemEntity> items, int listPosition) {

    }
}
