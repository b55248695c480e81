/*
 * Declares the logging calls for the find-by-model flow and its popups. These cover close and
 * confirm clicks, guide button clicks on the result popup, and impressions of the error, retry and
 * find-by-model views.
 */
package com.telvilia.mobile.commonui.filter.findingvehicle.interactor;

import com.telvilia.mobile.common.dto.search.filter.shortcutbar.viewdata.FindingVehicleByModelVO;
import com.telvilia.mobile.common.dto.search.filter.shortcutbar.viewdata.FindingVehicleErrorPopupVO;
import com.telvilia.mobile.common.dto.search.filter.shortcutbar.viewdata.FindingVehicleResultPopupVO;
import com.telvilia.mobile.common.dto.search.filter.shortcutbar.viewdata.FindingVehicleRetryPopupVO;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface FindingVehicleByModelLogInteractor {
    /**
     * closeType is required, while the model VO may be null.
     */
    void logClickClose(@Nullable FindingVehicleByModelVO findingVehicleByModelVO, @NotNull String closeType);

    void logClickCloseResult(@Nullable FindingVehicleResultPopupVO findingVehicleResultPopupVO);

    void logClickConfirm(@Nullable FindingVehicleByModelVO findingVehicleByModelVO);

    void logClickConfirmResult(@Nullable FindingVehicleResultPopupVO findingVehicleResultPopupVO);

    void logClickGuidButton(@Nullable FindingVehicleResultPopupVO findingVehicleResultPopupVO);

    void logImpressionErrorPopup(@Nullable FindingVehicleErrorPopupVO findingVehicleErrorPopupVO);

    /**
     * Overload for when only an error message is at hand, not an error popup VO.
     */
    void logImpressionErrorPopup(@Nullable String message);

    /**
     * Unlike the other methods, this one requires a non-null VO; only the label may be null.
     */
    void logImpressionFindByModel(@NotNull FindingVehicleByModelVO findingVehicleByModelVO, @Nullable String label);

    void logImpressionRetryPopup(@Nullable FindingVehicleRetryPopupVO findingVehicleRetryPopupVO);
}
