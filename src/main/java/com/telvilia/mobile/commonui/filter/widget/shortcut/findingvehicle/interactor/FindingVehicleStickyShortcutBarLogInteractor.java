/*
 * Declares one logging hook, for a reset click on the sticky bar, taking a detail object that may
 * be null.
 */
package com.telvilia.mobile.commonui.filter.widget.shortcut.findingvehicle.interactor;

import com.telvilia.mobile.common.dto.search.filter.shortcutbar.viewdata.FindingVehicleDetailVO;

import org.jetbrains.annotations.Nullable;

public interface FindingVehicleStickyShortcutBarLogInteractor {
        void logClickReset(@Nullable FindingVehicleDetailVO detail);
    }
