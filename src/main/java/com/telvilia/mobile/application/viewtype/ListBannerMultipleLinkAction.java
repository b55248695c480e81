/*
 * Registers the LIST_BANNER_MULTIPLE_LINK sub view type with a ViewTypeManager by returning its
 * delegate, a dedicated MultipleLinkItemViewHolder, and a MultipleLinkItemView for the first case
 * label and SELLER containers. The delegate and the holder carry the same sub view type, so they
 * pair up for one row kind. Each method builds a new object per call. bindInnerListeners does
 * nothing, leaving the passed listeners unused.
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
import com.telvilia.mobile.commonui.widget.multiplelink.MultipleLinkItemView;
import com.telvilia.mobile.commonui.widget.multiplelink.MultipleLinkItemViewHolder;

import java.util.List;

public class ListBannerMultipleLinkAction implements ViewTypeManager.ViewTypeAction {

    @Override
    public ListItemDelegate getDelegate() {
        return new ImprovementListItemDelegate(SubViewType.LIST_BANNER_MULTIPLE_LINK);
    }

    @Override
    public ViewHolder createViewHolder() {
        // Uses a holder made for this view rather than the generic BaseViewHolder, but it keeps
        // the same sub view type as the delegate.
        return new MultipleLinkItemViewHolder(SubViewType.LIST_BANNER_MULTIPLE_LINK);
    }

    @Override
    public View createView(ViewTypeManager.ContainerType containerType, Context context) {
        // Two case labels share the MultipleLinkItemView branch; SEARCH_LIST and GRID_ITEM are not
        // listed and fall to the default break.
        switch (containerType) {
            case COUPANG_LIST:
            case SELLER:
                return new MultipleLinkItemView(context);
            default:
                break;
        }

        // Reached for every container except the two above, meaning no view is offered there.
        return null;
    }

    @Override
    public void bindInnerListeners(View view, ViewInnerItemListener.ClickListener clickListener, ViewInnerItemListener.LongClickListener longClickListener, List<ListItemEntity> entities, int position) {
        // DO NOTHING
    }
}
