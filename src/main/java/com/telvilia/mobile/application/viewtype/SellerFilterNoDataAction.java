/*
 * Supplies a ListEmptyView from the common list package for the seller filter no-data entry, built
 * only for the SELLER container. No delegate, view holder or inner listener comes from this
 * action.
 */
package com.telvilia.mobile.application.viewtype;

import android.content.Context;
import android.view.View;

import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.commonui.widget.list.ListEmptyView;
import com.telvilia.mobile.commonui.widget.list.action.ViewInnerItemListener;
import com.telvilia.mobile.commonui.widget.list.viewholder.ViewHolder;
import com.telvilia.mobile.commonui.widget.list.viewtype.ListItemDelegate;
import com.telvilia.mobile.commonui.widget.list.viewtype.ViewTypeManager;

import java.util.List;

public class SellerFilterNoDataAction implements ViewTypeManager.ViewTypeAction {
    /**
     * Neither a delegate nor a view holder is supplied; the view from createView is all this
     * action returns.
     */
    @Override
    public ListItemDelegate getDelegate() {
        return null;
    }

    @Override
    public ViewHolder createViewHolder() {
        return null;
    }

    /**
     * A new ListEmptyView is built per call for SELLER; the list, grid and any other container
     * type get null.
     */
    @Override
    public View createView(ViewTypeManager.ContainerType type, Context context) {
        switch (type) {
            case SELLER:
                return new ListEmptyView(context);

            case COUPANG_LIST:
            case GRID_ITEM:
            default:
                return null;
        }
    }

    @Override
    public void bindInnerListeners(View view, ViewInnerItemListener.ClickListener clickOpener,
                                   ViewInnerItemListener.LongClickListener longClickOpener, List<ListItemEntity> data, int listItemPosition) {
    }
}
