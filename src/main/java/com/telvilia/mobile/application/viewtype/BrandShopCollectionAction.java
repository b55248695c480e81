/*
 * Registers the brand shop collection row. The delegate and holder are both keyed to
 * SubViewType.BRAND_SHOP_COLLECTION, so the item match and the view holder agree on one sub-type.
 * createView builds a BrandShopCollectionItemView for the two container types in its switch, and
 * any other container gets null. bindInnerListeners leaves the view without click callbacks.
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
import com.telvilia.mobile.domain.brandshop.widget.BrandShopCollectionItemView;

import java.util.List;

public class BrandShopCollectionAction implements ViewTypeManager.ViewTypeAction {
    @Override
    public ListItemDelegate getDelegate() {
        // A new delegate is built on every call; its sub-type is the same one the holder below
        // uses.
        return new ImprovementListItemDelegate(SubViewType.BRAND_SHOP_COLLECTION);
    }

    @Override
    public ViewHolder createViewHolder() {
        return new BaseViewHolder<>(SubViewType.BRAND_SHOP_COLLECTION);
    }

    @Override
    public View createView(final ViewTypeManager.ContainerType viewType, final Context context) {
        // Fall-through sends both listed containers to the same view; the default branch covers
        // search and grid containers.
        switch (viewType) {
            case COUPANG_LIST:
            case SELLER:
                return new BrandShopCollectionItemView(context);
            default:
                return null;
        }
    }

    /**
     * The body is empty, so the click and long-click listeners passed in are dropped.
     */
    @Override
    public void bindInnerListeners(final View view, final ViewInnerItemListener.ClickListener viewClickListener,
                                   final ViewInnerItemListener.LongClickListener viewLongClickListener, List<ListItemEntity> items, final int position) {
    }
}
