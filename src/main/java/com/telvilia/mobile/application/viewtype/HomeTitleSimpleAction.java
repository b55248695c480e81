/*
 * Supplies the HOME_TITLE_SIMPLE row kind: an ImprovementListItemDelegate and a
 * FlatTitleViewHolder keyed by that value, and a FlatTitleView for two container types. Inner
 * listeners are not attached.
 */
package com.telvilia.mobile.application.viewtype;

import android.content.Context;
import android.view.View;

import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.common.dto.widget.SubViewType;
import com.telvilia.mobile.commonui.widget.list.action.ViewInnerItemListener;
import com.telvilia.mobile.commonui.widget.list.item.FlatTitleView;
import com.telvilia.mobile.commonui.widget.list.item.FlatTitleViewHolder;
import com.telvilia.mobile.commonui.widget.list.item.ImprovementListItemDelegate;
import com.telvilia.mobile.commonui.widget.list.viewholder.ViewHolder;
import com.telvilia.mobile.commonui.widget.list.viewtype.ListItemDelegate;
import com.telvilia.mobile.commonui.widget.list.viewtype.ViewTypeManager;

import java.util.List;

public class HomeTitleSimpleAction implements ViewTypeManager.ViewTypeAction {
    @Override
    public ListItemDelegate getDelegate() {
        return new ImprovementListItemDelegate(SubViewType.HOME_TITLE_SIMPLE);
    }

    @Override
    public ViewHolder createViewHolder() {
        // The holder is given HOME_TITLE_SIMPLE, the same value the delegate is keyed by.
        return new FlatTitleViewHolder(SubViewType.HOME_TITLE_SIMPLE);
    }

    @Override
    public View createView(ViewTypeManager.ContainerType containerType, Context context) {
        // The two cases share one FlatTitleView built from the context alone. Any other container
        // gets null.
        switch (containerType) {
            case COUPANG_LIST:
            case SELLER:
                return new FlatTitleView(context);
        }

        return null;
    }

    /**
     * Does nothing, so taps inside a FlatTitleView are not routed through either listener from
     * this action.
     */
    @Override
    public void bindInnerListeners(View view, ViewInnerItemListener.ClickListener listener,
                                   ViewInnerItemListener.LongClickListener longClickListener, List<ListItemEntity> items,
                                   int listPosition) {
    }
}
