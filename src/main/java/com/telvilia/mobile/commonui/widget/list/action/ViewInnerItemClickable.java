/*
 * Lets a view take one click listener for the items shown inside it.
 */
package com.telvilia.mobile.commonui.widget.list.action;

public interface ViewInnerItemClickable {
    void setViewInnerItemClickListener(ViewInnerItemListener.ClickListener clickListener);
}
