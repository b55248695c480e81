/*
 * Describes a page-view log event for the wish home as a logger schema. getId and getVersion
 * return fixed identifiers, and getExtra returns the extra map. getMandatory records fixed view
 * and page values together with the home item, brand and tag counts.
 */
package com.telvilia.mobile.domain.wish.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

/**
 * 위시 홈 조회지표
 *
 */

public final class WishPvWishHome implements SchemaModel {
    private static final String schemaId = "472";
    private static final String schemaVersion = "1";

    private Map<String, Object> mandatoryFields;
    private Map<String, Object> extraFields;
    private Long homeItemCount;
    private Long homeBrandCount;
    private Long homeTagCount;

    /**
     * Rewrites seven keys on each call: four constants, then the three home counts as they
     * currently stand.
     */
    @Override
    public Map<String, Object> getMandatory() {
        mandatoryFields.put("domain", "wish");
        mandatoryFields.put("logCategory", "view");
        mandatoryFields.put("logType", "page");
        mandatoryFields.put("pageName", "wish_home");
        mandatoryFields.put("homeItemCount", homeItemCount);
        mandatoryFields.put("homeBrandCount", homeBrandCount);
        mandatoryFields.put("homeTagCount", homeTagCount);
        return mandatoryFields;
    }

    @Override
    public Map<String, Object> getExtra() {
        return extraFields;
    }
    @Override
    public String getId() {
        return schemaId;
    }
    @Override
    public String getVersion() {
        return schemaVersion;
    }

    public static final class Builder {
        private Map<String, Object> fields = new HashMap<>();
    }
}
