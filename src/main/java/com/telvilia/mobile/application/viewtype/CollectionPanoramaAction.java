/*
 * Registers a collection-panorama list item type with the view type manager. The manager asks this
 * action for the delegate that renders the item and, for each container, for the view to use. Only
 * grid-item containers get a view. No inner listeners are attached and no view holder is supplied,
 * so row binding rests with the returned delegate.
 */
package com.telvilia.mobile.application.viewtype;

import android.content.Context;
import android.view.View;

import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.commonui.widget.list.action.ViewInnerItemListener;
import com.telvilia.mobile.commonui.widget.list.viewholder.ViewHolder;
import com.telvilia.mobile.commonui.widget.list.viewtype.ListItemDelegate;
import com.telvilia.mobile.commonui.widget.list.viewtype.ViewTypeManager;
import com.telvilia.mobile.domain.vfp.widget.CollectionItemGridView;
import com.telvilia.mobile.domain.vfp.widget.CollectionPanoramaListItemDelegate;

import java.util.List;

public class CollectionPanoramaAction implements ViewTypeManager.ViewTypeAction {
    @Override
    public ListItemDelegate getDelegate() {
        return new CollectionPanoramaListItemDelegate();
    }

    @Override
    public View createView(ViewTypeManager.ContainerType containerType, Context context) {
        switch (containerType) {
            case GRID_ITEM:
                return new CollectionItemGridView(context);
        }
        return null;
    }

    @Override
    public void bindInnerListeners(final View view, final ViewInnerItemListener.ClickListener clickListener, final ViewInnerItemListener.LongClickListener longClickListener, List<ListItemEntity> entities, int position) {

    }

    @Override
    public ViewHolder<ListItemEntity> createViewHolder() {
        return null;
    }
}
