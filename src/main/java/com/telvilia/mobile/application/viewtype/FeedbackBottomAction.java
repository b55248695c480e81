/*
 * Supplies the FEEDBACK_BOTTOM row kind: a delegate and a SearchFeedbackViewHolder keyed by that
 * sub view type, and a SearchFeedbackView for three container types. Click wiring reaches the
 * holder through the view's tag, so bindInnerListeners has an effect only once a
 * SearchFeedbackViewHolder is stored as that tag.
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
import com.telvilia.mobile.domain.search.feedback.SearchFeedbackView;
import com.telvilia.mobile.domain.search.feedback.SearchFeedbackViewHolder;

import java.util.List;

public class FeedbackBottomAction implements ViewTypeManager.ViewTypeAction {
    @Override
    public ListItemDelegate getDelegate() {
        return new ImprovementListItemDelegate(SubViewType.FEEDBACK_BOTTOM);
    }

    @Override
    public ViewHolder createViewHolder() {
        return new SearchFeedbackViewHolder(SubViewType.FEEDBACK_BOTTOM);
    }

    @Override
    public View createView(ViewTypeManager.ContainerType containerType, Context context) {
        // All three container cases share one view class, and any other container gets null from
        // the return below.
        switch (containerType) {
            case COUPANG_LIST:
            case SEARCH_LIST:
            case SELLER:
                return new SearchFeedbackView(context);
        }
        return null;
    }

    @Override
    public void bindInnerListeners(View view, ViewInnerItemListener.ClickListener listener, ViewInnerItemListener.LongClickListener longClickListener, List<ListItemEntity> items, int listPosition) {
        // instanceof is false for a null tag or any other holder type, so such a view is skipped
        // without a cast failure. Only the click listener is handed on; the long-click listener,
        // items and position are ignored.
        if (view.getTag() instanceof SearchFeedbackViewHolder) {
            ((SearchFeedbackViewHolder)view.getTag()).setInnerItemClickListener(listener);
        }
    }
}
