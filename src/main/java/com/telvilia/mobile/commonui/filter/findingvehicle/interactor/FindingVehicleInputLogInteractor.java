/*
 * Declares the logging calls for the find-by-number input: the confirm click, an invalid-input
 * click, and the impression.
 */
package com.telvilia.mobile.commonui.filter.findingvehicle.interactor;

import com.telvilia.mobile.common.dto.search.filter.shortcutbar.viewdata.FindingVehicleByNumberVO;

import org.jetbrains.annotations.Nullable;

public interface FindingVehicleInputLogInteractor {
    void logClickFindByNumber(@Nullable FindingVehicleByNumberVO findingVehicleByNumberVO);

    /**
     * The two flags say which inputs failed validation.
     */
    void logClickFindByNumberError(@Nullable String clientType, boolean numberInvalid, boolean ownerInvalid);

    void logImpressionFindByNumber(@Nullable FindingVehicleByNumberVO findingVehicleByNumberVO);
}
