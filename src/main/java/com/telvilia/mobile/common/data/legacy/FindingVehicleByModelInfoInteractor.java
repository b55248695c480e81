/*
 * Contract that loads a list of vehicle models from a URL and String parameters, delivered through
 * an Rx Observable.
 */
package com.telvilia.mobile.common.data.legacy;

import com.telvilia.mobile.common.dto.search.filter.shortcutbar.viewdata.FindingVehicleByModelListVO;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

import org.jetbrains.annotations.NotNull;

public interface FindingVehicleByModelInfoInteractor {
    @NotNull
    Observable<FindingVehicleByModelListVO> loadData(@NotNull String url, @NotNull Map<String, String> params);
}
