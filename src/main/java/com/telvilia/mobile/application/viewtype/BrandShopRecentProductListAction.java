/*
 * Registers the brand shop recent product list row. getDelegate and createViewHolder both use
 * SubViewType.BRAND_SHOP_RECENT_PRODUCT_LIST, so both are keyed to the same sub-type. For the two
 * container types in the switch, createView returns a BrandShopAsyncDummyView; every other
 * container gets null. No inner listeners are attached.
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
import com.telvilia.mobile.domain.brandshop.widget.BrandShopAsyncDummyView;

import java.util.List;

public class BrandShopRecentProductListAction implements ViewTypeManager.ViewTypeAction {
    @Override
    public ListItemDelegate getDelegate() {
        // A new delegate is built on every call, matching the sub-type used for the holder.
        return new ImprovementListItemDelegate(SubViewType.BRAND_SHOP_RECENT_PRODUCT_LIST);
    }

    @Override
    public ViewHolder createViewHolder() {
        return new BaseViewHolder<>(SubViewType.BRAND_SHOP_RECENT_PRODUCT_LIST);
    }

    @Override
    public View createView(final ViewTypeManager.ContainerType viewType, final Context context) {
        // Both listed containers share the BrandShopAsyncDummyView branch; anything else falls to
        // null.
        switch (viewType) {
            case COUPANG_LIST:
            case SELLER:
                return new BrandShopAsyncDummyView(context);
            default:
                return null;
        }
    }

    /**
     * The body is empty, so neither listener nor the item data is passed to the view.
     */
    @Override
    public void bindInnerListeners(final View view, final ViewInnerItemListener.ClickListener viewClickListener,
                                   final ViewInnerItemListener.LongClickListener viewLongClickListener, List<ListItemEntity> items, final int position) {
    }
}
