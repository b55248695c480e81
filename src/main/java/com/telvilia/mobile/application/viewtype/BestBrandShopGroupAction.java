/*
 * Registers the best brand shop group row. getDelegate and createViewHolder both use
 * SubViewType.BEST_BRAND_SHOP_GROUP, so the item match and the holder share one key. createView
 * builds a BestBrandShopHorizontalItemView for the two container types in its switch and returns
 * null for the rest. No inner listeners are bound.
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
import com.telvilia.mobile.domain.brandshop.widget.BestBrandShopHorizontalItemView;

import java.util.List;

public class BestBrandShopGroupAction implements ViewTypeManager.ViewTypeAction {
    @Override
    public ListItemDelegate getDelegate() {
        // A new delegate is built on every call rather than a shared instance being reused.
        return new ImprovementListItemDelegate(SubViewType.BEST_BRAND_SHOP_GROUP);
    }

    @Override
    public ViewHolder createViewHolder() {
        return new BaseViewHolder<>(SubViewType.BEST_BRAND_SHOP_GROUP);
    }

    @Override
    public View createView(final ViewTypeManager.ContainerType viewType, final Context context) {
        // Fall-through gives both listed containers the same horizontal view, and search or grid
        // containers get null.
        switch (viewType) {
            case COUPANG_LIST:
            case SELLER:
                return new BestBrandShopHorizontalItemView(context);
            default:
                return null;
        }
    }

    /**
     * The body is empty, so the click and long-click listeners, the items and the position are all
     * ignored for this row.
     */
    @Override
    public void bindInnerListeners(final View view, final ViewInnerItemListener.ClickListener viewClickListener,
                                   final ViewInnerItemListener.LongClickListener viewLongClickListener, List<ListItemEntity> items, final int position) {
    }
}
