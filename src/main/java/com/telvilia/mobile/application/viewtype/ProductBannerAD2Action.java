/*
 * Pairs the PRODUCT_BANNER_AD_2 sub view type with its item delegate and with a
 * ProductBannerAD2View. The view is built only for the two container types in the switch. The
 * listener hook is empty, and no view holder is returned.
 */
package com.telvilia.mobile.application.viewtype;

import android.content.Context;
import android.view.View;

import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.common.dto.widget.SubViewType;
import com.telvilia.mobile.commonui.widget.list.action.ViewInnerItemListener;
import com.telvilia.mobile.commonui.widget.list.item.ProductBannerAD2ItemDelegate;
import com.telvilia.mobile.commonui.widget.list.viewholder.ViewHolder;
import com.telvilia.mobile.commonui.widget.list.viewtype.ListItemDelegate;
import com.telvilia.mobile.commonui.widget.list.viewtype.ViewTypeManager;
import com.telvilia.mobile.domain.home.main.widget.viewtype.ProductBannerAD2View;

import java.util.List;

public class ProductBannerAD2Action implements ViewTypeManager.ViewTypeAction {
    @Override
    public ListItemDelegate getDelegate() {
        return new ProductBannerAD2ItemDelegate(SubViewType.PRODUCT_BANNER_AD_2);
    }

    @Override
    public void bindInnerListeners(View view, ViewInnerItemListener.ClickListener listener, ViewInnerItemListener.LongClickListener longClickListener, List<ListItemEntity> data, int position) {

    }

    @Override
    public View createView(ViewTypeManager.ContainerType containerType, Context context) {
        // Both case labels fall through to the same view. SELLER and GRID_ITEM are not listed, so
        // for them, as for any other container type, the result is null.
        switch (containerType) {
            case COUPANG_LIST:
            case SEARCH_LIST:
                return new ProductBannerAD2View(context);
            default:
                return null;
        }
    }

    @Override
    public ViewHolder createViewHolder() {
        // Returns null; this type relies on the delegate from getDelegate rather than on a
        // ViewHolder from this method.
        return null;
    }
}
