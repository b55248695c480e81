/*
 * Registers the default collection row, with a custom holder and two possible views. The delegate
 * is the generic one keyed to SubViewType.COLLECTION_DEFAULT, and the holder is a
 * CollectionDefaultViewHolder with the same key. createView picks a CollectionDefaultView for the
 * two list containers or a CollectionItemGridView for grid items. bindInnerListeners then reads
 * the holder back from the view's tag and gives it the click listener.
 */
package com.telvilia.mobile.application.viewtype;

import android.content.Context;
import android.view.View;

import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.common.dto.widget.SubViewType;
import com.telvilia.mobile.commonui.widget.list.action.ViewInnerItemListener;
import com.telvilia.mobile.commonui.widget.list.item.ImprovementListItemDelegate;
import com.telvilia.mobile.commonui.widget.list.viewholder.ViewHolder;
import com.telvilia.mobile.commonui.widget.list.viewtype.ListItemDelegate;
import com.telvilia.mobile.commonui.widget.list.viewtype.ViewTypeManager;
import com.telvilia.mobile.domain.vfp.widget.CollectionDefaultView;
import com.telvilia.mobile.domain.vfp.widget.CollectionDefaultViewHolder;
import com.telvilia.mobile.domain.vfp.widget.CollectionItemGridView;

import java.util.List;

public class CollectionDefaultAction implements ViewTypeManager.ViewTypeAction {
    @Override
    public ListItemDelegate getDelegate() {
        return new ImprovementListItemDelegate(SubViewType.COLLECTION_DEFAULT);
    }

    @Override
    public ViewHolder createViewHolder() {
        // The holder is the collection-specific class, not BaseViewHolder. bindInnerListeners
        // depends on finding this type in the view tag.
        return new CollectionDefaultViewHolder(SubViewType.COLLECTION_DEFAULT);
    }

    @Override
    public View createView(final ViewTypeManager.ContainerType viewType, final Context context) {
        // The list containers and the grid container get different view classes; search and others
        // get null.
        switch (viewType) {
            case COUPANG_LIST:
            case SELLER:
                return new CollectionDefaultView(context);
            case GRID_ITEM:
                return new CollectionItemGridView(context);
            default:
                return null;
        }
    }

    @Override
    public void bindInnerListeners(final View view, final ViewInnerItemListener.ClickListener viewClickListener,
                                   final ViewInnerItemListener.LongClickListener viewLongClickListener, List<ListItemEntity> items, final int position) {
        // The listener goes to the holder kept in the tag rather than to the view itself.
        Object tag = view.getTag();
        // Any other tag, including none, leaves the listener unset without error; the long-click
        // listener is never used.
        if (tag instanceof CollectionDefaultViewHolder) {
            CollectionDefaultViewHolder collectionDefaultViewHolder = (CollectionDefaultViewHolder) tag;
            collectionDefaultViewHolder.setInnerItemClickListener(viewClickListener);
        }
    }
}
