/*
 * Looks up the list item entity at a given position, or null when there is none.
 */
package com.telvilia.mobile.domain.advertising.logger.viewable;

import org.jetbrains.annotations.Nullable;

public interface ListItemEntityProvider {
    @Nullable Object getListItemEntity(int position);
}
