/*
 * Supplies no delegate, no container view and no view holder to the view type manager. Its one
 * behaviour is in bindInnerListeners, which passes the click listener on to a default-item holder
 * kept as a view's tag.
 */
package com.telvilia.mobile.application.viewtype;

import android.content.Context;
import android.view.View;

import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.commonui.widget.list.action.ViewInnerItemListener;
import com.telvilia.mobile.commonui.widget.list.item.ImprovementDefaultListItemDelegate;
import com.telvilia.mobile.commonui.widget.list.viewholder.ViewHolder;
import com.telvilia.mobile.commonui.widget.list.viewtype.ListItemDelegate;
import com.telvilia.mobile.commonui.widget.list.viewtype.ViewTypeManager;

import java.util.List;

public class DefaultV3Action implements ViewTypeManager.ViewTypeAction {
    @Override
    public ListItemDelegate getDelegate() {
        return null;
    }

    @Override
    public View createView(ViewTypeManager.ContainerType containerType, Context context) {
        return null;
    }

    @Override
    public void bindInnerListeners(final View view, final ViewInnerItemListener.ClickListener clickListener, final ViewInnerItemListener.LongClickListener longClickListener, List<ListItemEntity> list, int position) {
        // The view must be non-null because getTag is called on it directly. A tag of any other
        // class, or a null tag, leaves the view without a listener; the long-click listener, list
        // and position are ignored.
        if (view.getTag() instanceof ImprovementDefaultListItemDelegate.DefaultViewHolder) {
            ((ImprovementDefaultListItemDelegate.DefaultViewHolder) view.getTag()).setClickListener(clickListener);
        }
    }

    @Override
    public ViewHolder<ListItemEntity> createViewHolder() {
        return null;
    }
}
