/*
 * Declares one warehouse fetch that takes an optional sdpType and returns an Observable of
 * WarehouseVO.
 */
package com.telvilia.mobile.domain.sdp.data.repository;

import com.telvilia.mobile.domain.sdp.interfaces.model.dto.WarehouseVO;
import com.telvilia.mobile.foundation.arch.Repository;

import io.reactivex.rxjava3.core.Observable;

import java.io.IOException;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface WarehouseRepository extends Repository {
    /**
     * Declared to throw IOException, so callers must catch or propagate it at the call itself,
     * separately from any errors the stream emits.
     */
    @NotNull
    Observable<WarehouseVO> getWarehouse(@Nullable String sdpType) throws IOException;
}
