/*
 * Supplies the simple sub-category group through three parts: an improvement list delegate, a
 * generic BaseViewHolder and a SimpleSubCategoryGroupView. The delegate and holder are both keyed
 * to SIMPLE_SUB_CATEGORY_GROUP, and the view is built for SELLER and one other list container.
 * Unlike the see-more action, it uses the generic holder rather than a dedicated holder class.
 */
package com.telvilia.mobile.application.viewtype;

import android.content.Context;
import android.view.View;

import com.telvilia.mobile.application.viewtype.item.SimpleSubCategoryGroupView;
import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.common.dto.widget.SubViewType;
import com.telvilia.mobile.commonui.widget.list.action.ViewInnerItemListener;
import com.telvilia.mobile.commonui.widget.list.item.ImprovementListItemDelegate;
import com.telvilia.mobile.commonui.widget.list.viewholder.BaseViewHolder;
import com.telvilia.mobile.commonui.widget.list.viewholder.ViewHolder;
import com.telvilia.mobile.commonui.widget.list.viewtype.ListItemDelegate;
import com.telvilia.mobile.commonui.widget.list.viewtype.ViewTypeManager;

import java.util.List;

public class SimpleSubCategoryGroupAction implements ViewTypeManager.ViewTypeAction {
    @Override
    public ListItemDelegate getDelegate() {
        return new ImprovementListItemDelegate(SubViewType.SIMPLE_SUB_CATEGORY_GROUP);
    }

    /**
     * Same sub-view type as the delegate above, passed to the generic holder so that both carry
     * one key.
     */
    @Override
    public ViewHolder createViewHolder() {
        return new BaseViewHolder<>(SubViewType.SIMPLE_SUB_CATEGORY_GROUP);
    }

    /**
     * Builds the group view for two container types; all others, grid included, return null.
     */
    @Override
    public View createView(ViewTypeManager.ContainerType type, Context context) {
        switch (type) {
            case COUPANG_LIST:
            case SELLER:
                return new SimpleSubCategoryGroupView(context);

            default:
                return null;
        }
    }

    /**
     * Empty, so no click or long-click listeners reach the group view.
     */
    @Override
    public void bindInnerListeners(View view, ViewInnerItemListener.ClickListener clickOpener,
                                   ViewInnerItemListener.LongClickListener longClickOpener, List<ListItemEntity> data, int listItemPosition) {

    }
}
