/*
 * Supplies grid item views for a list's view-type system: it creates FbiItemGridView instances and
 * hands them the list's click listener, while providing no view holder or delegate.
 */
package com.telvilia.mobile.domain.fbi.view;

import android.content.Context;
import android.view.View;

import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.commonui.widget.list.action.ViewInnerItemListener;
import com.telvilia.mobile.commonui.widget.list.viewholder.ViewHolder;
import com.telvilia.mobile.commonui.widget.list.viewtype.ListItemDelegate;
import com.telvilia.mobile.commonui.widget.list.viewtype.ViewTypeManager;

import java.util.List;

public class FbiGridWidgetProductAction implements ViewTypeManager.ViewTypeAction {
    @Override
    public View createView(ViewTypeManager.ContainerType containerType, Context context) {
        return new FbiItemGridView(context);
    }

    @Override
    public ViewHolder createViewHolder() {
        // No holder is supplied for this view type.
        return null;
    }

    @Override
    public void bindInnerListeners(View view, ViewInnerItemListener.ClickListener clickListener, ViewInnerItemListener.LongClickListener longClickListener, List<ListItemEntity> entities, int index) {
        // Only FbiItemGridView receives listeners; other views are left untouched, and null
        // replaces the long-click listener, so only clicks are wired.
        if (view instanceof FbiItemGridView) {
            ((FbiItemGridView) view).setListeners(clickListener, null);
        }
    }

    @Override
    public ListItemDelegate getDelegate() {
        return null;
    }
}
