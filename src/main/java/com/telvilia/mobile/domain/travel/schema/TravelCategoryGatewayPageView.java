/*
 * Builds the page-view record for "travel_category_gateway" with schema id "1558" and version "1".
 * A single link code and any extras come from the builder. build() copies them, and getMandatory
 * reports them with four constant keys.
 */
package com.telvilia.mobile.domain.travel.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class TravelCategoryGatewayPageView implements SchemaModel {
    /**
     * Reused by each getMandatory call, which rewrites the same five keys. A null linkCode stays
     * as a null entry.
     */
    private final Map mandatoryParams = new HashMap();

    private final Map extraParams = new HashMap();

    private Long linkCode;


    public static Builder newBuilder() {
        return new Builder();
    }

    @Override
    public Map getExtra() {
        return extraParams;
    }

    @Override
    public String getId() {
        return "1558";
    }

    @Override
    public Map getMandatory() {
        mandatoryParams.put("domain", "travel");
        mandatoryParams.put("logCategory", "view");
        mandatoryParams.put("logType", "page");
        mandatoryParams.put("pageName", "travel_category_gateway");
        mandatoryParams.put("linkCode", linkCode);
        return mandatoryParams;
    }

    @Override
    public String getVersion() {
        return "1";
    }

    /**
     * putAll copies the builder's extras, so extras added after build() stay out of this instance.
     */
    private TravelCategoryGatewayPageView(Builder builder) {
        linkCode = builder.linkCode;
        extraParams.putAll(builder.extraParams);
    }

    /**
     * setLinkCode accepts null and keeps the last value given.
     */
    public static final class Builder {
        private Map extraParams = new HashMap();
        private Long linkCode;

        public TravelCategoryGatewayPageView build() {
            return new TravelCategoryGatewayPageView(this);
        }

        public Builder putExtra(String key, Object value) {
            extraParams.put(key, value);
            return this;
        }


        public Builder setLinkCode(Long linkCode) {
            this.linkCode = linkCode;
            return this;
        }
    }
}
