/*
 * Supplies the HOME_TITLE_TAB row kind: an ImprovementListItemDelegate and a
 * CategoryTabTitleViewHolder keyed by that value, and a CategoryTabTitleView for two container
 * types. Listener binding is left empty.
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
import com.telvilia.mobile.domain.home.main.widget.viewtype.CategoryTabTitleView;
import com.telvilia.mobile.domain.home.main.widget.viewtype.CategoryTabTitleViewHolder;

import java.util.List;

public class HomeTitleTabAction implements ViewTypeManager.ViewTypeAction {
    @Override
    public ListItemDelegate getDelegate() {
        return new ImprovementListItemDelegate(SubViewType.HOME_TITLE_TAB);
    }

    @Override
    public ViewHolder createViewHolder() {
        // The holder carries HOME_TITLE_TAB, matching the delegate's key.
        return new CategoryTabTitleViewHolder(SubViewType.HOME_TITLE_TAB);
    }

    @Override
    public View createView(ViewTypeManager.ContainerType containerType, Context context) {
        // Only the two listed containers build a CategoryTabTitleView. Other values fall to null,
        // and a null containerType throws NullPointerException here.
        switch (containerType) {
            case COUPANG_LIST:
            case SELLER:
                return new CategoryTabTitleView(context);
        }

        return null;
    }

    /**
     * Does nothing, so neither listener nor the list data reaches the tab title view.
     */
    @Override
    public void bindInnerListeners(View view, ViewInnerItemListener.ClickListener listener, ViewInnerItemListener.LongClickListener longClickListener,
                                   List<ListItemEntity> items, int listPosition) {

    }
}
