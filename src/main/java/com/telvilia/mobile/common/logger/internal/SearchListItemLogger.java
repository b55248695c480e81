/*
 * Logs one search list item with its row, an optional item type and an optional search type, and
 * can reset its impression record.
 */
package com.telvilia.mobile.common.logger.internal;

import com.telvilia.mobile.common.dto.ListItemEntity;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface SearchListItemLogger {

    void logSearchListItem(@NotNull ListItemEntity item, int row, @Nullable String itemType, @Nullable String searchType);

    void resetImpressedData();

}
