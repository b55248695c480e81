/*
 * Describes a page-view log event for the wish item list as a logger schema. getId and getVersion
 * return fixed identifiers, getExtra returns the extra map, and getMandatory records fixed view
 * and page values plus the wished item count.
 */
package com.telvilia.mobile.domain.wish.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

/**
 * 위시 아이템 리스트 조회지표
 *
 */

public final class WishPvWishItemList implements SchemaModel {
    private static final String schemaId = "477";
    private static final String schemaVersion = "1";

    private Map<String, Object> mandatoryFields;
    private Map<String, Object> extraFields;
    private Long wishItemCount;

    /**
     * Five keys are written; only wishItemCount changes from call to call.
     */
    @Override
    public Map<String, Object> getMandatory() {
        mandatoryFields.put("domain", "wish");
        mandatoryFields.put("logCategory", "view");
        mandatoryFields.put("logType", "page");
        mandatoryFields.put("pageName", "wish_item_list");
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
