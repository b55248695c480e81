/*
 * Registers a rolling-banner item type with the view type manager, handing out a new banner
 * delegate on each getDelegate call. This action builds no container views, binds no inner
 * listeners and provides no view holder, so the delegate is all it contributes.
 */
package com.telvilia.mobile.application.viewtype;

import android.content.Context;
import android.view.View;

import com.telvilia.mobile.application.viewtype.item.BannerRollingListItemDelegate;
import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.commonui.widget.list.action.ViewInnerItemListener;
import com.telvilia.mobile.commonui.widget.list.viewholder.ViewHolder;
import com.telvilia.mobile.commonui.widget.list.viewtype.ListItemDelegate;
import com.telvilia.mobile.commonui.widget.list.viewtype.ViewTypeManager;

import java.util.List;

public class CountClickImagePagerAction implements ViewTypeManager.ViewTypeAction {

    @Override
    public ListItemDelegate getDelegate() {
        return new BannerRollingListItemDelegate();
    }

    @Override
    public View createView(ViewTypeManager.ContainerType containerType, Context context) {
        return null;
    }

    @Override
    public void bindInnerListeners(View view, ViewInnerItemListener.ClickListener clickListener, ViewInnerItemListener.LongClickListener longClickListener, List<ListItemEntity> list, int position) {

    }

    @Override
    public ViewHolder<ListItemEntity> createViewHolder() {
        return null;
    }
}
