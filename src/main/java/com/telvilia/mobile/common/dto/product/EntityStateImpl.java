package com.telvilia.mobile.common.dto.product;

import com.telvilia.mobile.common.dto.EntityState;
import com.telvilia.mobile.common.dto.StateKey;

import java.util.EnumMap;

public final class EntityStateImpl implements EntityState {

    /**
     * EnumMap keyed by StateKey. The getter hands out this live map, so any change to it
     * changes this state.
     */
    private final transient EnumMap<StateKey, Object> stateMap = new EnumMap<>(StateKey.class);

    public EnumMap<StateKey, Object> getStateMap() {
        return stateMap;
    }
}
