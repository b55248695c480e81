/*
 * Provides the delegate, view holder and view for the LIST_BANNER sub view type, so a
 * ViewTypeManager can render a banner row. The delegate and the generic BaseViewHolder both carry
 * LIST_BANNER, and createView hands back a BannerView for three container types. Nothing is
 * cached; each call returns a new object. No inner listeners are wired, so the row takes no
 * per-item click handling from here.
 */
package com.telvilia.mobile.application.viewtype;

import android.content.Context;
import android.view.View;

import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.common.dto.widget.SubViewType;
import com.telvilia.mobile.commonui.widget.list.action.ViewInnerItemListener;
import com.telvilia.mobile.commonui.widget.list.item.BannerView;
import com.telvilia.mobile.commonui.widget.list.item.ImprovementListItemDelegate;
import com.telvilia.mobile.commonui.widget.list.viewholder.BaseViewHolder;
import com.telvilia.mobile.commonui.widget.list.viewholder.ViewHolder;
import com.telvilia.mobile.commonui.widget.list.viewtype.ListItemDelegate;
import com.telvilia.mobile.commonui.widget.list.viewtype.ViewTypeManager;

import java.util.List;

public class ListBannerAction implements ViewTypeManager.ViewTypeAction {

    @Override
    public ListItemDelegate getDelegate() {
        // A new delegate on each call, tagged with the same sub view type the holder below uses.
        return new ImprovementListItemDelegate(SubViewType.LIST_BANNER);
    }

    @Override
    public ViewHolder createViewHolder() {
        return new BaseViewHolder<>(SubViewType.LIST_BANNER);
    }

    @Override
    public View createView(ViewTypeManager.ContainerType containerType, Context context) {
        // Unlike most sibling actions, SEARCH_LIST is supported here as well; the three labels
        // fall through to one BannerView branch.
        switch (containerType) {
            case COUPANG_LIST:
            case SEARCH_LIST:
            case SELLER:
                return new BannerView(context);
            default:
                break;
        }

        // Any container not named above, such as GRID_ITEM, gets no view.
        return null;
    }

    @Override
    public void bindInnerListeners(View view, ViewInnerItemListener.ClickListener clickListener, ViewInnerItemListener.LongClickListener longClickListener, List<ListItemEntity> entities, int position) {
        // DO NOTHING
    }
}
