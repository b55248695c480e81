/*
 * Contract that looks up a vehicle from a URL with a required timeout, emitting processing-state
 * objects through an Observable.
 */
package com.telvilia.mobile.common.data.legacy;

import com.telvilia.mobile.common.dto.search.filter.shortcutbar.viewdata.FindingVehicleProcessingVO;

import io.reactivex.rxjava3.core.Observable;

import org.jetbrains.annotations.NotNull;

public interface FindingVehicleByModelInteractor {
    @NotNull
    Observable<FindingVehicleProcessingVO> find(@NotNull String url, long timeout);
}
