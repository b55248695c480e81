/*
 * Registers a title row whose only working part is a TitleItemDelegate. The holder and view
 * factories return null for every input, and listener binding does nothing.
 */
package com.telvilia.mobile.application.viewtype;

import android.content.Context;
import android.view.View;

import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.commonui.widget.list.action.ViewInnerItemListener;
import com.telvilia.mobile.commonui.widget.list.item.TitleItemDelegate;
import com.telvilia.mobile.commonui.widget.list.viewholder.ViewHolder;
import com.telvilia.mobile.commonui.widget.list.viewtype.ListItemDelegate;
import com.telvilia.mobile.commonui.widget.list.viewtype.ViewTypeManager;

import java.util.List;

public class HomeTitleAction implements ViewTypeManager.ViewTypeAction {
	@Override
	public ListItemDelegate getDelegate() {
		// A fresh TitleItemDelegate is made on each call, built without a sub view type argument.
		return new TitleItemDelegate();
	}

	@Override
	public ViewHolder createViewHolder() {
		// Returns null regardless of input, so this action supplies no holder for the row.
		return null;
	}

	@Override
	public View createView(ViewTypeManager.ContainerType containerType, Context context) {
		// No container type yields a view here, because containerType is never read.
		return null;
	}

	@Override
	public void bindInnerListeners(View view, ViewInnerItemListener.ClickListener listener, ViewInnerItemListener.LongClickListener longClickListener,
	                               List<ListItemEntity> items, int listPosition) {
	}
}
