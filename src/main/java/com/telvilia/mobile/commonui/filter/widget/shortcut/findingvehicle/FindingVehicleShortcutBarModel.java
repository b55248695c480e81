/*
 * Holds the mutable state of a vehicle-finding shortcut bar: the filter data, the view data, an
 * optional numeric id and a dirty flag. The view-data getters walk into the view data and return
 * null as soon as any level is missing, so callers get one null check instead of several. The
 * setters replace each field directly, and reset clears only the id and the dirty flag.
 */
package com.telvilia.mobile.commonui.filter.widget.shortcut.findingvehicle;

import com.telvilia.mobile.common.dto.search.FilterData;
import com.telvilia.mobile.common.dto.search.filter.shortcutbar.viewdata.FindingVehicleByModelVO;
import com.telvilia.mobile.common.dto.search.filter.shortcutbar.viewdata.FindingVehicleByNumberVO;
import com.telvilia.mobile.common.dto.search.filter.shortcutbar.viewdata.FindingVehicleRequestUriVO;
import com.telvilia.mobile.common.dto.search.filter.shortcutbar.viewdata.FindingVehicleViewDataVO;

import java.util.List;

public final class FindingVehicleShortcutBarModel {
    private FilterData filterData;
    private FindingVehicleViewDataVO viewData;
    /**
     * Null means no id is set; hasId tests exactly this, and clearId restores it.
     */
    private Long id;
    private boolean dirty;

    /**
     * Leaves filterData and viewData as they are, so the bar can be redrawn from the same data
     * after a reset.
     */
    public final void reset() {
        clearId();
        dirty = false;
    }

    public final void clearId() {
        this.id = null;
    }

    public final FilterData getFilterData() {
        return this.filterData;
    }

    public final FindingVehicleByModelVO getFindByModel() {
        FindingVehicleViewDataVO findingVehicleViewDataVO = this.viewData;
        if (findingVehicleViewDataVO == null) {
            return null;
        }

        return findingVehicleViewDataVO.getFindByModel();
    }

    /**
     * Goes two levels deep: for example, with viewData set but no findByNumber, this returns null
     * rather than an empty list.
     */
    public final List<?> getInputValidations() {
        FindingVehicleViewDataVO findingVehicleViewDataVO = this.viewData;
        if (findingVehicleViewDataVO == null) {
            return null;
        }

        FindingVehicleByNumberVO findByNumber = findingVehicleViewDataVO.getFindByNumber();
        if (findByNumber == null) {
            return null;
        }

        return findByNumber.getInputValidation();
    }

    public final FindingVehicleRequestUriVO getRequestUris() {
        FindingVehicleViewDataVO findingVehicleViewDataVO = this.viewData;
        if (findingVehicleViewDataVO == null) {
            return null;
        }

        return findingVehicleViewDataVO.getRequestUris();
    }

    public final Long getId() {
        return this.id;
    }

    public final boolean isDirty() {
        return this.dirty;
    }

    public final FindingVehicleViewDataVO getViewData() {
        return this.viewData;
    }

    public final boolean hasId() {
        return this.id != null;
    }

    public final void setFilterData(FilterData filterData) {
        this.filterData = filterData;
    }

    public final void setId(Long id) {
        this.id = id;
    }

    public final void setDirty(boolean dirty) {
        this.dirty = dirty;
    }

    public final void setViewData(FindingVehicleViewDataVO findingVehicleViewDataVO) {
        this.viewData = findingVehicleViewDataVO;
    }
}
