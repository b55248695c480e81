/*
 * Supplies what a ViewTypeManager needs to show the LINK_GROUP_MULTI_GRID sub view type: a
 * delegate and a generic view holder, both keyed to that type, and a LinkGroupGridView for the
 * containers that support it. Each method builds a fresh object per call, so no state is shared
 * between calls or instances. bindInnerListeners attaches nothing, so the click and long-click
 * listeners passed in go unused for this type.
 */
package com.telvilia.mobile.application.viewtype;

import android.content.Context;
import android.view.View;

import com.telvilia.mobile.application.viewtype.item.LinkGroupGridView;
import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.common.dto.widget.SubViewType;
import com.telvilia.mobile.commonui.widget.list.action.ViewInnerItemListener;
import com.telvilia.mobile.commonui.widget.list.item.ImprovementListItemDelegate;
import com.telvilia.mobile.commonui.widget.list.viewholder.BaseViewHolder;
import com.telvilia.mobile.commonui.widget.list.viewholder.ViewHolder;
import com.telvilia.mobile.commonui.widget.list.viewtype.ListItemDelegate;
import com.telvilia.mobile.commonui.widget.list.viewtype.ViewTypeManager;

import java.util.List;

public class LinkGroupMultiGridAction implements ViewTypeManager.ViewTypeAction {

    @Override
    public ListItemDelegate getDelegate() {
        // Uses the same SubViewType as createViewHolder, so the delegate and the holder describe
        // one row type.
        return new ImprovementListItemDelegate(SubViewType.LINK_GROUP_MULTI_GRID);
    }

    @Override
    public ViewHolder createViewHolder() {
        return new BaseViewHolder<>(SubViewType.LINK_GROUP_MULTI_GRID);
    }

    @Override
    public View createView(ViewTypeManager.ContainerType containerType, Context context) {
        // The first case label falls through to SELLER, so both get the same view; any other
        // container, SEARCH_LIST included, breaks out to the null return.
        switch (containerType) {
            case COUPANG_LIST:
            case SELLER:
                return new LinkGroupGridView(context);
            default:
                break;
        }

        // Null means this row type has no view in the given container, so callers must allow for
        // it.
        return null;
    }

    @Override
    public void bindInnerListeners(View view, ViewInnerItemListener.ClickListener clickListener, ViewInnerItemListener.LongClickListener longClickListener, List<ListItemEntity> entities, int position) {
        // DO NOTHING
    }
}
