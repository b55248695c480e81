/*
 * Describes a page-view log event for the wish brand list as a logger schema. getId and getVersion
 * return fixed identifiers, getExtra returns the extra map, and getMandatory records fixed view
 * and page values plus the wished brand count.
 */
package com.telvilia.mobile.domain.wish.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

/**
 * 위시 브랜드 리스트 페이지 조회지표
 *
 */

public final class WishPvWishBrandList implements SchemaModel {
    private static final String schemaId = "478";
    private static final String schemaVersion = "1";

    private Map<String, Object> mandatoryFields;
    private Map<String, Object> extraFields;
    private Long wishBrandCount;

    /**
     * Writes five keys, four of them constants; no eventName is set for this page-view event.
     */
    @Override
    public Map<String, Object> getMandatory() {
        mandatoryFields.put("domain", "wish");
        mandatoryFields.put("logCategory", "view");
        mandatoryFields.put("logType", "page");
        mandatoryFields.put("pageName", "wish_brand_list");
        mandatoryFields.put("wishBrandCount", wishBrandCount);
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
