/*
 * Holds the state of a sticky vehicle-finding bar: its filter data, whether it is sticky, and the
 * info to display. The fields start as null, false and null, and change only through the setters.
 */
package com.telvilia.mobile.commonui.filter.widget.shortcut.findingvehicle;

import com.telvilia.mobile.common.dto.search.FilterData;
import com.telvilia.mobile.common.dto.search.filter.shortcutbar.viewdata.FindingVehicleInfoVO;

public final class FindingVehicleStickyShortcutBarModel {
    private FilterData filterData;
    private boolean sticky;
    private FindingVehicleInfoVO infoVO;

    public final FilterData getFilterData() {
        return this.filterData;
    }

    /**
     * Returns the value stored by setInfo, or null if setInfo was never called.
     */
    public final FindingVehicleInfoVO getInfo() {
        return this.infoVO;
    }

    public final boolean isSticky() {
        return this.sticky;
    }

    public final void setFilterData(FilterData filterData) {
        this.filterData = filterData;
    }

    public final void setSticky(boolean sticky) {
        this.sticky = sticky;
    }

    public final void setInfo(FindingVehicleInfoVO findingVehicleInfoVO) {
        this.infoVO = findingVehicleInfoVO;
    }
}
