/*
 * Declares one callback that gives an implementer a category code, a list of ListItemEntity and a
 * position.
 */
package com.telvilia.mobile.commonui.widget.commonlist.viewholder;

import com.telvilia.mobile.common.dto.ListItemEntity;

import java.util.List;

public interface LegacyServerDrivenLayoutHandler {

    void updateLayout(final String categoryCode, final List<ListItemEntity> list, final int position);
}
