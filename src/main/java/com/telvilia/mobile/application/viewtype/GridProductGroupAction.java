/*
 * Supplies the GRID_PRODUCT_GROUP row kind: an ImprovementListItemDelegate and a BaseViewHolder
 * keyed by that value, and a GridProductGroupView built for two container types. Listener binding
 * is empty.
 */
package com.telvilia.mobile.application.viewtype;

import android.content.Context;
import android.view.View;

import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.common.dto.widget.SubViewType;
import com.telvilia.mobile.commonui.widget.list.action.ViewInnerItemListener;
import com.telvilia.mobile.commonui.widget.list.item.ImprovementListItemDelegate;
import com.telvilia.mobile.commonui.widget.list.viewholder.BaseViewHolder;
import com.telvilia.mobile.commonui.widget.list.viewholder.ViewHolder;
import com.telvilia.mobile.commonui.widget.list.viewtype.ListItemDelegate;
import com.telvilia.mobile.commonui.widget.list.viewtype.ViewTypeManager;
import com.telvilia.mobile.domain.plp.widget.GridProductGroupView;

import java.util.List;

public class GridProductGroupAction implements ViewTypeManager.ViewTypeAction {
    @Override
    public ListItemDelegate getDelegate() {
        return new ImprovementListItemDelegate(SubViewType.GRID_PRODUCT_GROUP);
    }

    @Override
    public ViewHolder createViewHolder() {
        // The generic BaseViewHolder carries the GRID_PRODUCT_GROUP type, matching the delegate
        // above.
        return new BaseViewHolder(SubViewType.GRID_PRODUCT_GROUP);
    }

    @Override
    public View createView(ViewTypeManager.ContainerType containerType, Context context) {
        // Only the two listed containers get a GridProductGroupView. Others reach the null return,
        // and a null containerType throws NullPointerException at the switch.
        switch (containerType) {
            case COUPANG_LIST:
            case SELLER:
                return new GridProductGroupView(context);
        }

        return null;
    }

    /**
     * Does nothing, so the row receives neither listener and the items and position are ignored.
     */
    @Override
    public void bindInnerListeners(View view, ViewInnerItemListener.ClickListener listener, ViewInnerItemListener.LongClickListener longClickListener,
                                   List<ListItemEntity> items, int listPosition) {

    }
}
