/*
 * Registers the TEXT_TITLE row type with the list framework. getDelegate and createViewHolder are
 * keyed by SubViewType.TEXT_TITLE, and createView builds a TextTitleView for the two supported
 * container types, giving null otherwise. No listeners are bound inside the row.
 */
package com.telvilia.mobile.application.viewtype;

import android.content.Context;
import android.view.View;

import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.common.dto.widget.SubViewType;
import com.telvilia.mobile.commonui.widget.list.action.ViewInnerItemListener;
import com.telvilia.mobile.commonui.widget.list.item.ImprovementListItemDelegate;
import com.telvilia.mobile.commonui.widget.list.item.TextTitleView;
import com.telvilia.mobile.commonui.widget.list.viewholder.BaseViewHolder;
import com.telvilia.mobile.commonui.widget.list.viewholder.ViewHolder;
import com.telvilia.mobile.commonui.widget.list.viewtype.ListItemDelegate;
import com.telvilia.mobile.commonui.widget.list.viewtype.ViewTypeManager;

import java.util.List;

public class TextTitleAction implements ViewTypeManager.ViewTypeAction {

    @Override
    public ListItemDelegate getDelegate() {
        // A new delegate is built on every call, keyed by the same SubViewType as the holder
        // below.
        return new ImprovementListItemDelegate(SubViewType.TEXT_TITLE);
    }

    @Override
    public ViewHolder createViewHolder() {
        return new BaseViewHolder<>(SubViewType.TEXT_TITLE);
    }

    /**
     * Empty: none of the passed listeners reach the title view.
     */
    @Override
    public void bindInnerListeners(
            View view, ViewInnerItemListener.ClickListener clickListener, ViewInnerItemListener.LongClickListener longClickListener,
            List<ListItemEntity> itemList,
            int position) {

    }

    @Override
    public View createView(ViewTypeManager.ContainerType containerType, Context context) {
        // Remains null unless the container type is handled below.
        View view = null;
        switch (containerType) {
            case COUPANG_LIST:
            case SELLER:
                view = new TextTitleView(context);
                break;

            // Any other container type, such as GRID_ITEM, returns null here.
            default:
                break;
        }
        return view;
    }
}
