/*
 * Wires the MERCHANDISING_LIST sub view type into a ViewTypeManager: a delegate and a
 * MerchandisingSectionViewHolder keyed to that type, and a MerchandisingSectionView for the first
 * case label and SELLER containers. bindInnerListeners then passes the click listener to that
 * section view, so clicks on its inner items reach the caller. Each method builds a fresh object
 * per call.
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
import com.telvilia.mobile.domain.plp.widget.MerchandisingSectionView;
import com.telvilia.mobile.domain.plp.widget.MerchandisingSectionViewHolder;

import java.util.List;

public class MerchandisingListAction implements ViewTypeManager.ViewTypeAction {

    @Override
    public ListItemDelegate getDelegate() {
        return new ImprovementListItemDelegate(SubViewType.MERCHANDISING_LIST);
    }

    @Override
    public ViewHolder createViewHolder() {
        // Uses the same sub view type as the delegate, so the holder and delegate match.
        return new MerchandisingSectionViewHolder(SubViewType.MERCHANDISING_LIST);
    }

    @Override
    public View createView(ViewTypeManager.ContainerType containerType, Context context) {
        // Two labels share one branch; any other container falls to the default break and gets
        // null.
        switch (containerType) {
            case COUPANG_LIST:
            case SELLER:
                return new MerchandisingSectionView(context);
            default:
                break;
        }

        return null;
    }

    @Override
    public void bindInnerListeners(View view, ViewInnerItemListener.ClickListener clickListener, ViewInnerItemListener.LongClickListener longClickListener, List<ListItemEntity> entities, int position) {
        // The instanceof check skips null and other view types; only the click listener is passed
        // on, while the long-click listener, entities and position go unused.
        if  (view instanceof MerchandisingSectionView) {
            ((MerchandisingSectionView)view).setViewInnerItemClickListener(clickListener);
        }

    }
}
