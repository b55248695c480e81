/*
 * Connects the PD_LINK_BUTTON sub view type to a LinkMoreButtonDelegate. When a row is bound, the
 * list's click listener is handed to the delegate's view holder, which is read from the view's
 * tag. This action builds neither a view nor a holder, so both factory methods return null.
 */
package com.telvilia.mobile.application.viewtype;

import android.content.Context;
import android.view.View;

import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.common.dto.widget.SubViewType;
import com.telvilia.mobile.commonui.widget.list.action.ViewInnerItemListener;
import com.telvilia.mobile.commonui.widget.list.item.LinkMoreButtonDelegate;
import com.telvilia.mobile.commonui.widget.list.viewholder.ViewHolder;
import com.telvilia.mobile.commonui.widget.list.viewtype.ListItemDelegate;
import com.telvilia.mobile.commonui.widget.list.viewtype.ViewTypeManager;

import java.util.List;

public class PdLinkButtonAction implements ViewTypeManager.ViewTypeAction {
    @Override
    public ListItemDelegate getDelegate() {
        return new LinkMoreButtonDelegate(SubViewType.PD_LINK_BUTTON);
    }

    @Override
    public void bindInnerListeners(View view, ViewInnerItemListener.ClickListener listener, ViewInnerItemListener.LongClickListener longClickListener, List<ListItemEntity> data, int position) {
        // The tag must already hold a LinkMoreButtonDelegate.ViewHolder. A null tag fails
        // instanceof just like a holder of another class, and both cases return early with nothing
        // attached. This also guards the cast below from a ClassCastException.
        if (!(view.getTag() instanceof LinkMoreButtonDelegate.ViewHolder)) {
            return;
        }
        final LinkMoreButtonDelegate.ViewHolder holder = (LinkMoreButtonDelegate.ViewHolder) view.getTag();
        // Only the click listener is forwarded; the long-click listener, data and position are
        // ignored.
        holder.setClickListener(listener);
    }

    @Override
    public View createView(ViewTypeManager.ContainerType containerType, Context context) {
        return null;
    }

    @Override
    public ViewHolder createViewHolder() {
        return null;
    }
}
