/*
 * Supplies the list framework with the parts for the horizontal promotion section: a seller-list
 * delegate and a PromotionHorizontalItemSectionViewHolder, both keyed to the
 * PROMOTION_LIST_HORIZONTAL sub-view type, and a section view for three container types. The
 * delegate and holder carry the same sub-view type, so changing the key in one without the other
 * leaves them on different keys. Each factory call builds a new object.
 */
package com.telvilia.mobile.application.viewtype;

import android.content.Context;
import android.view.View;

import com.telvilia.mobile.application.viewtype.item.PromotionHorizontalItemSectionView;
import com.telvilia.mobile.application.viewtype.item.PromotionHorizontalItemSectionViewHolder;
import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.common.dto.widget.SubViewType;
import com.telvilia.mobile.commonui.widget.list.action.ViewInnerItemListener;
import com.telvilia.mobile.commonui.widget.list.viewholder.ViewHolder;
import com.telvilia.mobile.commonui.widget.list.viewtype.ListItemDelegate;
import com.telvilia.mobile.commonui.widget.list.viewtype.ViewTypeManager;
import com.telvilia.mobile.domain.seller.widget.list.SellerListItemDelegate;

import java.util.List;

public class PromotionListHorizontalAction implements ViewTypeManager.ViewTypeAction {
    @Override
    public ListItemDelegate getDelegate() {
        return new SellerListItemDelegate(SubViewType.PROMOTION_LIST_HORIZONTAL);
    }

    @Override
    public ViewHolder createViewHolder() {
        return new PromotionHorizontalItemSectionViewHolder(SubViewType.PROMOTION_LIST_HORIZONTAL);
    }

    /**
     * Builds the section view only for SELLER, SEARCH_LIST and the remaining list case label; any
     * other container type, such as GRID_ITEM, gets null.
     */
    @Override
    public View createView(ViewTypeManager.ContainerType type, Context context) {
        switch (type) {
            case COUPANG_LIST:
            case SELLER:
            case SEARCH_LIST:
                return new PromotionHorizontalItemSectionView(context);
            default:
                return null;
        }
    }

    /**
     * Left empty, so no inner click or long-click listeners are attached for this type.
     */
    @Override
    public void bindInnerListeners(View view, ViewInnerItemListener.ClickListener clickOpener,
                                   ViewInnerItemListener.LongClickListener longClickOpener, List<ListItemEntity> data, int listItemPosition) {
    }
}
