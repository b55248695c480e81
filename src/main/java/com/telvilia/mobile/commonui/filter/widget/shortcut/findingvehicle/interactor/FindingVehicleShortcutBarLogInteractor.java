/*
 * Declares the logging hooks of the shortcut bar: an impression when it is drawn from cached info
 * or from view data, and clicks on confirm, confirm with invalid input, and reset. Every object
 * parameter may be null.
 */
package com.telvilia.mobile.commonui.filter.widget.shortcut.findingvehicle.interactor;

import com.telvilia.mobile.common.dto.search.filter.shortcutbar.viewdata.FindingVehicleInfoVO;
import com.telvilia.mobile.common.dto.search.filter.shortcutbar.viewdata.FindingVehicleViewDataVO;

import org.jetbrains.annotations.Nullable;

public interface FindingVehicleShortcutBarLogInteractor {
        void logImpressionDrawByCache(@Nullable FindingVehicleInfoVO info);

        void logImpressionDrawByData(@Nullable FindingVehicleViewDataVO viewData);

        void logClickConfirm(@Nullable FindingVehicleViewDataVO viewData);

        void logClickConfirmError(boolean numberError, boolean ownerError);

        void logClickReset(@Nullable FindingVehicleInfoVO info);
    }
