/*
 * Registers the category collection text row. getDelegate and createViewHolder share
 * SubViewType.CATEGORY_COLLECTION_TEXT, so the item match and the holder use one key. createView
 * builds a CategoryCollectionTextView for the two container types in its switch. Unlike the image
 * variant, it also serves the seller container. bindInnerListeners wires nothing.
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
import com.telvilia.mobile.domain.category.widget.CategoryCollectionTextView;

import java.util.List;

public class CategoryCollectionTextAction implements ViewTypeManager.ViewTypeAction {
    @Override
    public ListItemDelegate getDelegate() {
        // A new delegate is built on every call, with the same sub-type as the holder below.
        return new ImprovementListItemDelegate(SubViewType.CATEGORY_COLLECTION_TEXT);
    }

    @Override
    public ViewHolder createViewHolder() {
        return new BaseViewHolder<>(SubViewType.CATEGORY_COLLECTION_TEXT);
    }

    @Override
    public View createView(final ViewTypeManager.ContainerType viewType, final Context context) {
        // Fall-through gives both listed containers the text view; any other container gets null.
        switch (viewType) {
            case COUPANG_LIST:
            case SELLER:
                return new CategoryCollectionTextView(context);
            default:
                return null;
        }
    }

    /**
     * The body is empty, so the click and long-click listeners are not forwarded to the text view.
     */
    @Override
    public void bindInnerListeners(final View view, final ViewInnerItemListener.ClickListener viewClickListener,
                                   final ViewInnerItemListener.LongClickListener viewLongClickListener, List<ListItemEntity> items, final int position) {
    }
}
