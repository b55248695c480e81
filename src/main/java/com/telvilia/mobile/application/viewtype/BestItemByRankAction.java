/*
 * Connects the rank-based best item widget to the list. The delegate and holder share
 * SubViewType.BEST_ITEM_BY_RANK, and createView makes a BestItemBySegmentRank for the two
 * container types in its switch. bindInnerListeners later hands that same view the list's click
 * listener. Because of its type check, the listener is set only on a view of that class; a null or
 * other view is skipped.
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
import com.telvilia.mobile.domain.plp.widget.BestItemBySegmentRank;

import java.util.List;

public class BestItemByRankAction implements ViewTypeManager.ViewTypeAction {
    @Override
    public ListItemDelegate getDelegate() {
        return new ImprovementListItemDelegate(SubViewType.BEST_ITEM_BY_RANK);
    }

    @Override
    public ViewHolder createViewHolder() {
        return new BaseViewHolder<>(SubViewType.BEST_ITEM_BY_RANK);
    }

    @Override
    public View createView(final ViewTypeManager.ContainerType viewType, final Context context) {
        // Other containers get null, and bindInnerListeners then has no matching view to wire.
        switch (viewType) {
            case COUPANG_LIST:
            case SELLER:
                return new BestItemBySegmentRank(context);
            default:
                return null;
        }
    }

    /**
     * Only the click listener is forwarded; the long-click listener, the items list and the
     * position are not used.
     */
    @Override
    public void bindInnerListeners(final View view, final ViewInnerItemListener.ClickListener viewClickListener,
                                   final ViewInnerItemListener.LongClickListener viewLongClickListener, List<ListItemEntity> items, final int position) {
        // instanceof is false for null, so a missing view is passed over instead of throwing.
        if (view instanceof BestItemBySegmentRank) {
            BestItemBySegmentRank bestItemBySegmentRank = (BestItemBySegmentRank) view;
            bestItemBySegmentRank.setViewInnerItemClickListener(viewClickListener);
        }
    }
}
