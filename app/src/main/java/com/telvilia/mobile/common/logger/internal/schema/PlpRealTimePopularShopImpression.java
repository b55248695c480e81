/*
 * Describes an exposure log record for the popular-shop brand list on a category page, the
 * impression counterpart of the click record with eventAction fixed to exposure. Only platform and
 * categoryId vary: the Builder collects them, build copies them in, and getMandatory combines them
 * with constant labels in one reused map.
 */
package com.telvilia.mobile.common.logger.internal.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class PlpRealTimePopularShopImpression implements SchemaModel {

    private String platform;

    private String categoryId;

    private final Map mandatoryFields = new HashMap();

    private final Map extraFields = new HashMap();

    public static Builder newBuilder() {
        return new Builder();
    }

    public Map getExtra() {
      return extraFields;
    }

    public String getId() {
        return "373";
    }

    /**
     * Rewrites every constant on each call, so the returned map carries these values again even if
     * a caller changed them in between; unset fields appear as null values.
     */
    public Map getMandatory() {
        mandatoryFields.put("domain","plp");
        mandatoryFields.put("logCategory","impression");
        mandatoryFields.put("logType","impression");
        mandatoryFields.put("pageName","categories");
        mandatoryFields.put("eventName","recommendationInflow.pang");
        mandatoryFields.put("eventCategory","PLP");
        mandatoryFields.put("eventAction","exposure");
        mandatoryFields.put("eventLabel","brand_list_all");

        mandatoryFields.put("platform", platform);
        mandatoryFields.put("categoryId", categoryId);
        return mandatoryFields;
    }

    public String getVersion() {
        return "1";
    }

    private PlpRealTimePopularShopImpression(Builder builder) {
        platform = builder.platform;
        categoryId = builder.categoryId;
        extraFields.putAll(builder.extraFields);
    }

    /**
     * Setters return the same builder so calls can be chained, and each build call produces a new
     * record from the current values.
     */
    public static final class Builder {
        private String platform;
        private String categoryId;
        private Map extraFields = new HashMap();

        public PlpRealTimePopularShopImpression build() {
            return new PlpRealTimePopularShopImpression(this);
        }

        public Builder setPlatform(String platform) {
            this.platform = platform;
            return this;
        }

        public Builder setCategoryId(String categoryId) {
            this.categoryId = categoryId;
            return this;
        }
    }
}
