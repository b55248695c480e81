/*
 * Callbacks for items nested inside a row: a click passes the item and the clicked view, and a
 * long click passes only the ListItemEntity.
 */
package com.telvilia.mobile.commonui.widget.list.action;

import android.view.View;

import com.telvilia.mobile.common.dto.ListItemEntity;

public interface ViewInnerItemListener {
    interface ClickListener {
        void onInnerItemClick(Object item, View view);
    }
    interface  LongClickListener {
        void onInnerItemLongClick(ListItemEntity listItemEntity);
    }
}
