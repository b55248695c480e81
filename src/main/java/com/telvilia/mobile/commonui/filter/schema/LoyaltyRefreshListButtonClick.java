/*
 * Describes the refresh button click log under the loyalty domain as a SchemaModel. The builder
 * sets only the page name and optional extras, and getMandatory places them alongside the fixed
 * domain, category, type and event name entries.
 */
package com.telvilia.mobile.commonui.filter.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class LoyaltyRefreshListButtonClick implements SchemaModel {
    public static LoyaltyRefreshListButtonClick.Builder newBuilder() {
        return new LoyaltyRefreshListButtonClick.Builder();
    }

    /**
     * Refilled on each getMandatory call with the same five keys, so the same map is returned
     * every time.
     */
    private final Map mandatoryParams = new HashMap();
    private final Map extraParams = new HashMap();
    private String pageName;

    private LoyaltyRefreshListButtonClick(LoyaltyRefreshListButtonClick.Builder builder) {
        pageName = builder.pageName;
        extraParams.putAll(builder.extraParams);
    }

    @Override
    public Map getExtra() {
        return extraParams;
    }

    @Override
    public String getId() {
        return "1797";
    }

    @Override
    public Map getMandatory() {
        mandatoryParams.put("domain", "loyalty");
        mandatoryParams.put("logCategory", "event");
        mandatoryParams.put("logType", "click");
        mandatoryParams.put("pageName", pageName);
        mandatoryParams.put("eventName", "click_refresh_button");
        return mandatoryParams;
    }

    @Override
    public String getVersion() {
        return "1";
    }

    public static final class Builder {
        private String pageName;
        private Map extraParams = new HashMap();

        public LoyaltyRefreshListButtonClick build() {
            return new LoyaltyRefreshListButtonClick(this);
        }

        /**
         * Extras are copied into the model when build runs, and a repeated key keeps only its last
         * value.
         */
        public LoyaltyRefreshListButtonClick.Builder putExtra(String key, Object value) {
            extraParams.put(key, value);
            return this;
        }

        /**
         * An unset page name is sent as a null value under the pageName key.
         */
        public LoyaltyRefreshListButtonClick.Builder setPageName(String pageName) {
            this.pageName = pageName;
            return this;
        }
    }
}
