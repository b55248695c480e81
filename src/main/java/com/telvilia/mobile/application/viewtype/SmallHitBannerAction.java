/*
 * Registers the SMALL_HIT_BANNER row type with the list framework. It pairs a delegate and a view
 * holder keyed by that SubViewType with a single banner view class. It is one of the few actions
 * here that also serves search lists: three container types share the same view. The row exposes
 * no inner listeners.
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
import com.telvilia.mobile.domain.search.searchresultexpansion.ExpansionResultBannerView;

import java.util.List;

public class SmallHitBannerAction implements ViewTypeManager.ViewTypeAction {
    @Override
    public ListItemDelegate getDelegate() {
        // A fresh delegate is built per call, keyed by the same SubViewType as createViewHolder,
        // so keep the two in step.
        return new ImprovementListItemDelegate(SubViewType.SMALL_HIT_BANNER);
    }

    @Override
    public ViewHolder createViewHolder() {
        return new BaseViewHolder<>(SubViewType.SMALL_HIT_BANNER);
    }

    @Override
    public View createView(ViewTypeManager.ContainerType containerType, Context context) {
        View view = null;
        switch (containerType) {
            // The three cases fall through to one constructor, so the banner is built the same way
            // in all three containers.
            case COUPANG_LIST:
            case SEARCH_LIST:
            case SELLER:
                view = new ExpansionResultBannerView(context);
                break;

            // Other container types, for example GRID_ITEM, reach this branch, and createView
            // returns null.
            default:
                break;
        }
        return view;
    }

    /**
     * The listener arguments are ignored, and the banner gets no click handling from this method.
     */
    @Override
    public void bindInnerListeners(View view, ViewInnerItemListener.ClickListener clickListener, ViewInnerItemListener.LongClickListener longClickListener, List<ListItemEntity> list, int position) {
        //No Listener
    }
}
