/*
 * Contract for reporting a list's top, each item's top by position, and the item count.
 */
package com.telvilia.mobile.commonui.widget.list;

public interface GridListItemTopInformer {
	public int getListTop();
	public int getListItemTop(int position);
	public int getListItemCount();
}
