/*
 * Wires the LIST_HORIZONTAL sub view type into a ViewTypeManager: a delegate and a
 * HorizontalItemGeneralSectionViewHolder keyed to that type, and a
 * HorizontalItemGeneralSectionView for three container types. bindInnerListeners then hands the
 * click listener straight to that view, so inner item clicks reach the caller's listener. Every
 * method builds a new object per call, so no state is kept between calls.
 */
package com.telvilia.mobile.application.viewtype;

import android.content.Context;
import android.view.View;

import com.telvilia.mobile.application.viewtype.item.HorizontalItemGeneralSectionView;
import com.telvilia.mobile.application.viewtype.item.HorizontalItemGeneralSectionViewHolder;
import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.common.dto.widget.SubViewType;
import com.telvilia.mobile.commonui.widget.list.action.ViewInnerItemListener;
import com.telvilia.mobile.commonui.widget.list.item.ImprovementListItemDelegate;
import com.telvilia.mobile.commonui.widget.list.viewholder.ViewHolder;
import com.telvilia.mobile.commonui.widget.list.viewtype.ListItemDelegate;
import com.telvilia.mobile.commonui.widget.list.viewtype.ViewTypeManager;

import java.util.List;

public class ListHorizontalAction implements ViewTypeManager.ViewTypeAction {

    @Override
    public ListItemDelegate getDelegate() {
        return new ImprovementListItemDelegate(SubViewType.LIST_HORIZONTAL);
    }

    @Override
    public ViewHolder createViewHolder() {
        // A holder made for this section view, carrying the same sub view type as the delegate.
        return new HorizontalItemGeneralSectionViewHolder(SubViewType.LIST_HORIZONTAL);
    }

    @Override
    public View createView(ViewTypeManager.ContainerType containerType, Context context) {
        // The first case label, SEARCH_LIST and SELLER fall through to one view; GRID_ITEM and any
        // other container get null.
        switch (containerType) {
            case COUPANG_LIST:
            case SEARCH_LIST:
            case SELLER:
                return new HorizontalItemGeneralSectionView(context);
            default:
                break;
        }

        return null;
    }

    @Override
    public void bindInnerListeners(View view, ViewInnerItemListener.ClickListener clickListener, ViewInnerItemListener.LongClickListener longClickListener, List<ListItemEntity> entities, int position) {
        // The check is on the view itself, not its tag as in ListDefaultAction, so a null or other
        // view type is skipped; only the click listener is passed on.
        if (view instanceof HorizontalItemGeneralSectionView) {
            ((HorizontalItemGeneralSectionView) view).setViewInnerItemClickListener(clickListener);
        }
    }
}
