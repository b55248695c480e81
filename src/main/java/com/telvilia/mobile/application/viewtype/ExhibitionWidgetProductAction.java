/*
 * Connects the exhibition product item type to the view type manager by returning a new product
 * delegate on every getDelegate call. No container view, inner listeners or view holder are
 * supplied, so the delegate is the only piece this action contributes.
 */
package com.telvilia.mobile.application.viewtype;

import android.content.Context;
import android.view.View;

import com.telvilia.mobile.application.viewtype.item.GoldboxNormalDelegate;
import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.commonui.widget.list.action.ViewInnerItemListener;
import com.telvilia.mobile.commonui.widget.list.viewholder.ViewHolder;
import com.telvilia.mobile.commonui.widget.list.viewtype.ListItemDelegate;
import com.telvilia.mobile.commonui.widget.list.viewtype.ViewTypeManager;

import java.util.List;

public class ExhibitionWidgetProductAction implements ViewTypeManager.ViewTypeAction {
    @Override
    public ListItemDelegate getDelegate() {
        return new GoldboxNormalDelegate();
    }

    @Override
    public View createView(ViewTypeManager.ContainerType containerType, Context context) {
        return null;
    }

    @Override
    public void bindInnerListeners(View view, ViewInnerItemListener.ClickListener clickListener, ViewInnerItemListener.LongClickListener longClickListener, List<ListItemEntity> entities, int position) {

    }

    @Override
    public ViewHolder<ListItemEntity> createViewHolder() {
        return null;
    }
}
