/*
 * Describes a wish-list impression log event as a logger schema. getId and getVersion return fixed
 * identifiers, and getExtra returns the extra-field map as it is. getMandatory writes the fixed
 * domain, category, type and event name into the mandatory map, together with the page name and
 * the loaded and wished item counts.
 */
package com.telvilia.mobile.domain.wish.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

/**
 * 위시 리스트 Impression 지표
 *
 */

public final class WishImpressionWishList implements SchemaModel {
    private static final String schemaId = "513";
    private static final String schemaVersion = "1";

    private Map<String, Object> mandatoryFields;
    private Map<String, Object> extraFields;

    private String pageName;
    private Long loadedItemCount;
    private Long wishItemCount;

    /**
     * Each call writes the same seven keys again, so the returned map shows pageName and both
     * counts as they stand when it is called.
     */
    @Override
    public Map<String, Object> getMandatory() {
        mandatoryFields.put("domain", "wish");
        mandatoryFields.put("logCategory", "impression");
        mandatoryFields.put("logType", "impression");
        mandatoryFields.put("pageName", pageName);
        mandatoryFields.put("eventName", "impression_wish_list");
        mandatoryFields.put("loadedItemCount", loadedItemCount);
        mandatoryFields.put("wishItemCount", wishItemCount);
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
