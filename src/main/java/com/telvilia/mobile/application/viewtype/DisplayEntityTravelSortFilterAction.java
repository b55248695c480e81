/*
 * Registers the travel sort and filter bar as a list item type with the view type manager. The
 * delegate and the base view holder are both keyed by DISPLAY_ENTITY_TRAVEL_SORT_FILTER, which
 * ties them to the same item kind. A TravelSortFilterView is created for SELLER and the list
 * container. bindInnerListeners is empty, so neither listener reaches this view through the
 * manager.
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
import com.telvilia.mobile.domain.travel.tlp.view.TravelSortFilterView;

import java.util.List;

public class DisplayEntityTravelSortFilterAction implements ViewTypeManager.ViewTypeAction {
    @Override
    public ListItemDelegate getDelegate() {
        return new ImprovementListItemDelegate(SubViewType.DISPLAY_ENTITY_TRAVEL_SORT_FILTER);
    }

    @Override
    public ViewHolder<ListItemEntity> createViewHolder() {
        return new BaseViewHolder<>(SubViewType.DISPLAY_ENTITY_TRAVEL_SORT_FILTER);
    }

    @Override
    public View createView(ViewTypeManager.ContainerType containerType, Context context) {
        // Any other container type, grid items included, leaves the switch and returns null.
        switch (containerType) {
            case SELLER:
            case COUPANG_LIST:
                return new TravelSortFilterView(context);
        }
        return null;
    }

    /**
     * The last parameter is named group but takes the place where other actions receive the row
     * position. Like the other arguments, it is unused.
     */
    @Override
    public void bindInnerListeners(View container, ViewInnerItemListener.ClickListener clickListener, ViewInnerItemListener.LongClickListener longClickListener, List<ListItemEntity> entities, int group) {

    }
}
