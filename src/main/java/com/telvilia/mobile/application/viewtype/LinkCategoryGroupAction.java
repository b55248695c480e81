/*
 * Registers a row that only supplies a CategoryLinkGroupListItemDelegate. The holder and view
 * factories return null for every input, and listener binding does nothing.
 */
package com.telvilia.mobile.application.viewtype;

import android.content.Context;
import android.view.View;

import com.telvilia.mobile.application.viewtype.item.CategoryLinkGroupListItemDelegate;
import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.commonui.widget.list.action.ViewInnerItemListener;
import com.telvilia.mobile.commonui.widget.list.viewholder.ViewHolder;
import com.telvilia.mobile.commonui.widget.list.viewtype.ListItemDelegate;
import com.telvilia.mobile.commonui.widget.list.viewtype.ViewTypeManager;

import java.util.List;

public class LinkCategoryGroupAction implements ViewTypeManager.ViewTypeAction {
	@Override
	public ListItemDelegate getDelegate() {
		// A new delegate is made on each call, with no sub view type passed in.
		return new CategoryLinkGroupListItemDelegate();
	}

	@Override
	public ViewHolder createViewHolder() {
		// Returns null, so this action provides no holder.
		return null;
	}

	@Override
	public View createView(ViewTypeManager.ContainerType containerType, Context context) {
		// Returns null for every container type, because containerType is never read.
		return null;
	}

	@Override
	public void bindInnerListeners(View view, ViewInnerItemListener.ClickListener listener, ViewInnerItemListener.LongClickListener longClickListener,
	                               List<ListItemEntity> items, int listPosition) {

	}
}
