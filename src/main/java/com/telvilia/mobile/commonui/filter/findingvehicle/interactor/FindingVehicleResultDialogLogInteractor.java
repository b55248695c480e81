/*
 * Declares the logging calls for the vehicle result popup. Close and confirm clicks also carry
 * whether a trim was selected.
 */
package com.telvilia.mobile.commonui.filter.findingvehicle.interactor;

import com.telvilia.mobile.common.dto.search.filter.shortcutbar.viewdata.FindingVehicleResultPopupVO;

import org.jetbrains.annotations.Nullable;

public interface FindingVehicleResultDialogLogInteractor {
    /**
     * selectTrim is added to the sent click schema by the implementation below.
     */
    void logClickCloseResult(@Nullable FindingVehicleResultPopupVO findingVehicleResultPopupVO, boolean selectTrim);

    void logClickConfirmResult(@Nullable FindingVehicleResultPopupVO findingVehicleResultPopupVO, boolean selectTrim);

    void logClickGuidButton(@Nullable FindingVehicleResultPopupVO findingVehicleResultPopupVO);

    void logImpressionResultPopup(@Nullable FindingVehicleResultPopupVO findingVehicleResultPopupVO);
}
