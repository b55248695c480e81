/*
 * Exposes the quick-category grid only through its list item delegate, a new one per getDelegate
 * call. The action builds no view holder and no view of its own, and it attaches no listeners.
 */
package com.telvilia.mobile.application.viewtype;

import android.content.Context;
import android.view.View;

import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.commonui.widget.list.action.ViewInnerItemListener;
import com.telvilia.mobile.commonui.widget.list.viewholder.ViewHolder;
import com.telvilia.mobile.commonui.widget.list.viewtype.ListItemDelegate;
import com.telvilia.mobile.commonui.widget.list.viewtype.ViewTypeManager;
import com.telvilia.mobile.domain.home.main.widget.viewtype.QuickCategoryGridItemListItemDelegate;

import java.util.List;

public class QuickCategoryGridAction implements ViewTypeManager.ViewTypeAction {
    @Override
    public ListItemDelegate getDelegate() {
        return new QuickCategoryGridItemListItemDelegate();
    }

    /**
     * Returns null on every call; createView below likewise returns null for every container type
     * and ignores the context.
     */
    @Override
    public ViewHolder createViewHolder() {
        return null;
    }

    @Override
    public View createView(ViewTypeManager.ContainerType type, Context context) {
        return null;
    }

    @Override
    public void bindInnerListeners(View view, ViewInnerItemListener.ClickListener clickOpener,
                                   ViewInnerItemListener.LongClickListener longClickOpener, List<ListItemEntity> data, int listItemPosition) {
    }
}
