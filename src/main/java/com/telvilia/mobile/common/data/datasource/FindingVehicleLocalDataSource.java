/*
 * Adapts FindingVehicleObject.INSTANCE to the data source contract by forwarding each call to it.
 * Every instance therefore reads and writes one process-wide state, and clear on one instance
 * empties it for all of them.
 */
package com.telvilia.mobile.common.data.datasource;

import com.telvilia.mobile.common.dto.search.filter.FilterGroup;
import com.telvilia.mobile.common.dto.search.filter.shortcutbar.viewdata.FindingVehicleDetailVO;
import com.telvilia.mobile.common.util.FindingVehicleObject;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class FindingVehicleLocalDataSource implements FindingVehicleDataSource {
    /**
     * Held by reference rather than created, so all state lives in the shared singleton.
     */
    @NotNull
    private final FindingVehicleObject vehicleObject = FindingVehicleObject.INSTANCE;

    @Override
    public void clear() {
        vehicleObject.clear();
    }

    @Override
    @NotNull
    public List<FilterGroup> getSearchFilterGroups() {
        return vehicleObject.getAllSearchFilters();
    }

    @Override
    @Nullable
    public FindingVehicleDetailVO getVehicleDetailInfo() {
        return vehicleObject.getValidVehicle();
    }

    @Override
    public void setVehicleDetailInfo(@Nullable FindingVehicleDetailVO info) {
        vehicleObject.setVehicle(info);
    }
}
