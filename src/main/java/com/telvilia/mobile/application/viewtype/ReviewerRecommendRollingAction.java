/*
 * Provides the rolling reviewer-recommendation section through a pager delegate from the item
 * package, creating a new delegate per getDelegate call. View holder and view creation both yield
 * null, and no inner listeners are bound.
 */
package com.telvilia.mobile.application.viewtype;

import android.content.Context;
import android.view.View;

import com.telvilia.mobile.application.viewtype.item.ReviewerRecommendPagerDelegate;
import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.commonui.widget.list.action.ViewInnerItemListener;
import com.telvilia.mobile.commonui.widget.list.viewholder.ViewHolder;
import com.telvilia.mobile.commonui.widget.list.viewtype.ListItemDelegate;
import com.telvilia.mobile.commonui.widget.list.viewtype.ViewTypeManager;

import java.util.List;

public class ReviewerRecommendRollingAction implements ViewTypeManager.ViewTypeAction {
    @Override
    public ListItemDelegate getDelegate() {
        return new ReviewerRecommendPagerDelegate();
    }

    /**
     * Null here, and createView also returns null for all container types, so no view holder or
     * view is built by this action.
     */
    @Override
    public ViewHolder createViewHolder() {
        return null;
    }

    @Override
    public View createView(ViewTypeManager.ContainerType type, Context context) {
        return null;
    }

    @Override
    public void bindInnerListeners(View view, ViewInnerItemListener.ClickListener clickOpener,
                                   ViewInnerItemListener.LongClickListener longClickOpener, List<ListItemEntity> data, int listItemPosition) {
    }
}
