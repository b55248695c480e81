/*
 * Contributes only an item delegate, ClpDefaultListItemDelegate. createViewHolder and createView
 * return null for every input, and bindInnerListeners attaches nothing, so this action builds no
 * view or holder of its own.
 */
package com.telvilia.mobile.application.viewtype;

import android.content.Context;
import android.view.View;

import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.commonui.widget.list.action.ViewInnerItemListener;
import com.telvilia.mobile.commonui.widget.list.viewholder.ViewHolder;
import com.telvilia.mobile.commonui.widget.list.viewtype.ListItemDelegate;
import com.telvilia.mobile.commonui.widget.list.viewtype.ViewTypeManager;
import com.telvilia.mobile.domain.vfp.widget.ClpDefaultListItemDelegate;

import java.util.List;

public class ClpDefaultAction implements ViewTypeManager.ViewTypeAction {
    @Override
    public ListItemDelegate getDelegate() {
        // A new delegate instance is built on every call.
        return new ClpDefaultListItemDelegate();
    }

    @Override
    public ViewHolder createViewHolder() {
        // No holder is built; callers receive null.
        return null;
    }

    @Override
    public View createView(ViewTypeManager.ContainerType containerType, Context context) {
        // createView ignores both the container type and the context and always returns null.
        return null;
    }

    /**
     * The body is empty, so the listeners, the list and groupPosition are not used.
     */
    @Override
    public void bindInnerListeners(View view, ViewInnerItemListener.ClickListener clickListener, ViewInnerItemListener.LongClickListener longClickListener, List<ListItemEntity> list, int groupPosition) {
    }
}
