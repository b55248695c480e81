/*
 * Builds the page-view record for "category_bridge" with schema id "1595" and version "1". Builder
 * carries a link code, a category id and extras. build() copies them into an immutable instance
 * that getMandatory reports with four constant keys.
 */
package com.telvilia.mobile.domain.travel.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class TravelCategoryBridgePageView implements SchemaModel {
    /**
     * Reused by getMandatory, which rewrites the same six keys on each call. Null values are kept
     * as entries.
     */
    private final Map mandatoryParams = new HashMap();

    private final Map extraParams = new HashMap();

    private Long linkCode;

    private Long categoryId;


    public static Builder newBuilder() {
        return new Builder();
    }

    @Override
    public Map getExtra() {
        return extraParams;
    }

    @Override
    public String getId() {
        return "1595";
    }

    /**
     * There is no eventName key, since this record is a page view rather than an event. The map
     * returned is the internal instance.
     */
    @Override
    public Map getMandatory() {
        mandatoryParams.put("domain", "travel");
        mandatoryParams.put("logCategory", "view");
        mandatoryParams.put("logType", "page");
        mandatoryParams.put("pageName", "category_bridge");
        mandatoryParams.put("linkCode", linkCode);
        mandatoryParams.put("categoryId", categoryId);
        return mandatoryParams;
    }

    @Override
    public String getVersion() {
        return "1";
    }

    /**
     * Extras are copied with putAll, so later builder changes are not seen.
     */
    private TravelCategoryBridgePageView(Builder builder) {
        linkCode = builder.linkCode;
        categoryId = builder.categoryId;
        extraParams.putAll(builder.extraParams);
    }

    /**
     * No validation is done. Either id may stay null, and that null is published as-is.
     */
    public static final class Builder {
        private Map extraParams = new HashMap();
        private Long linkCode;
        private Long categoryId;

        public TravelCategoryBridgePageView build() {
            return new TravelCategoryBridgePageView(this);
        }

        public Builder putExtra(String key, Object value) {
            extraParams.put(key, value);
            return this;
        }


        public Builder setCategoryId(Long categoryId) {
            this.categoryId = categoryId;
            return this;
        }

        public Builder setLinkCode(Long linkCode) {
            this.linkCode = linkCode;
            return this;
        }
    }
}
