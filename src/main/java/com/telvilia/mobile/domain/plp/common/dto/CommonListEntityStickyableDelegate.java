/*
 * Implements the sticky flag by storing Boolean TRUE under a single state key in the same
 * insertion-ordered map that getStateMap exposes, so the flag lives inside the entity's general
 * state.
 */
package com.telvilia.mobile.domain.plp.common.dto;

import com.telvilia.mobile.common.dto.EntityState;
import com.telvilia.mobile.common.dto.StateKey;

import java.util.LinkedHashMap;
import java.util.Map;

public final class CommonListEntityStickyableDelegate implements CommonListEntityStickyable, EntityState {
    /**
     * Raw map returned directly by getStateMap; anything written to it under the sticky key
     * changes what isStickyInitialized reports.
     */
    private final Map stateMap = new LinkedHashMap<>();

    @Override
    public Map getStateMap() {
        return this.stateMap;
    }

    @Override
    public boolean isStickyInitialized() {
        Object state = this.stateMap.get(StateKey.IS_STICKY_VIEW_INITIALISED);
        // A missing entry or a value of another type becomes null here and reads as false.
        Boolean initialized = state instanceof Boolean ? (Boolean) state : null;
        return initialized != null ? initialized : false;
    }

    @Override
    public void setStickyInitialized() {
        this.stateMap.put(StateKey.IS_STICKY_VIEW_INITIALISED, Boolean.TRUE);
    }
}
