/*
 * Serves the default list row: it returns an ImprovementDefaultListItemDelegate for DEFAULT_V2, no
 * separate view holder, and a view chosen by container. The list and seller containers, search
 * results and grid cells each get a different view class. bindInnerListeners passes the click
 * listener through the holder stored as the view's tag, so it only acts on views whose tag is the
 * delegate's DefaultViewHolder.
 */
package com.telvilia.mobile.application.viewtype;

import android.content.Context;
import android.view.View;

import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.common.dto.widget.SubViewType;
import com.telvilia.mobile.commonui.widget.list.action.ViewInnerItemListener;
import com.telvilia.mobile.commonui.widget.list.grid.ItemGridViewV2;
import com.telvilia.mobile.commonui.widget.list.item.AznDefaultView;
import com.telvilia.mobile.commonui.widget.list.item.DefaultViewV2;
import com.telvilia.mobile.commonui.widget.list.item.ImprovementDefaultListItemDelegate;
import com.telvilia.mobile.commonui.widget.list.viewholder.ViewHolder;
import com.telvilia.mobile.commonui.widget.list.viewtype.ListItemDelegate;
import com.telvilia.mobile.commonui.widget.list.viewtype.ViewTypeManager;

import java.util.List;

public class ListDefaultAction implements ViewTypeManager.ViewTypeAction {

    @Override
    public ListItemDelegate getDelegate() {
        // The delegate supplies its own DefaultViewHolder type, which bindInnerListeners looks for
        // on the view's tag.
        return new ImprovementDefaultListItemDelegate(SubViewType.DEFAULT_V2);
    }

    @Override
    public ViewHolder createViewHolder() {
        // Returns null, since this type's holder is the DefaultViewHolder inside the delegate
        // instead.
        return null;
    }

    @Override
    public View createView(ViewTypeManager.ContainerType containerType, Context context) {
        // Four container types map to three view classes; the first two labels fall through to one
        // branch.
        switch (containerType) {
            case COUPANG_LIST:
            case SELLER:
                return new AznDefaultView(context);
            // Search results use DefaultViewV2 built with LIST_DEFAULT, a different sub view type
            // from the DEFAULT_V2 given to the delegate.
            case SEARCH_LIST:
                return new DefaultViewV2(context, SubViewType.LIST_DEFAULT);
            // Grid cells get ItemGridViewV2, the same class ListPanoramaAction returns for
            // GRID_ITEM.
            case GRID_ITEM:
                return new ItemGridViewV2(context);
            default:
                break;
        }

        return null;
    }

    @Override
    public void bindInnerListeners(View view, ViewInnerItemListener.ClickListener clickListener, ViewInnerItemListener.LongClickListener longClickListener, List<ListItemEntity> entities, int position) {
        // instanceof is false for a null tag or any other holder type, so such views are skipped
        // without error; only the click listener is set, and the long-click listener, entities and
        // position go unused.
        if (view.getTag() instanceof ImprovementDefaultListItemDelegate.DefaultViewHolder) {
            ((ImprovementDefaultListItemDelegate.DefaultViewHolder) view.getTag()).setClickListener(clickListener);
        }
    }

}
