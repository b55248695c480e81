/*
 * Provides the PANORAMA_V2 sub view type's delegate and its views. Unlike most of the sibling
 * actions, it has a grid form as well as a list form. The container type decides whether a
 * PanoramaViewV2 or an ItemGridViewV2 is built. Inner listeners are not bound, and no view holder
 * is supplied.
 */
package com.telvilia.mobile.application.viewtype;

import android.content.Context;
import android.view.View;

import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.common.dto.widget.SubViewType;
import com.telvilia.mobile.commonui.widget.list.action.ViewInnerItemListener;
import com.telvilia.mobile.commonui.widget.list.grid.ItemGridViewV2;
import com.telvilia.mobile.commonui.widget.list.item.ImprovementPanoramaListItemDelegate;
import com.telvilia.mobile.commonui.widget.list.item.PanoramaViewV2;
import com.telvilia.mobile.commonui.widget.list.viewholder.ViewHolder;
import com.telvilia.mobile.commonui.widget.list.viewtype.ListItemDelegate;
import com.telvilia.mobile.commonui.widget.list.viewtype.ViewTypeManager;

import java.util.List;

public class PanoramaV2Action implements ViewTypeManager.ViewTypeAction {
    @Override
    public ListItemDelegate getDelegate() {
        return new ImprovementPanoramaListItemDelegate(SubViewType.PANORAMA_V2);
    }

    @Override
    public void bindInnerListeners(View view, ViewInnerItemListener.ClickListener listener, ViewInnerItemListener.LongClickListener longClickListener, List<ListItemEntity> data, int position) {}

    @Override
    public View createView(ViewTypeManager.ContainerType containerType, Context context) {
        // For example, SELLER falls through to the panorama view tagged PANORAMA_V2 and GRID_ITEM
        // reaches the grid view; SEARCH_LIST or any unlisted type ends at the default and yields
        // null.
        switch (containerType) {
            case COUPANG_LIST:
            case SELLER:
                return new PanoramaViewV2(context, SubViewType.PANORAMA_V2);
            case GRID_ITEM:
                return new ItemGridViewV2(context);
            default:
                return null;
        }
    }

    @Override
    public ViewHolder createViewHolder() {
        // Returns null: this type has no holder of its own, unlike the product group and
        // brand-shop actions that return a BaseViewHolder.
        return null;
    }
}
