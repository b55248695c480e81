/*
 * Builds the page-view record for "category_home" with schema id "1594" and version "1". Builder
 * collects a link code, a category id and extras. build() copies them into an immutable instance
 * reported through getMandatory and getExtra.
 */
package com.telvilia.mobile.domain.travel.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class TravelCategoryHomePageView implements SchemaModel {
    /**
     * getMandatory rewrites the same six keys here on every call, and unset ids remain as null
     * entries.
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
        return "1594";
    }

    /**
     * Returns the live internal map, so edits made by a caller outlast the call except for the six
     * keys reset here.
     */
    @Override
    public Map getMandatory() {
        mandatoryParams.put("domain", "travel");
        mandatoryParams.put("logCategory", "view");
        mandatoryParams.put("logType", "page");
        mandatoryParams.put("pageName", "category_home");
        mandatoryParams.put("linkCode", linkCode);
        mandatoryParams.put("categoryId", categoryId);
        return mandatoryParams;
    }

    @Override
    public String getVersion() {
        return "1";
    }

    /**
     * Copies both ids and, via putAll, the extras. The builder can then be reused without
     * affecting this instance.
     */
    private TravelCategoryHomePageView(Builder builder) {
        linkCode = builder.linkCode;
        categoryId = builder.categoryId;
        extraParams.putAll(builder.extraParams);
    }

    /**
     * Chainable, unvalidated setters. A repeated call keeps the last value.
     */
    public static final class Builder {
        private Map extraParams = new HashMap();
        private Long linkCode;
        private Long categoryId;

        public TravelCategoryHomePageView build() {
            return new TravelCategoryHomePageView(this);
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
