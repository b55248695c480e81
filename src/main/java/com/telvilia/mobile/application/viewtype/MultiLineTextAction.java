/*
 * Supplies the MULTI_LINE_TEXT sub view type to a ViewTypeManager: a delegate and a generic
 * BaseViewHolder keyed to that type, and a MultiLineTextView for the first case label and SELLER
 * containers. Every method builds a new object on each call. bindInnerListeners is empty, so this
 * row gets no inner click or long-click handling from here.
 */
package com.telvilia.mobile.application.viewtype;

import android.content.Context;
import android.view.View;

import com.telvilia.mobile.application.viewtype.item.grid.MultiLineTextView;
import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.common.dto.widget.SubViewType;
import com.telvilia.mobile.commonui.widget.list.action.ViewInnerItemListener;
import com.telvilia.mobile.commonui.widget.list.item.ImprovementListItemDelegate;
import com.telvilia.mobile.commonui.widget.list.viewholder.BaseViewHolder;
import com.telvilia.mobile.commonui.widget.list.viewholder.ViewHolder;
import com.telvilia.mobile.commonui.widget.list.viewtype.ListItemDelegate;
import com.telvilia.mobile.commonui.widget.list.viewtype.ViewTypeManager;

import java.util.List;

public class MultiLineTextAction implements ViewTypeManager.ViewTypeAction {

    @Override
    public ListItemDelegate getDelegate() {
        return new ImprovementListItemDelegate(SubViewType.MULTI_LINE_TEXT);
    }

    @Override
    public ViewHolder createViewHolder() {
        // The generic BaseViewHolder is used, with the same sub view type as the delegate.
        return new BaseViewHolder<>(SubViewType.MULTI_LINE_TEXT);
    }

    @Override
    public View createView(ViewTypeManager.ContainerType containerType, Context context) {
        // Two labels share the MultiLineTextView branch; other containers, such as SEARCH_LIST,
        // fall to the default break.
        switch (containerType) {
            case COUPANG_LIST:
            case SELLER:
                return new MultiLineTextView(context);
            default:
                break;
        }

        // Null for any container not listed, meaning this type has no view there.
        return null;
    }

    @Override
    public void bindInnerListeners(View view, ViewInnerItemListener.ClickListener clickListener, ViewInnerItemListener.LongClickListener longClickListener, List<ListItemEntity> entities, int position) {
        // DO NOTHING
    }
}
