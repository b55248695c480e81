/*
 * Registers the default rental-car list entry by returning a new
 * TravelRentalCarDefaultListItemDelegate on each getDelegate call. This action supplies no view
 * holder, view or inner listener.
 */
package com.telvilia.mobile.application.viewtype;

import android.content.Context;
import android.view.View;

import com.telvilia.mobile.application.viewtype.item.TravelRentalCarDefaultListItemDelegate;
import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.commonui.widget.list.action.ViewInnerItemListener;
import com.telvilia.mobile.commonui.widget.list.viewholder.ViewHolder;
import com.telvilia.mobile.commonui.widget.list.viewtype.ListItemDelegate;
import com.telvilia.mobile.commonui.widget.list.viewtype.ViewTypeManager;

import java.util.List;

public class RentalCarDefaultAction implements ViewTypeManager.ViewTypeAction {

    @Override
    public ListItemDelegate getDelegate() {

        return new TravelRentalCarDefaultListItemDelegate();
    }

    /**
     * Null on every call, and createView below returns null for any container type, so this action
     * produces no view of its own.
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
