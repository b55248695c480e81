/*
 * Contract for list item views: bind an item with its model, position, breadcrumb string and whole
 * list, take a ViewMode, and accept an inner-item click listener.
 */
package com.telvilia.mobile.commonui.widget.list.viewholder;

import com.telvilia.mobile.commonui.widget.list.ViewMode;
import com.telvilia.mobile.commonui.widget.list.action.ViewInnerItemListener;

import java.util.List;

public interface IDefaultViewHolder<E> {

    void bindList(final E item, final E model, final int position, final String breadCrumb, final List<E> list);

    void bindWithMode(final E item, final ViewMode viewMode);

    void setViewInnerItemClickListener(final ViewInnerItemListener.ClickListener listener);
}
