/*
 * Supplies the list framework with the delegate, view and view holder for the
 * NEW_ARRIVAL_FOR_BRAND_SHOP sub view type. The delegate and the holder are both built from that
 * one SubViewType constant, so they stay matched. The concrete widget is created only for the
 * container types named in the switch in createView. Inner listeners are not wired for this type.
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
import com.telvilia.mobile.domain.plp.widget.NewArrivalForBrandShopItemView;

import java.util.List;

public class NewArrivalForBrandShopAction implements ViewTypeManager.ViewTypeAction {
    @Override
    public ListItemDelegate getDelegate() {
        return new ImprovementListItemDelegate(SubViewType.NEW_ARRIVAL_FOR_BRAND_SHOP);
    }

    @Override
    public void bindInnerListeners(View view, ViewInnerItemListener.ClickListener listener, ViewInnerItemListener.LongClickListener longClickListener, List<ListItemEntity> data, int position) {}

    @Override
    public View createView(ViewTypeManager.ContainerType containerType, Context context) {
        // Only the two case labels below build the widget, and both fall through to the same
        // constructor; SEARCH_LIST, GRID_ITEM and any other container type get null.
        switch (containerType) {
            case COUPANG_LIST:
            case SELLER:
                return new NewArrivalForBrandShopItemView(context);
            default:
                return null;
        }
    }

    @Override
    public ViewHolder createViewHolder() {
        // Uses the same SubViewType as getDelegate, so the delegate and holder for this row refer
        // to one constant.
        return new BaseViewHolder<>(SubViewType.NEW_ARRIVAL_FOR_BRAND_SHOP);
    }
}
