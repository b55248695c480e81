/*
 * Callback for a selected list item.
 */
package com.telvilia.mobile.domain.brandshop.widget.listener;

import com.telvilia.mobile.common.dto.ListItemEntity;

public interface IOnShareSelectedListener {

    void onItemSelected(ListItemEntity item);
}
