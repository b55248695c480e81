/*
 * Supplies the PRODUCT_GROUP_DEFAULT sub view type with a delegate, a view and a view holder. Both
 * the delegate and the holder are built from that same SubViewType constant. The
 * ProductGroupDefaultView is created only for the two container types in the switch. No inner
 * listeners are attached.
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
import com.telvilia.mobile.domain.home.main.widget.ProductGroupDefaultView;

import java.util.List;

public class ProductGroupDefaultAction implements ViewTypeManager.ViewTypeAction {
    @Override
    public ListItemDelegate getDelegate() {
        // Built from the same constant as the holder in createViewHolder, so the delegate and the
        // holder describe one view type.
        return new ImprovementListItemDelegate(SubViewType.PRODUCT_GROUP_DEFAULT);
    }

    @Override
    public void bindInnerListeners(View view, ViewInnerItemListener.ClickListener listener, ViewInnerItemListener.LongClickListener longClickListener, List<ListItemEntity> data, int position) {}

    @Override
    public View createView(ViewTypeManager.ContainerType containerType, Context context) {
	    // The two labels fall through to one constructor. SEARCH_LIST, GRID_ITEM and any other
	    // container type get null.
	    switch (containerType) {
            case COUPANG_LIST:
            case SELLER:
                return new ProductGroupDefaultView(context);
            default:
                return null;
        }
    }

    @Override
    public ViewHolder createViewHolder() {
        // A new BaseViewHolder is created on each call, tagged with PRODUCT_GROUP_DEFAULT to match
        // getDelegate.
        return new BaseViewHolder<>(SubViewType.PRODUCT_GROUP_DEFAULT);
    }
}
