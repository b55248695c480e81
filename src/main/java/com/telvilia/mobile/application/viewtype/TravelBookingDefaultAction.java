/*
 * Does the reverse of the grid-cell actions. Only getDelegate returns something, a new
 * TravelBookingDefaultListItemDelegate, while createViewHolder and createView return null for
 * every input. No listeners are bound.
 */
package com.telvilia.mobile.application.viewtype;

import android.content.Context;
import android.view.View;

import com.telvilia.mobile.application.viewtype.item.TravelBookingDefaultListItemDelegate;
import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.commonui.widget.list.action.ViewInnerItemListener;
import com.telvilia.mobile.commonui.widget.list.viewholder.ViewHolder;
import com.telvilia.mobile.commonui.widget.list.viewtype.ListItemDelegate;
import com.telvilia.mobile.commonui.widget.list.viewtype.ViewTypeManager;

import java.util.List;

public class TravelBookingDefaultAction implements ViewTypeManager.ViewTypeAction {

    @Override
    public ViewHolder createViewHolder() {
        // Returns null; no BaseViewHolder is made for this type.
        return null;
    }

    @Override
    public View createView(ViewTypeManager.ContainerType containerType, Context context) {
        // Returns null for every container type, ignoring both arguments.
        return null;
    }

    @Override
    public ListItemDelegate getDelegate() {
        // Builds a new delegate each call; it is a class specific to this type rather than the
        // shared ImprovementListItemDelegate.
        return new TravelBookingDefaultListItemDelegate();
    }

    /**
     * Empty: the listeners and items passed in are not used.
     */
    @Override
    public void bindInnerListeners(View view, ViewInnerItemListener.ClickListener clickListener,
                                   ViewInnerItemListener.LongClickListener longClickListener, List<ListItemEntity> itemList, int position) {

    }
}
