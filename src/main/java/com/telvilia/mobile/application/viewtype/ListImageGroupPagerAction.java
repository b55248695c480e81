/*
 * Provides the LIST_IMAGE_GROUP_PAGER sub view type to a ViewTypeManager: a delegate and a generic
 * BaseViewHolder keyed to that type, and an ImageGroupFullyRecyclerPagerView for the first case
 * label and SELLER containers. Each method builds a new object on every call. No inner listeners
 * are attached, so the click and long-click listeners passed to bindInnerListeners are ignored.
 */
package com.telvilia.mobile.application.viewtype;

import android.content.Context;
import android.view.View;

import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.common.dto.widget.SubViewType;
import com.telvilia.mobile.commonui.widget.list.action.ViewInnerItemListener;
import com.telvilia.mobile.commonui.widget.list.item.ImprovementListItemDelegate;
import com.telvilia.mobile.commonui.widget.list.viewholder.BaseViewHolder;
import com.telvilia.mobile.commonui.widget.list.viewholder.ViewHolder;
import com.telvilia.mobile.commonui.widget.list.viewtype.ListItemDelegate;
import com.telvilia.mobile.commonui.widget.list.viewtype.ViewTypeManager;
import com.telvilia.mobile.domain.home.main.widget.ImageGroupFullyRecyclerPagerView;

import java.util.List;

public class ListImageGroupPagerAction implements ViewTypeManager.ViewTypeAction {

    @Override
    public ListItemDelegate getDelegate() {
        return new ImprovementListItemDelegate(SubViewType.LIST_IMAGE_GROUP_PAGER);
    }

    @Override
    public ViewHolder createViewHolder() {
        // Uses the generic BaseViewHolder with the same sub view type as the delegate above.
        return new BaseViewHolder<>(SubViewType.LIST_IMAGE_GROUP_PAGER);
    }

    @Override
    public View createView(ViewTypeManager.ContainerType containerType, Context context) {
        // The first label falls through to SELLER, and both get the pager view; other containers
        // skip to the null return.
        switch (containerType) {
            case COUPANG_LIST:
            case SELLER:
                return new ImageGroupFullyRecyclerPagerView(context);
            default:
                break;
        }

        // Returned for SEARCH_LIST, GRID_ITEM and any other container, meaning this type has no
        // view there.
        return null;
    }

    @Override
    public void bindInnerListeners(View view, ViewInnerItemListener.ClickListener clickListener, ViewInnerItemListener.LongClickListener longClickListener, List<ListItemEntity> entities, int position) {
        // DO NOTHING
    }
}
