/*
 * Supplies the LIST_HORIZONTAL_ROLLING sub view type to a ViewTypeManager through a delegate, a
 * ListHorizontalRollingItemViewHolder and a ListHorizontalRollingItemView. All three receive the
 * same sub view type, including the view, which takes it as a constructor argument. A view is
 * built only for the first case label and SELLER containers. bindInnerListeners is empty, so the
 * listeners passed in are not attached here.
 */
package com.telvilia.mobile.application.viewtype;

import android.content.Context;
import android.view.View;

import com.telvilia.mobile.application.viewtype.item.ListHorizontalRollingItemView;
import com.telvilia.mobile.application.viewtype.item.ListHorizontalRollingItemViewHolder;
import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.common.dto.widget.SubViewType;
import com.telvilia.mobile.commonui.widget.list.action.ViewInnerItemListener;
import com.telvilia.mobile.commonui.widget.list.item.ImprovementListItemDelegate;
import com.telvilia.mobile.commonui.widget.list.viewholder.ViewHolder;
import com.telvilia.mobile.commonui.widget.list.viewtype.ListItemDelegate;
import com.telvilia.mobile.commonui.widget.list.viewtype.ViewTypeManager;

import java.util.List;

public class ListHorizontalRollingAction implements ViewTypeManager.ViewTypeAction {

    @Override
    public ListItemDelegate getDelegate() {
        return new ImprovementListItemDelegate(SubViewType.LIST_HORIZONTAL_ROLLING);
    }

    @Override
    public ViewHolder createViewHolder() {
        // Carries the same sub view type as the delegate and the view, so all three stay tied to
        // one row kind.
        return new ListHorizontalRollingItemViewHolder(SubViewType.LIST_HORIZONTAL_ROLLING);
    }

    @Override
    public View createView(ViewTypeManager.ContainerType containerType, Context context) {
        // Two labels share one branch; SEARCH_LIST and GRID_ITEM fall to the default break and get
        // null.
        switch (containerType) {
            case COUPANG_LIST:
            case SELLER:
                // Unlike most views in this package, this constructor also takes the sub view type
                // along with the context.
                return new ListHorizontalRollingItemView(context, SubViewType.LIST_HORIZONTAL_ROLLING);
            default:
                break;
        }

        // Null for any unsupported container.
        return null;
    }

    @Override
    public void bindInnerListeners(View view, ViewInnerItemListener.ClickListener clickListener, ViewInnerItemListener.LongClickListener longClickListener, List<ListItemEntity> entities, int position) {
        // DO NOTHING
    }
}
