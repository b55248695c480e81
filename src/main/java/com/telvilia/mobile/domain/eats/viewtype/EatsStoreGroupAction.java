/*
 * Registers the eats horizontal store-group view type with ViewTypeManager. It supplies a delegate
 * and a view holder, both keyed by SubViewType.EATS_HORIZONTAL_LIST, and builds the
 * EatsHorizontalSectionView that the holder fills later. The holder binds only to that view class,
 * so createView and createViewHolder must stay paired.
 */
package com.telvilia.mobile.domain.eats.viewtype;

import android.content.Context;
import android.view.View;

import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.common.dto.widget.SubViewType;
import com.telvilia.mobile.commonui.widget.list.action.ViewInnerItemListener;
import com.telvilia.mobile.commonui.widget.list.item.ImprovementListItemDelegate;
import com.telvilia.mobile.commonui.widget.list.viewholder.ViewHolder;
import com.telvilia.mobile.commonui.widget.list.viewtype.ListItemDelegate;
import com.telvilia.mobile.commonui.widget.list.viewtype.ViewTypeManager;
import com.telvilia.mobile.domain.eats.viewtype.item.EatsHorizontalSectionView;
import com.telvilia.mobile.domain.eats.viewtype.item.EatsStoreGroupViewHolder;

import java.util.List;

public class EatsStoreGroupAction implements ViewTypeManager.ViewTypeAction {

    @Override
    public ListItemDelegate getDelegate() {
        // A new delegate is created on every call, keyed by the same sub view type as the view
        // holder.
        return new ImprovementListItemDelegate(SubViewType.EATS_HORIZONTAL_LIST);
    }

    @Override
    public ViewHolder createViewHolder() {
        return new EatsStoreGroupViewHolder(SubViewType.EATS_HORIZONTAL_LIST);
    }

    @Override
    public View createView(ViewTypeManager.ContainerType containerType, Context context) {
        // Only the seller, list and search container types get a section view; any other container
        // type falls through to null.
        switch (containerType) {
            case SELLER:
            case COUPANG_LIST:
            case SEARCH_LIST:
                return new EatsHorizontalSectionView(context);
        }
        return null;
    }

    /**
     * Left empty: no inner item listeners are attached here, and the see-all click is set up by
     * EatsHorizontalSectionView itself.
     */
    @Override
    public void bindInnerListeners(View innerItemView, ViewInnerItemListener.ClickListener clickListener, ViewInnerItemListener.LongClickListener longClickListener, List<ListItemEntity> entities, int position) {

    }
}
