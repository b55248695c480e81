/*
 * Maps the DEFAULT_V2 item type onto container-specific views for the view type manager. The
 * delegate is built with DEFAULT_V2, and list-style containers get a DefaultViewV2 created with
 * that same sub-view type. Grid containers get ItemGridViewV2 instead. After a row is bound,
 * bindInnerListeners passes the click listener to the delegate's holder found in the view tag; the
 * long-click listener, list and position are not used.
 */
package com.telvilia.mobile.application.viewtype;

import android.content.Context;
import android.view.View;

import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.common.dto.widget.SubViewType;
import com.telvilia.mobile.commonui.widget.list.action.ViewInnerItemListener;
import com.telvilia.mobile.commonui.widget.list.grid.ItemGridViewV2;
import com.telvilia.mobile.commonui.widget.list.item.DefaultViewV2;
import com.telvilia.mobile.commonui.widget.list.item.ImprovementDefaultListItemDelegate;
import com.telvilia.mobile.commonui.widget.list.viewholder.ViewHolder;
import com.telvilia.mobile.commonui.widget.list.viewtype.ListItemDelegate;
import com.telvilia.mobile.commonui.widget.list.viewtype.ViewTypeManager;

import java.util.List;

public class DefaultV2Action implements ViewTypeManager.ViewTypeAction {
    @Override
    public ListItemDelegate getDelegate() {
        return new ImprovementDefaultListItemDelegate(SubViewType.DEFAULT_V2);
    }

    @Override
    public View createView(ViewTypeManager.ContainerType containerType, Context context) {
            // Three list containers share the DefaultViewV2 branch and GRID_ITEM gets the grid
            // cell. Any other container type returns null.
            switch (containerType) {
                case COUPANG_LIST:
                case SEARCH_LIST:
                case SELLER:
                    return new DefaultViewV2(context, SubViewType.DEFAULT_V2);
                case GRID_ITEM:
                    return new ItemGridViewV2(context);
            }
        return null;
    }

    @Override
    public void bindInnerListeners(final View view, final ViewInnerItemListener.ClickListener clickListener, final ViewInnerItemListener.LongClickListener longClickListener, List<ListItemEntity> list, int position) {
        // Only a tag that is the delegate's holder receives the listener; a null or different tag
        // skips the call.
        if (view.getTag() instanceof ImprovementDefaultListItemDelegate.DefaultViewHolder) {
            ((ImprovementDefaultListItemDelegate.DefaultViewHolder) view.getTag()).setClickListener(clickListener);
        }
    }

    @Override
    public ViewHolder<ListItemEntity> createViewHolder() {
        return null;
    }
}
