/*
 * Supplies the GRID_CATEGORY row kind: an ImprovementListItemDelegate for that sub view type, a
 * CategoryListItemViewHolder, and a CategoryListItemView built for two container types. The view
 * itself is also handed GRID_CATEGORY. Clicks inside the row reach whichever
 * CategoryListItemViewHolder is stored in the view's tag.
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
import com.telvilia.mobile.domain.home.main.widget.viewtype.CategoryListItemView;
import com.telvilia.mobile.domain.home.main.widget.viewtype.CategoryListItemViewHolder;

import java.util.List;

public class GridCategoryAction implements ViewTypeManager.ViewTypeAction {
    @Override
    public ListItemDelegate getDelegate() {
        return new ImprovementListItemDelegate(SubViewType.GRID_CATEGORY);
    }

    @Override
    public ViewHolder createViewHolder() {
        return new CategoryListItemViewHolder(SubViewType.LINK_GROUP);
    }

    @Override
    public View createView(ViewTypeManager.ContainerType containerType, Context context) {
        // The view receives GRID_CATEGORY along with the context. Any container other than the two
        // cases gets null.
        switch (containerType) {
            case COUPANG_LIST:
            case SELLER:
                return new CategoryListItemView(context, SubViewType.GRID_CATEGORY);
        }

        return null;
    }

    @Override
    public void bindInnerListeners(View view, ViewInnerItemListener.ClickListener listener, ViewInnerItemListener.LongClickListener longClickListener,
                                   List<ListItemEntity> items, int listPosition) {
        // Only a CategoryListItemViewHolder tag receives the click listener, through
        // setInnerItemListener. A null or different tag leaves the view as is, and the long-click
        // listener is never used.
        if (view.getTag() instanceof CategoryListItemViewHolder) {
            ((CategoryListItemViewHolder)view.getTag()).setInnerItemListener(listener);
        }
    }
}
