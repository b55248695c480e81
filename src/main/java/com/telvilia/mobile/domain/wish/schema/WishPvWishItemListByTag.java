/*
 * Describes a page-view log event for the list of wished items under one tag, as a logger schema.
 * getId and getVersion return fixed identifiers, and getExtra returns the extra map. getMandatory
 * records fixed view and page values plus the tag id, tag name and wished item count.
 */
package com.telvilia.mobile.domain.wish.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

/**
 * 위시 태그별 아이템 리스트 조회지표
 *
 */

public final class WishPvWishItemListByTag implements SchemaModel {
    private static final String schemaId = "479";
    private static final String schemaVersion = "1";

    private Map<String, Object> mandatoryFields;
    private Map<String, Object> extraFields;
    private String tagId;
    private String tagName;
    private Long wishItemCount;

    /**
     * Writes seven keys; the tag id and name identify which tag's list was viewed.
     */
    @Override
    public Map<String, Object> getMandatory() {
        mandatoryFields.put("domain", "wish");
        mandatoryFields.put("logCategory", "view");
        mandatoryFields.put("logType", "page");
        mandatoryFields.put("pageName", "wish_item_list_by_tag");
        mandatoryFields.put("tagId", tagId);
        mandatoryFields.put("tagName", tagName);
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
