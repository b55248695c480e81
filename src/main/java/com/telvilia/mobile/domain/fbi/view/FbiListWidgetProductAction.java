/*
 * Registers FbiListItemDelegate as the list delegate for its row type and passes the list's inner
 * click listener on to the row's view holder. It builds no view or holder itself, and both of
 * those factory methods return null.
 */
package com.telvilia.mobile.domain.fbi.view;

import android.content.Context;
import android.view.View;

import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.commonui.widget.list.action.ViewInnerItemListener;
import com.telvilia.mobile.commonui.widget.list.viewholder.ViewHolder;
import com.telvilia.mobile.commonui.widget.list.viewtype.ListItemDelegate;
import com.telvilia.mobile.commonui.widget.list.viewtype.ViewTypeManager;
import com.telvilia.mobile.domain.fbi.widget.FbiListItemDelegate;

import java.util.List;

public class FbiListWidgetProductAction implements ViewTypeManager.ViewTypeAction {

    @Override
    public ViewHolder createViewHolder() {
        return null;
    }

    @Override
    public View createView(ViewTypeManager.ContainerType containerType, Context context) {
        return null;
    }

    @Override
    public ListItemDelegate getDelegate() {
        return new FbiListItemDelegate();
    }

    @Override
    public void bindInnerListeners(View view, ViewInnerItemListener.ClickListener clickListener, ViewInnerItemListener.LongClickListener longClickListener, List<ListItemEntity> entities, int position) {
        // The tag holds an FbiListItemDelegate.ViewHolder only after that delegate has created or
        // reused the row, so any other view is left untouched.
        if (view.getTag() instanceof FbiListItemDelegate.ViewHolder) {
            ((FbiListItemDelegate.ViewHolder) view.getTag()).setInnerItemListener(clickListener);
        }
    }
}
