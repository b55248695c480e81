/*
 * Registers the category text link row. The delegate and holder are both keyed to
 * SubViewType.CATEGORY_TEXT_LINK, keeping item matching and holding on one sub-type. createView
 * returns a CategoryTextLinkView for the two container types in its switch and null otherwise.
 * bindInnerListeners leaves the view without listeners.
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
import com.telvilia.mobile.domain.category.widget.CategoryTextLinkView;

import java.util.List;

public class CategoryTextLinkAction implements ViewTypeManager.ViewTypeAction {
    @Override
    public ListItemDelegate getDelegate() {
        // A new delegate is built on every call, with the same sub-type the holder uses.
        return new ImprovementListItemDelegate(SubViewType.CATEGORY_TEXT_LINK);
    }

    @Override
    public ViewHolder createViewHolder() {
        return new BaseViewHolder<>(SubViewType.CATEGORY_TEXT_LINK);
    }

    @Override
    public View createView(final ViewTypeManager.ContainerType viewType, final Context context) {
        // Both listed containers share one branch; the search and grid containers fall to null.
        switch (viewType) {
            case COUPANG_LIST:
            case SELLER:
                return new CategoryTextLinkView(context);
            default:
                return null;
        }
    }

    /**
     * The body is empty, so the listeners, items and position are all unused for this row.
     */
    @Override
    public void bindInnerListeners(final View view, final ViewInnerItemListener.ClickListener viewClickListener,
                                   final ViewInnerItemListener.LongClickListener viewLongClickListener, List<ListItemEntity> items, final int position) {
    }
}
