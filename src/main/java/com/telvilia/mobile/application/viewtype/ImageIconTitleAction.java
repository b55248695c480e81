/*
 * Supplies the IMAGE_ICON_TITLE row kind with one delegate and one BaseViewHolder keyed by that
 * value. The view class it builds depends on the container type. No listener is wired.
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
import com.telvilia.mobile.domain.brandshop.widget.ImageIconTextView;
import com.telvilia.mobile.domain.seller.widget.SellerCollectionListCheckBoxHeaderView;

import java.util.List;

public class ImageIconTitleAction implements ViewTypeManager.ViewTypeAction {
    @Override
    public ListItemDelegate getDelegate() {
        return new ImprovementListItemDelegate(SubViewType.IMAGE_ICON_TITLE);
    }

    @Override
    public ViewHolder createViewHolder() {
        // The same BaseViewHolder type serves both view classes built below.
        return new BaseViewHolder(SubViewType.IMAGE_ICON_TITLE);
    }

    @Override
    public View createView(ViewTypeManager.ContainerType containerType, Context context) {
        // The container picks the view class: the first case gets an ImageIconTextView and SELLER
        // gets a SellerCollectionListCheckBoxHeaderView. Both are bound through the same delegate
        // and holder, and any other container gets null.
        switch (containerType) {
            case COUPANG_LIST:
                return new ImageIconTextView(context);
            case SELLER:
                return new SellerCollectionListCheckBoxHeaderView(context);
        }

        return null;
    }

    /**
     * Does nothing, so neither view variant receives click or long-click wiring here.
     */
    @Override
    public void bindInnerListeners(View view, ViewInnerItemListener.ClickListener listener, ViewInnerItemListener.LongClickListener longClickListener,
                                   List<ListItemEntity> items, int listPosition) {

    }
}
