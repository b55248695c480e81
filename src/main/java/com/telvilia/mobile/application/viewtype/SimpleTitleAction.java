/*
 * Supplies the list framework with what it needs to show a SIMPLE_TITLE row: a delegate and a view
 * holder, both keyed by SubViewType.SIMPLE_TITLE, and a view chosen by the container the row sits
 * in. Unlike most sibling actions, its two supported containers get different view classes, so the
 * same row type looks different per container. No inner listeners are attached.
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
import com.telvilia.mobile.domain.brandshop.widget.SimpleTitleTextView;
import com.telvilia.mobile.domain.seller.widget.SellerCollectionListHeaderView;

import java.util.List;

public class SimpleTitleAction implements ViewTypeManager.ViewTypeAction {

    @Override
    public ListItemDelegate getDelegate() {
        // A new delegate is built on every call. It uses the same SubViewType as createViewHolder,
        // so change both together.
        return new ImprovementListItemDelegate(SubViewType.SIMPLE_TITLE);
    }

    @Override
    public ViewHolder createViewHolder() {
        return new BaseViewHolder<>(SubViewType.SIMPLE_TITLE);
    }

    /**
     * Empty body: the click and long-click listeners passed in are not attached, so nothing inside
     * this row reacts to them.
     */
    @Override
    public void bindInnerListeners(
            View view, ViewInnerItemListener.ClickListener clickListener, ViewInnerItemListener.LongClickListener longClickListener,
            List<ListItemEntity> itemList,
            int position) {

    }

    @Override
    public View createView(ViewTypeManager.ContainerType containerType, Context context) {
        // Stays null unless a case below matches, and that null is what the caller receives.
        View view = null;
        switch (containerType) {
            case COUPANG_LIST:
                view = new SimpleTitleTextView(context);
                break;

            // SELLER gets a header view instead of the plain title text view used by the first
            // case. For example, createView(SELLER, context) returns a
            // SellerCollectionListHeaderView.
            case SELLER:
                view = new SellerCollectionListHeaderView(context);
                break;

            // Any other container type, such as SEARCH_LIST or GRID_ITEM, falls through here, and
            // createView returns null.
            default:
                break;
        }
        return view;
    }
}
