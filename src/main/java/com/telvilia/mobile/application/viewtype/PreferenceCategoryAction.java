/*
 * Registers a PreferenceCategoryListItemDelegate, built with no SubViewType argument, and leaves
 * everything else to that delegate. No inner listeners, view or view holder are supplied here.
 */
package com.telvilia.mobile.application.viewtype;

import android.content.Context;
import android.view.View;

import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.commonui.widget.list.action.ViewInnerItemListener;
import com.telvilia.mobile.commonui.widget.list.viewholder.ViewHolder;
import com.telvilia.mobile.commonui.widget.list.viewtype.ListItemDelegate;
import com.telvilia.mobile.commonui.widget.list.viewtype.ViewTypeManager;
import com.telvilia.mobile.domain.home.main.widget.viewtype.PreferenceCategoryListItemDelegate;

import java.util.List;

public class PreferenceCategoryAction implements ViewTypeManager.ViewTypeAction {
    @Override
    public ListItemDelegate getDelegate() {
        // A new delegate instance is created on each call, and no sub view type is passed in.
        return new PreferenceCategoryListItemDelegate();
    }

    @Override
    public void bindInnerListeners(View view, ViewInnerItemListener.ClickListener listener, ViewInnerItemListener.LongClickListener longClickListener, List<ListItemEntity> data, int position) {

    }

    @Override
    public View createView(ViewTypeManager.ContainerType containerType, Context context) {
        // Returns null whatever the container type, so the delegate is the only piece this action
        // contributes.
        return null;
    }

    @Override
    public ViewHolder createViewHolder() {
        return null;
    }
}
