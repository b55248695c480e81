/*
 * Supplies BrandGridItemDelegate as the row delegate, and the holder and view factories return
 * null. Binding reaches the delegate's nested ViewHolder through the view's tag and sets its
 * listener field directly.
 */
package com.telvilia.mobile.application.viewtype;

import android.content.Context;
import android.view.View;

import com.telvilia.mobile.application.viewtype.item.BrandGridItemDelegate;
import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.commonui.widget.list.action.ViewInnerItemListener;
import com.telvilia.mobile.commonui.widget.list.viewholder.ViewHolder;
import com.telvilia.mobile.commonui.widget.list.viewtype.ListItemDelegate;
import com.telvilia.mobile.commonui.widget.list.viewtype.ViewTypeManager;

import java.util.List;

public class LinkGroupBrandGridAction implements ViewTypeManager.ViewTypeAction {
	@Override
	public ListItemDelegate getDelegate() {
		return new BrandGridItemDelegate();
	}

	@Override
	public ViewHolder createViewHolder() {
		// Returns null, so no holder comes from this action.
		return null;
	}

	@Override
	public View createView(ViewTypeManager.ContainerType containerType, Context context) {
		// Returns null for every container, because containerType is never read.
		return null;
	}

	@Override
	public void bindInnerListeners(View view, ViewInnerItemListener.ClickListener listener, ViewInnerItemListener.LongClickListener longClickListener,
	                               List<ListItemEntity> items, int listPosition) {
		// Only a tag of type BrandGridItemDelegate.ViewHolder is touched; a null or other tag is
		// skipped.
		if (view.getTag() instanceof BrandGridItemDelegate.ViewHolder) {
			final BrandGridItemDelegate.ViewHolder holder = (BrandGridItemDelegate.ViewHolder) view.getTag();
			// The click listener is written straight into the holder's field, replacing any
			// earlier one; the long-click listener is not stored.
			holder.listener = listener;
		}
	}
}
