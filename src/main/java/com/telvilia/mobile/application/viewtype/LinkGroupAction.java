/*
 * Supplies the LINK_GROUP row kind with an ImprovementListItemDelegate and a
 * CategoryListItemViewHolder keyed by that value. For two container types it builds one of two
 * view classes, chosen by a HomeABTest flag. No inner listener is attached.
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
import com.telvilia.mobile.domain.home.common.HomeABTest;
import com.telvilia.mobile.domain.home.main.widget.viewtype.CategoryListItemView;
import com.telvilia.mobile.domain.home.main.widget.viewtype.CategoryListItemViewHolder;
import com.telvilia.mobile.domain.home.main.widget.viewtype.QuickCategoryItemView;

import java.util.List;

public class LinkGroupAction implements ViewTypeManager.ViewTypeAction {
    @Override
    public ListItemDelegate getDelegate() {
        return new ImprovementListItemDelegate(SubViewType.LINK_GROUP);
    }

    @Override
    public ViewHolder createViewHolder() {
        // The same holder type is returned whichever view class createView picks.
        return new CategoryListItemViewHolder(SubViewType.LINK_GROUP);
    }

    @Override
    public View createView(ViewTypeManager.ContainerType containerType, Context context) {
        switch (containerType) {
            case COUPANG_LIST:
            case SELLER:
                // isQuickCategoryEnabled() is read every time a view is built, so each new view
                // follows the flag at that moment, while views already built keep their class. The
                // false branch passes LINK_GROUP into CategoryListItemView; other containers get
                // null.
                return HomeABTest.isQuickCategoryEnabled() ? new QuickCategoryItemView(context) : new CategoryListItemView(context, SubViewType.LINK_GROUP);
        }

        return null;
    }

    /**
     * Does nothing, so neither the quick-category view nor the category list view gets listener
     * wiring from this action.
     */
    @Override
    public void bindInnerListeners(View view, ViewInnerItemListener.ClickListener listener, ViewInnerItemListener.LongClickListener longClickListener,
                                   List<ListItemEntity> items, int listPosition) {
    }
}
