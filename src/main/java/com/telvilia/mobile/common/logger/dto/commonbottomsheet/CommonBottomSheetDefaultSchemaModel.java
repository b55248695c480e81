/*
 * Default SchemaModel whose mandatory and extra maps start empty, and the getters hand out the
 * maps themselves, so callers fill them in place.
 */
package com.telvilia.mobile.common.logger.dto.commonbottomsheet;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.LinkedHashMap;
import java.util.Map;

public final class CommonBottomSheetDefaultSchemaModel implements SchemaModel {
    @Override
    public Map getExtra() {
        return extra;
    }

    /**
     * LinkedHashMap keeps insertion order, and each instance owns fresh maps, so filling one model
     * never affects another.
     */
    private final Map extra = new LinkedHashMap<>();
    @Override
    public String getId() {
        return id;
    }

    private final String id = "";
    @Override
    public Map getMandatory() {
        return mandatory;
    }

    private final Map mandatory = new LinkedHashMap<>();
    @Override
    public String getVersion() {
        return version;
    }

    private final String version = "";
}
