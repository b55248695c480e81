/*
 * Connects the server-driven layout entry to the list framework through a delegate from the common
 * list item package. For the GRID_ITEM container only, it also builds a
 * ServerDrivenDoubleGridItemView. It creates no view holder and attaches no inner listeners.
 */
package com.telvilia.mobile.application.viewtype;

import android.content.Context;
import android.view.View;

import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.common.widget.ServerDrivenDoubleGridItemView;
import com.telvilia.mobile.commonui.widget.list.action.ViewInnerItemListener;
import com.telvilia.mobile.commonui.widget.list.item.MedusaListItemDelegate;
import com.telvilia.mobile.commonui.widget.list.viewholder.ViewHolder;
import com.telvilia.mobile.commonui.widget.list.viewtype.ListItemDelegate;
import com.telvilia.mobile.commonui.widget.list.viewtype.ViewTypeManager;

import java.util.List;

public class ServerDrivenLayoutAction implements ViewTypeManager.ViewTypeAction {
    /**
     * A new delegate per call; the view holder below stays null even though createView can build a
     * grid view.
     */
    @Override
    public ListItemDelegate getDelegate() {
        return new MedusaListItemDelegate();
    }

    @Override
    public ViewHolder createViewHolder() {
        return null;
    }

    /**
     * Grid is the only container that gets a view; the list container and every other type return
     * null, the reverse of the seller actions that build only for SELLER.
     */
    @Override
    public View createView(ViewTypeManager.ContainerType type, Context context) {
        switch (type) {
            case GRID_ITEM:
                return new ServerDrivenDoubleGridItemView(context);

            case COUPANG_LIST:
            default:
                return null;
        }
    }

    @Override
    public void bindInnerListeners(View view, ViewInnerItemListener.ClickListener clickOpener,
                                   ViewInnerItemListener.LongClickListener longClickOpener,
                                   List<ListItemEntity> data,
                                   int listItemPosition) {
    }
}
