/*
 * Declares the display operations of a vehicle-finding shortcut bar: showing or hiding the input,
 * result and error views, setting error texts and input backgrounds, binding view data or result
 * info, and starting a lookup by number and owner or by manufacturer and model.
 */
package com.telvilia.mobile.commonui.filter.widget.shortcut.findingvehicle;

import com.telvilia.mobile.common.dto.search.filter.shortcutbar.viewdata.FindingVehicleByModelVO;
import com.telvilia.mobile.common.dto.search.filter.shortcutbar.viewdata.FindingVehicleInfoVO;
import com.telvilia.mobile.common.dto.search.filter.shortcutbar.viewdata.FindingVehicleViewDataVO;
import com.telvilia.mobile.foundation.mvp.MvpView;

import org.jetbrains.annotations.NotNull;

public interface FindingVehicleShortcutBarView extends MvpView {
        void visibleInputView(boolean visible);

        void visibleOwnerErrorMessage(boolean visible);

        void visibleNumberErrorMessage(boolean visible);

        /**
         * Error text and error visibility are set by separate calls, so showing a new message
         * takes both an update call and a visible call.
         */
        void visibleCommonErrorMessage(boolean visible);

        void updateOwnerErrorMessage(@NotNull String message);

        void updateNumberErrorMessage(@NotNull String message);

        /**
         * The owner and number fields each get their own background call, so one field can show an
         * error state while the other does not.
         */
        void updateOwnerInputBackground(boolean error);

        void updateNumberInputBackground(boolean error);

        void updateCommonErrorMessage(@NotNull String message);

        void visibleResultView(boolean visible);

        void bindInputView(@NotNull FindingVehicleViewDataVO viewData);

        void bindResultView(@NotNull FindingVehicleInfoVO info);

        void showFindByNumberLoading(@NotNull FindingVehicleViewDataVO viewData, @NotNull String number, @NotNull String owner);

        void showFindByModel(@NotNull String manufacturer, @NotNull String model, @NotNull FindingVehicleByModelVO viewData);
    }
