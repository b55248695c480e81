/*
 * Describes a wish-tag impression log event for the tag list page as a logger schema. getId and
 * getVersion return fixed identifiers, and getExtra returns the extra-field map unchanged.
 * getMandatory fills the mandatory map with fixed domain, category, type, page and event values
 * plus the loaded and wished tag counts.
 */
package com.telvilia.mobile.domain.wish.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

/**
 * 위시 태그 리스트의 위시 태그 Impression 지표
 *
 */

public final class WishImpressionWishTag implements SchemaModel {
    private static final String schemaId = "515";
    private static final String schemaVersion = "1";

    private Map<String, Object> mandatoryFields;
    private Map<String, Object> extraFields;
    private Long loadedTagCount;
    private Long wishTagCount;

    /**
     * All seven keys are rewritten on every call, so the map carries the tag counts current at
     * that moment; only the two counts vary between calls.
     */
    @Override
    public Map<String, Object> getMandatory() {
        mandatoryFields.put("domain", "wish");
        mandatoryFields.put("logCategory", "impression");
        mandatoryFields.put("logType", "impression");
        mandatoryFields.put("pageName", "wish_tag_list");
        mandatoryFields.put("eventName", "impression_wish_tag");
        mandatoryFields.put("loadedTagCount", loadedTagCount);
        mandatoryFields.put("wishTagCount", wishTagCount);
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
