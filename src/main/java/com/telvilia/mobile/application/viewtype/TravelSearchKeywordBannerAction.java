/*
 * Connects the TRAVEL_SEARCH_KEYWORD_BANNER row type to the list framework. Unlike most actions
 * here, its delegate is a dedicated TravelSearchKeywordBannerItemDelegate instead of an
 * ImprovementListItemDelegate. The view holder is still the generic BaseViewHolder keyed by the
 * SubViewType. createView returns one banner view class for three container types, including
 * search lists, and null for the rest.
 */
package com.telvilia.mobile.application.viewtype;

import android.content.Context;
import android.view.View;

import com.telvilia.mobile.application.viewtype.item.TravelSearchKeywordBannerItemDelegate;
import com.telvilia.mobile.application.viewtype.item.TravelSearchKeywordBannerView;
import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.common.dto.widget.SubViewType;
import com.telvilia.mobile.commonui.widget.list.action.ViewInnerItemListener;
import com.telvilia.mobile.commonui.widget.list.viewholder.BaseViewHolder;
import com.telvilia.mobile.commonui.widget.list.viewholder.ViewHolder;
import com.telvilia.mobile.commonui.widget.list.viewtype.ListItemDelegate;
import com.telvilia.mobile.commonui.widget.list.viewtype.ViewTypeManager;

import java.util.List;

public class TravelSearchKeywordBannerAction implements ViewTypeManager.ViewTypeAction {

    @Override
    public ListItemDelegate getDelegate() {
        // Builds a new dedicated delegate per call; no SubViewType is passed to it here.
        return new TravelSearchKeywordBannerItemDelegate();
    }

    @Override
    public ViewHolder createViewHolder() {
        // The holder carries the SubViewType that identifies this row type.
        return new BaseViewHolder<>(SubViewType.TRAVEL_SEARCH_KEYWORD_BANNER);
    }

    /**
     * Empty: the banner gets no click or long-click wiring from this method.
     */
    @Override
    public void bindInnerListeners(
            View view, ViewInnerItemListener.ClickListener clickListener, ViewInnerItemListener.LongClickListener longClickListener, List<ListItemEntity> itemList, int position) {

    }

    @Override
    public View createView(ViewTypeManager.ContainerType containerType, Context context) {
        View view = null;
        switch (containerType) {
            // All three cases fall through to one constructor, so the banner view is the same in
            // each container.
            case COUPANG_LIST:
            case SEARCH_LIST:
            case SELLER:
                view = new TravelSearchKeywordBannerView(context);
                break;

            // Other container types, such as GRID_ITEM, get null.
            default:
                break;
        }
        return view;
    }
}
