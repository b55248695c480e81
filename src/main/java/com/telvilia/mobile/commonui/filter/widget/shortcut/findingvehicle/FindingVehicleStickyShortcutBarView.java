/*
 * Declares the display operations of the sticky bar: showing or hiding it, binding its info, and
 * updating the tire filters for a given reset type.
 */
package com.telvilia.mobile.commonui.filter.widget.shortcut.findingvehicle;

import com.telvilia.mobile.common.dto.search.FilterResetType;
import com.telvilia.mobile.common.dto.search.filter.shortcutbar.viewdata.FindingVehicleInfoVO;
import com.telvilia.mobile.foundation.mvp.MvpView;

import org.jetbrains.annotations.NotNull;

public interface FindingVehicleStickyShortcutBarView extends MvpView {
    void setVisibleToSticky(boolean visible);

    void setData(@NotNull FindingVehicleInfoVO findingVehicleInfoVO);

    void updateTireFilters(@NotNull FilterResetType filterResetType);
}
