/*
 * Supplies the simple see-more item through three parts: an improvement list delegate, a
 * SimpleSeeMoreItemViewHolder and a SimpleSeeMoreItemView. The delegate and holder are both keyed
 * to SIMPLE_SEE_MORE_ITEM, and the view is built for SELLER and one other list container. Because
 * the delegate and holder carry the same sub-view type, changing one key without the other leaves
 * them unmatched.
 */
package com.telvilia.mobile.application.viewtype;

import android.content.Context;
import android.view.View;

import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.common.dto.widget.SubViewType;
import com.telvilia.mobile.commonui.widget.list.action.ViewInnerItemListener;
import com.telvilia.mobile.commonui.widget.list.item.ImprovementListItemDelegate;
import com.telvilia.mobile.commonui.widget.list.viewholder.ViewHolder;
import com.telvilia.mobile.commonui.widget.list.viewtype.ListItemDelegate;
import com.telvilia.mobile.commonui.widget.list.viewtype.ViewTypeManager;
import com.telvilia.mobile.domain.home.main.widget.SimpleSeeMoreItemView;
import com.telvilia.mobile.domain.home.main.widget.SimpleSeeMoreItemViewHolder;

import java.util.List;

public class SimpleSeeMoreItemAction implements ViewTypeManager.ViewTypeAction {
    @Override
    public ListItemDelegate getDelegate() {
        return new ImprovementListItemDelegate(SubViewType.SIMPLE_SEE_MORE_ITEM);
    }

    @Override
    public ViewHolder createViewHolder() {
        return new SimpleSeeMoreItemViewHolder(SubViewType.SIMPLE_SEE_MORE_ITEM);
    }

    /**
     * Two case labels share the view branch; grid and every other container fall to the default
     * null.
     */
    @Override
    public View createView(ViewTypeManager.ContainerType type, Context context) {
        switch (type) {
            case COUPANG_LIST:
            case SELLER:
                return new SimpleSeeMoreItemView(context);

            default:
                return null;
        }
    }

    /**
     * No inner listeners are bound; the method body is empty.
     */
    @Override
    public void bindInnerListeners(View view, ViewInnerItemListener.ClickListener clickOpener,
                                   ViewInnerItemListener.LongClickListener longClickOpener, List<ListItemEntity> data, int listItemPosition) {

    }
}
