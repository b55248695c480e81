/*
 * Contract a presenter uses to drive the find-by-model dialog. It sets the title, the confirm
 * button text and its enabled state, and fills the model rows or a detail list with an optional
 * selection. It can also open retry, error or result popups, hide the dialog or close it.
 */
package com.telvilia.mobile.commonui.filter.findingvehicle.dialog;

import com.telvilia.mobile.common.dto.search.filter.shortcutbar.viewdata.FindingVehicleByModelDetailVO;
import com.telvilia.mobile.common.dto.search.filter.shortcutbar.viewdata.FindingVehicleDetailVO;
import com.telvilia.mobile.common.dto.search.filter.shortcutbar.viewdata.FindingVehicleErrorPopupVO;
import com.telvilia.mobile.common.dto.search.filter.shortcutbar.viewdata.FindingVehicleResultPopupVO;
import com.telvilia.mobile.common.dto.search.filter.shortcutbar.viewdata.FindingVehicleRetryPopupVO;
import com.telvilia.mobile.foundation.mvp.MvpView;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface FindingVehicleByModelView extends MvpView {

    void updateTitle(@Nullable String title);

    void updateConfirmButtonText(@Nullable String buttonText);

    void updateButtonEnabled(boolean enabled);

    void showRetryPopup(@NotNull FindingVehicleRetryPopupVO retryPopupVO);

    /**
     * Only title and items are marked non-null, so callers may pass null for subtitle and for
     * selected.
     */
    void showDetailList(
        @NotNull String title,
        @Nullable String subtitle,
        @Nullable FindingVehicleByModelDetailVO selected,
        @NotNull List<FindingVehicleByModelDetailVO> items
    );

    void setVisible(boolean visible);

    void showDropdownResultPopup(@NotNull FindingVehicleResultPopupVO data, @Nullable FindingVehicleDetailVO detail);

    /**
     * Overload of showRetryPopup that takes no popup data, unlike the version taking a
     * FindingVehicleRetryPopupVO.
     */
    void showRetryPopup();

    void showErrorPopup(@NotNull FindingVehicleErrorPopupVO data);

    void close();

    void setData(@NotNull List<FindingVehicleFromModelData> data);
}
