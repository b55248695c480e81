/*
 * Adds the link banner item type to the view type manager. Its generic delegate and base view
 * holder both carry EXHIBITION_WIDGET_LINK_BANNER, so they refer to the same sub-view type. SELLER
 * and list containers get a new banner view built from the given context. No inner listeners are
 * bound, and the click and long-click listeners are dropped.
 */
package com.telvilia.mobile.application.viewtype;

import android.content.Context;
import android.view.View;

import com.telvilia.mobile.application.viewtype.item.GoldboxBannerView;
import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.common.dto.widget.SubViewType;
import com.telvilia.mobile.commonui.widget.list.action.ViewInnerItemListener;
import com.telvilia.mobile.commonui.widget.list.item.ImprovementListItemDelegate;
import com.telvilia.mobile.commonui.widget.list.viewholder.BaseViewHolder;
import com.telvilia.mobile.commonui.widget.list.viewholder.ViewHolder;
import com.telvilia.mobile.commonui.widget.list.viewtype.ListItemDelegate;
import com.telvilia.mobile.commonui.widget.list.viewtype.ViewTypeManager;

import java.util.List;

public class ExhibitionWidgetLinkBannerAction implements ViewTypeManager.ViewTypeAction {
    @Override
    public ListItemDelegate getDelegate() {
        return new ImprovementListItemDelegate(SubViewType.EXHIBITION_WIDGET_LINK_BANNER);
    }


    @Override
    public ViewHolder<ListItemEntity> createViewHolder() {
        return new BaseViewHolder<>(SubViewType.EXHIBITION_WIDGET_LINK_BANNER);
    }

    @Override
    public View createView(ViewTypeManager.ContainerType containerType, Context context) {
        // Only these two containers produce a banner. Others, such as GRID_ITEM or SEARCH_LIST,
        // get null.
        switch (containerType) {
            case SELLER:
            case COUPANG_LIST:
                return new GoldboxBannerView(context);
        }
        return null;
    }

    @Override
    public void bindInnerListeners(View view, ViewInnerItemListener.ClickListener clickListener, ViewInnerItemListener.LongClickListener longClickListener, List<ListItemEntity> entities, int position) {
    }
}
