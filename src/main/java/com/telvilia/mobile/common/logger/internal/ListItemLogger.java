/*
 * Logs list items by row and can reset its record of impressed data.
 */
package com.telvilia.mobile.common.logger.internal;

import androidx.annotation.NonNull;

import com.telvilia.mobile.common.dto.ListItemEntity;

public interface ListItemLogger {
    void resetImpressedData();

    void logListItem(@NonNull ListItemEntity item, int row);
}
