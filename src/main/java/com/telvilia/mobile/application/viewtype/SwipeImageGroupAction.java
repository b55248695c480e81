/*
 * Connects the SWIPE_IMAGE_GROUP row type to the list framework. getDelegate and createViewHolder
 * share SubViewType.SWIPE_IMAGE_GROUP, and createView builds an ImageGroupFullyRecyclerPagerView
 * for the same two containers as the framed variant. Every other container type yields null. No
 * inner listeners are attached to the row.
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

public class SwipeImageGroupAction implements ViewTypeManager.ViewTypeAction {

    @Override
    public ListItemDelegate getDelegate() {
        // A new delegate is built per call, using the same SubViewType as the holder below; keep
        // them in step.
        return new ImprovementListItemDelegate(SubViewType.SWIPE_IMAGE_GROUP);
    }

    @Override
    public ViewHolder createViewHolder() {
        return new BaseViewHolder<>(SubViewType.SWIPE_IMAGE_GROUP);
    }

    /**
     * Empty: clicks and long clicks passed in are not wired to anything inside this row.
     */
    @Override
    public void bindInnerListeners(
            View view, ViewInnerItemListener.ClickListener clickListener, ViewInnerItemListener.LongClickListener longClickListener,
            List<ListItemEntity> itemList,
            int position) {

    }

    @Override
    public View createView(ViewTypeManager.ContainerType containerType, Context context) {
        // Stays null unless the container type is one of the two handled below.
        View view = null;
        switch (containerType) {
            case COUPANG_LIST:
            case SELLER:
                view = new ImageGroupFullyRecyclerPagerView(context);
                break;

            // For example, createView(GRID_ITEM, context) reaches this branch and returns null.
            default:
                break;
        }
        return view;
    }
}
