/*
 * Contract for the input dialog's view. A presenter shows and fills separate number, owner and
 * common error messages, marks each input field valid or invalid, and pushes view data. It can
 * then hand off to a find-by-number loading step or a find-by-model step, report the chosen
 * detail, or close.
 */
package com.telvilia.mobile.commonui.filter.findingvehicle.dialog;

import com.telvilia.mobile.common.dto.search.filter.shortcutbar.viewdata.FindingVehicleByModelVO;
import com.telvilia.mobile.common.dto.search.filter.shortcutbar.viewdata.FindingVehicleDetailVO;
import com.telvilia.mobile.common.dto.search.filter.shortcutbar.viewdata.FindingVehicleViewDataVO;
import com.telvilia.mobile.foundation.mvp.MvpView;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface FindingVehicleInputDialogView extends MvpView {

    void visibleNumberErrorMessage(boolean visible);

    void visibleOwnerErrorMessage(boolean visible);

    void visibleCommonErrorMessage(boolean visible);

    void updateNumberErrorMessage(@NotNull String errorMessage);

    void updateOwnerErrorMessage(@NotNull String errorMessage);

    void updateCommonErrorMessage(@NotNull String errorMessage);

    /**
     * Number and owner fields take separate calls, so one can be marked invalid while the other
     * stays valid.
     */
    void updateNumberInputBackground(boolean isValid);

    void updateOwnerInputBackground(boolean isValid);

    void updateViewData(@NotNull FindingVehicleViewDataVO viewDataVO);

    /**
     * Both strings are non-null and travel with the view data to the loading step.
     */
    void showFindByNumberLoading(@NotNull FindingVehicleViewDataVO viewDataVO, @NotNull String requestedFrom, @NotNull String searchedQuery);

    void showFindByModel(@NotNull String requestedFrom, @NotNull String searchedQuery, @NotNull FindingVehicleByModelVO findFromCarModel);

    /**
     * detailVO may be null, so the receiver must handle a result with no detail.
     */
    void onResult(@Nullable FindingVehicleDetailVO detailVO);

    void setVisible(boolean visible);

    void close();

}
