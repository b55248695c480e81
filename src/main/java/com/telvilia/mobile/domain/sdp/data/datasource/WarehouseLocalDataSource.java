/*
 * Declares a per-product warehouse store: save a value under a product id and read it back by the
 * same id.
 */
package com.telvilia.mobile.domain.sdp.data.datasource;

import com.telvilia.mobile.domain.sdp.interfaces.model.dto.WarehouseVO;
import com.telvilia.mobile.foundation.arch.DataSource;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface WarehouseLocalDataSource extends DataSource {
    /**
     * Nullable result, so callers must handle the case where nothing is found for the id.
     */
    @Nullable
    WarehouseVO getWarehouse(@NotNull final String productId);

    void saveWarehouse(@NotNull final String productId, @NotNull final WarehouseVO warehouseVO);
}
