/*
 * Connects a default-style list item type, keyed by DEFAULT_REVIEW, to the view type manager. The
 * same constant goes to both the delegate and the base view holder, so the two describe one item
 * kind. Views are built only for SELLER and the list container. After a row is bound, a click
 * listener is handed to the delegate's holder when one is stored as the view's tag.
 */
package com.telvilia.mobile.application.viewtype;

import android.content.Context;
import android.view.View;

import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.common.dto.widget.SubViewType;
import com.telvilia.mobile.commonui.widget.list.action.ViewInnerItemListener;
import com.telvilia.mobile.commonui.widget.list.item.DefaultViewForReview;
import com.telvilia.mobile.commonui.widget.list.item.ImprovementDefaultListItemDelegate;
import com.telvilia.mobile.commonui.widget.list.viewholder.BaseViewHolder;
import com.telvilia.mobile.commonui.widget.list.viewholder.ViewHolder;
import com.telvilia.mobile.commonui.widget.list.viewtype.ListItemDelegate;
import com.telvilia.mobile.commonui.widget.list.viewtype.ViewTypeManager;

import java.util.List;

public class DefaultReviewAction implements ViewTypeManager.ViewTypeAction {
    @Override
    public ListItemDelegate getDelegate() {
        return new ImprovementDefaultListItemDelegate(SubViewType.DEFAULT_REVIEW);
    }

    @Override
    public ViewHolder<ListItemEntity> createViewHolder() {
        return new BaseViewHolder<>(SubViewType.DEFAULT_REVIEW);
    }

    @Override
    public View createView(ViewTypeManager.ContainerType containerType, Context context) {
        // Only these two container types produce a view. Any other type falls out of the switch
        // and returns null.
        switch (containerType) {
            case SELLER:
            case COUPANG_LIST:
                return new DefaultViewForReview(context);
        }
        return null;
    }

    @Override
    public void bindInnerListeners(final View view, final ViewInnerItemListener.ClickListener clickListener, final ViewInnerItemListener.LongClickListener longClickListener, List<ListItemEntity> entities, int position) {
        // instanceof is false for a null tag as well as a foreign one, so only a tag that is the
        // delegate's holder is cast and given the click listener. The long-click listener, list
        // and position go unused.
        if (view.getTag() instanceof ImprovementDefaultListItemDelegate.DefaultViewHolder) {
            ((ImprovementDefaultListItemDelegate.DefaultViewHolder) view.getTag()).setClickListener(clickListener);
        }
    }
}
