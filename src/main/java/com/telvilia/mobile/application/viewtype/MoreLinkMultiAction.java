/*
 * Provides the MORE_LINK_MULTI sub view type to a ViewTypeManager: a delegate and a
 * MultiSeeMoreViewHolder keyed to that type, and a MultiSeeMoreItemView for the first case label
 * and SELLER containers. Each method returns a new object per call, with no shared state.
 * bindInnerListeners attaches nothing, so the passed click and long-click listeners are not used
 * here.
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
import com.telvilia.mobile.domain.home.main.widget.MultiSeeMoreItemView;
import com.telvilia.mobile.domain.home.main.widget.MultiSeeMoreViewHolder;

import java.util.List;

public class MoreLinkMultiAction implements ViewTypeManager.ViewTypeAction {

    @Override
    public ListItemDelegate getDelegate() {
        return new ImprovementListItemDelegate(SubViewType.MORE_LINK_MULTI);
    }

    @Override
    public ViewHolder createViewHolder() {
        // A holder made for this item view, tagged with the same sub view type as the delegate.
        return new MultiSeeMoreViewHolder(SubViewType.MORE_LINK_MULTI);
    }

    @Override
    public View createView(ViewTypeManager.ContainerType containerType, Context context) {
        // The first label falls through to SELLER; SEARCH_LIST and GRID_ITEM are not listed and
        // get null.
        switch (containerType) {
            case COUPANG_LIST:
            case SELLER:
                return new MultiSeeMoreItemView(context);
            default:
                break;
        }

        // Null tells the caller this row type offers no view for the given container.
        return null;
    }

    @Override
    public void bindInnerListeners(View view, ViewInnerItemListener.ClickListener clickListener, ViewInnerItemListener.LongClickListener longClickListener, List<ListItemEntity> entities, int position) {
        // DO NOTHING
    }
}
