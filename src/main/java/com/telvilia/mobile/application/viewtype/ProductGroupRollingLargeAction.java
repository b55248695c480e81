/*
 * Registers an ImageItemRollingListItemDelegate, built with no SubViewType argument, for this view
 * type. It supplies no inner listeners, no view and no view holder, so the delegate alone carries
 * the view type.
 */
package com.telvilia.mobile.application.viewtype;

import android.content.Context;
import android.view.View;

import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.commonui.widget.list.action.ViewInnerItemListener;
import com.telvilia.mobile.commonui.widget.list.viewholder.ViewHolder;
import com.telvilia.mobile.commonui.widget.list.viewtype.ListItemDelegate;
import com.telvilia.mobile.commonui.widget.list.viewtype.ViewTypeManager;
import com.telvilia.mobile.domain.home.main.widget.viewtype.ImageItemRollingListItemDelegate;

import java.util.List;

public class ProductGroupRollingLargeAction implements ViewTypeManager.ViewTypeAction {
    @Override
    public ListItemDelegate getDelegate() {
        // A fresh delegate is returned on each call, and no sub view type is passed to its
        // constructor.
        return new ImageItemRollingListItemDelegate();
    }

    @Override
    public void bindInnerListeners(View view, ViewInnerItemListener.ClickListener listener, ViewInnerItemListener.LongClickListener longClickListener, List<ListItemEntity> data, int position) {

    }

    @Override
    public View createView(ViewTypeManager.ContainerType containerType, Context context) {
        // Returns null for every container type; this action creates no view itself.
        return null;
    }

    @Override
    public ViewHolder createViewHolder() {
        return null;
    }
}
