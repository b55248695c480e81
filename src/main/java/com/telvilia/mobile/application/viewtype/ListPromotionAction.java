/*
 * Exposes only a PromotionListItemDelegate to a ViewTypeManager. It returns null for the view
 * holder and for the view in every container, and binds no listeners.
 */
package com.telvilia.mobile.application.viewtype;

import android.content.Context;
import android.view.View;

import com.telvilia.mobile.application.viewtype.item.PromotionListItemDelegate;
import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.commonui.widget.list.action.ViewInnerItemListener;
import com.telvilia.mobile.commonui.widget.list.viewholder.ViewHolder;
import com.telvilia.mobile.commonui.widget.list.viewtype.ListItemDelegate;
import com.telvilia.mobile.commonui.widget.list.viewtype.ViewTypeManager;

import java.util.List;

public class ListPromotionAction implements ViewTypeManager.ViewTypeAction {

    @Override
    public ListItemDelegate getDelegate() {
        // Takes no sub view type, unlike the ImprovementListItemDelegate used by most sibling
        // actions.
        return new PromotionListItemDelegate();
    }

    @Override
    public ViewHolder createViewHolder() {
        // No holder is provided for this type.
        return null;
    }

    @Override
    public View createView(ViewTypeManager.ContainerType containerType, Context context) {
        // Null for every container; there is no switch on the container type.
        return null;
    }

    @Override
    public void bindInnerListeners(View view, ViewInnerItemListener.ClickListener clickListener, ViewInnerItemListener.LongClickListener longClickListener, List<ListItemEntity> entities, int position) {
        // DO NOTHING
    }
}
