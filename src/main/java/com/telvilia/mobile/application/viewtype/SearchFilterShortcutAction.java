/*
 * Supplies the search filter shortcut row through the shared filter-shortcut delegate. That
 * delegate is keyed by the SEARCH_FILTER_SHORTCUT sub-view type. The action creates no view holder
 * or view and binds no listeners.
 */
package com.telvilia.mobile.application.viewtype;

import android.content.Context;
import android.view.View;

import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.common.dto.widget.SubViewType;
import com.telvilia.mobile.commonui.filter.widget.FilterShortcutItemDelegate;
import com.telvilia.mobile.commonui.widget.list.action.ViewInnerItemListener;
import com.telvilia.mobile.commonui.widget.list.viewholder.ViewHolder;
import com.telvilia.mobile.commonui.widget.list.viewtype.ListItemDelegate;
import com.telvilia.mobile.commonui.widget.list.viewtype.ViewTypeManager;

import java.util.List;

public class SearchFilterShortcutAction implements ViewTypeManager.ViewTypeAction {

    /**
     * A new delegate is built on each call; passing SEARCH_FILTER_SHORTCUT ties this instance to
     * that sub-view type.
     */
    @Override
    public ListItemDelegate getDelegate() {
        return new FilterShortcutItemDelegate(SubViewType.SEARCH_FILTER_SHORTCUT);
    }

    /**
     * Null, and createView returns null for every container type regardless of the context.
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
