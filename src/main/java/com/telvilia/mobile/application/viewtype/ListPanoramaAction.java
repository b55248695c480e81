/*
 * Serves panorama rows for PANORAMA_V2 through an ImprovementPanoramaListItemDelegate, with no
 * separate view holder. createView picks a panorama view for the list and seller containers and
 * ItemGridViewV2 for grid cells. bindInnerListeners is empty, so no listeners are wired for this
 * type.
 */
package com.telvilia.mobile.application.viewtype;

import android.content.Context;
import android.view.View;

import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.common.dto.widget.SubViewType;
import com.telvilia.mobile.commonui.widget.list.action.ViewInnerItemListener;
import com.telvilia.mobile.commonui.widget.list.grid.ItemGridViewV2;
import com.telvilia.mobile.commonui.widget.list.item.AznPanoramaView;
import com.telvilia.mobile.commonui.widget.list.item.ImprovementPanoramaListItemDelegate;
import com.telvilia.mobile.commonui.widget.list.viewholder.ViewHolder;
import com.telvilia.mobile.commonui.widget.list.viewtype.ListItemDelegate;
import com.telvilia.mobile.commonui.widget.list.viewtype.ViewTypeManager;

import java.util.List;

public class ListPanoramaAction implements ViewTypeManager.ViewTypeAction {

    @Override
    public ListItemDelegate getDelegate() {
        // The delegate carries PANORAMA_V2, the only sub view type this action uses.
        return new ImprovementPanoramaListItemDelegate(SubViewType.PANORAMA_V2);
    }

    @Override
    public ViewHolder createViewHolder() {
        // Returns null; no holder is built here for this type.
        return null;
    }

    @Override
    public View createView(ViewTypeManager.ContainerType containerType, Context context) {
        // The first case label and SELLER share the panorama view.
        switch (containerType) {
            case COUPANG_LIST:
            case SELLER:
                return new AznPanoramaView(context);
            // Shares ItemGridViewV2 with ListDefaultAction, so both row types look the same in a
            // grid.
            case GRID_ITEM:
                return new ItemGridViewV2(context);
            default:
                break;
        }

        // Unlike ListDefaultAction, SEARCH_LIST is not listed here and ends up with null.
        return null;
    }

    @Override
    public void bindInnerListeners(View view, ViewInnerItemListener.ClickListener clickListener, ViewInnerItemListener.LongClickListener longClickListener, List<ListItemEntity> entities, int position) {
        // DO NOTHING
    }
}
