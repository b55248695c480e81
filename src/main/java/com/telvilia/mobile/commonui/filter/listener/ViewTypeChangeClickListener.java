/*
 * Callback receiving the new CommonViewType chosen by a view-type click.
 */
package com.telvilia.mobile.commonui.filter.listener;

import com.telvilia.mobile.common.dto.widget.CommonViewType;

public interface ViewTypeChangeClickListener {
    void onViewTypeClick(CommonViewType newViewType);
}
