/*
 * Supplies the LIST_WISH sub view type to a ViewTypeManager: a delegate and a WishViewHolder keyed
 * to that type, and a WishItemView for the first case label and SELLER containers. Every call
 * returns a new object, so nothing is shared between rows. bindInnerListeners does nothing,
 * leaving the passed listeners unused.
 */
package com.telvilia.mobile.application.viewtype;

import android.content.Context;
import android.view.View;

import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.common.dto.widget.SubViewType;
import com.telvilia.mobile.commonui.widget.list.action.ViewInnerItemListener;
import com.telvilia.mobile.commonui.widget.list.item.ImprovementListItemDelegate;
import com.telvilia.mobile.commonui.widget.list.viewholder.ViewHolder;
import com.telvilia.mobile.commonui.widget.list.viewtype.ListItemDelegate;
import com.telvilia.mobile.commonui.widget.list.viewtype.ViewTypeManager;
import com.telvilia.mobile.domain.wish.widget.WishItemView;
import com.telvilia.mobile.domain.wish.widget.WishViewHolder;

import java.util.List;

public class ListWishAction implements ViewTypeManager.ViewTypeAction {

    @Override
    public ListItemDelegate getDelegate() {
        return new ImprovementListItemDelegate(SubViewType.LIST_WISH);
    }

    @Override
    public ViewHolder createViewHolder() {
        // A holder made for this item view, carrying the same sub view type as the delegate.
        return new WishViewHolder(SubViewType.LIST_WISH);
    }

    @Override
    public View createView(ViewTypeManager.ContainerType containerType, Context context) {
        // Two labels fall through to one WishItemView branch; SEARCH_LIST and GRID_ITEM are not
        // handled.
        switch (containerType) {
            case COUPANG_LIST:
            case SELLER:
                return new WishItemView(context);
            default:
                break;
        }

        // Reached for any container not listed above, giving no view.
        return null;
    }

    @Override
    public void bindInnerListeners(View view, ViewInnerItemListener.ClickListener clickListener, ViewInnerItemListener.LongClickListener longClickListener, List<ListItemEntity> entities, int position) {
        // DO NOTHING
    }
}
