/*
 * Supplies the grouped double-grid delegate and offers no container view or view holder. Listener
 * wiring goes through the delegate's own holder: bindInnerListeners reads it from the view tag,
 * passes it the click listener and leaves the second listener slot null.
 */
package com.telvilia.mobile.application.viewtype;

import android.content.Context;
import android.view.View;

import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.commonui.widget.list.action.ViewInnerItemListener;
import com.telvilia.mobile.commonui.widget.list.grid.DoubleGridGroupItemDelegate;
import com.telvilia.mobile.commonui.widget.list.viewholder.ViewHolder;
import com.telvilia.mobile.commonui.widget.list.viewtype.ListItemDelegate;
import com.telvilia.mobile.commonui.widget.list.viewtype.ViewTypeManager;

import java.util.List;

public class DoubleGridGroupAction implements ViewTypeManager.ViewTypeAction {
    @Override
    public ListItemDelegate getDelegate() {
        return new DoubleGridGroupItemDelegate();
    }

    @Override
    public View createView(ViewTypeManager.ContainerType containerType, Context context) {
        return null;
    }

    @Override
    public void bindInnerListeners(final View view, final ViewInnerItemListener.ClickListener clickListener, final ViewInnerItemListener.LongClickListener longClickListener, List<ListItemEntity> entities, int position) {
        // Only the click listener is forwarded. The long-click listener, entity list and position
        // are ignored, and a null tag or a tag of another type skips the wiring entirely.
        if (view.getTag() instanceof DoubleGridGroupItemDelegate.ViewHolder) {
            ((DoubleGridGroupItemDelegate.ViewHolder) view.getTag()).setInnerListeners(clickListener, null);
        }
    }

    @Override
    public ViewHolder<ListItemEntity> createViewHolder() {
        return null;
    }
}
