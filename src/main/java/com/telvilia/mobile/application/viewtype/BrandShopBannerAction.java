/*
 * Supplies the brand shop banner for search lists. A dedicated BrandShopBannerItemDelegate does
 * the item matching, and createView builds a BrandShopBannerView only in the search list
 * container. Unlike the actions keyed by a SubViewType, it provides no view holder and binds no
 * inner listeners.
 */
package com.telvilia.mobile.application.viewtype;

import android.content.Context;
import android.view.View;

import com.telvilia.mobile.application.viewtype.item.BrandShopBannerItemDelegate;
import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.commonui.widget.list.action.ViewInnerItemListener;
import com.telvilia.mobile.commonui.widget.list.viewholder.ViewHolder;
import com.telvilia.mobile.commonui.widget.list.viewtype.ListItemDelegate;
import com.telvilia.mobile.commonui.widget.list.viewtype.ViewTypeManager;
import com.telvilia.mobile.domain.search.brandshopbanner.BrandShopBannerView;

import java.util.List;

public class BrandShopBannerAction implements ViewTypeManager.ViewTypeAction {
    @Override
    public ListItemDelegate getDelegate() {
        // A type-specific delegate, not the generic sub-type delegate the other actions build.
        return new BrandShopBannerItemDelegate();
    }

    @Override
    public View createView(ViewTypeManager.ContainerType containerType, Context context) {
        // Every container except the search list gets null.
        switch (containerType) {
            case SEARCH_LIST:
                return new BrandShopBannerView(context);
            default:
                return null;
        }
    }

    /**
     * The body is empty, so no listeners are attached to the banner view.
     */
    @Override
    public void bindInnerListeners(View view, ViewInnerItemListener.ClickListener clickListener,
                                   ViewInnerItemListener.LongClickListener longClickListener, List<ListItemEntity> items, int position) {
    }

    /**
     * Callers receive null here, because this action builds no holder object for the banner.
     */
    @Override
    public ViewHolder createViewHolder() {
        return null;
    }
}
