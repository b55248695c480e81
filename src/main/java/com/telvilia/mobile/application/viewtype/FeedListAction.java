/*
 * Describes one row kind for lists built through ViewTypeManager. It pairs an
 * ImprovementListItemDelegate and a HorizontalItemGeneralSectionViewHolder, both keyed by
 * FEED_LIST, with a HorizontalItemGeneralSectionView. That view is built for only two container
 * types, and no inner listener is wired for this row.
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

public class FeedListAction implements ViewTypeManager.ViewTypeAction {
    @Override
    public ListItemDelegate getDelegate() {
        // A new delegate is made on every call, keyed by the same FEED_LIST value the holder below
        // is given.
        return new ImprovementListItemDelegate(SubViewType.FEED_LIST);
    }

    @Override
    public ViewHolder createViewHolder() {
        return new HorizontalItemGeneralSectionViewHolder(SubViewType.FEED_LIST);
    }

    @Override
    public View createView(ViewTypeManager.ContainerType containerType, Context context) {
        // Only the two listed cases build a view, and any other container falls out of the switch
        // to the null below. A null containerType throws NullPointerException at the switch
        // itself.
        switch (containerType) {
            case COUPANG_LIST:
            case SELLER:
                HorizontalItemGeneralSectionView view = new HorizontalItemGeneralSectionView(context);
                return view;
        }
        return null;
    }

    /**
     * Does nothing, so neither the click nor the long-click listener reaches this row, whatever
     * the position.
     */
    @Override
    public void bindInnerListeners(View view, ViewInnerItemListener.ClickListener listener, ViewInnerItemListener.LongClickListener longClickListener, List<ListItemEntity> entities, int position) {
    }
}
