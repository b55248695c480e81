/*
 * Registers the category collection image row. The delegate and holder both use
 * SubViewType.CATEGORY_COLLECTION_IMAGE. createView has only one container case, which builds a
 * CategoryCollectionImageView. The seller container therefore gets null, unlike most of the
 * neighbouring actions. No inner listeners are bound.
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
import com.telvilia.mobile.domain.category.widget.CategoryCollectionImageView;

import java.util.List;

public class CategoryCollectionImageAction implements ViewTypeManager.ViewTypeAction {
    @Override
    public ListItemDelegate getDelegate() {
        // A new delegate is built on every call, keyed to the same sub-type as the holder.
        return new ImprovementListItemDelegate(SubViewType.CATEGORY_COLLECTION_IMAGE);
    }

    @Override
    public ViewHolder createViewHolder() {
        return new BaseViewHolder<>(SubViewType.CATEGORY_COLLECTION_IMAGE);
    }

    @Override
    public View createView(final ViewTypeManager.ContainerType viewType, final Context context) {
        // Only the single listed container gets a view; the seller, search and grid containers all
        // reach the default branch and get null.
        switch (viewType) {
            case COUPANG_LIST:
                return new CategoryCollectionImageView(context);
            default:
                return null;
        }
    }

    /**
     * The body is empty, so this view receives no click or long-click listener here.
     */
    @Override
    public void bindInnerListeners(final View view, final ViewInnerItemListener.ClickListener viewClickListener,
                                   final ViewInnerItemListener.LongClickListener viewLongClickListener, List<ListItemEntity> items, final int position) {
    }
}
