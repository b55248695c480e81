/*
 * Describes a page-view log event for the wish tag list as a logger schema. getId and getVersion
 * return fixed identifiers, getExtra returns the extra map, and getMandatory records fixed view
 * and page values plus the wished tag count.
 */
package com.telvilia.mobile.domain.wish.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

/**
 * 위시 태그 리스트 조회지표
 *
 */

public final class WishPvWishTagList implements SchemaModel {
    private static final String schemaId = "480";
    private static final String schemaVersion = "1";

    private Map<String, Object> mandatoryFields;
    private Map<String, Object> extraFields;
    private Long wishTagCount;

    /**
     * The page name matches the one used by WishImpressionWishTag; the two events differ in their
     * category and type values, and this one sets no eventName.
     */
    @Override
    public Map<String, Object> getMandatory() {
        mandatoryFields.put("domain", "wish");
        mandatoryFields.put("logCategory", "view");
        mandatoryFields.put("logType", "page");
        mandatoryFields.put("pageName", "wish_tag_list");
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
