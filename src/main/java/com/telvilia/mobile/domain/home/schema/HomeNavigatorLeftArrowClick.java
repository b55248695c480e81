/*
 * Records a home-page click named click_navigator_left_arrow with eventGroup navigator. Apart from
 * extra pairs passed through the Builder's putExtra, the record has no variable data. getMandatory
 * always writes the same six constant entries, and getExtra returns the pairs copied at build
 * time.
 */
package com.telvilia.mobile.domain.home.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class HomeNavigatorLeftArrowClick implements SchemaModel {
    private final Map<String, Object> mandatoryParams = new HashMap<>();
    private final Map<String, Object> extraParams = new HashMap<>();

    public static final class Builder {


        private Map<String, Object> extraParams = new HashMap<>();

        public HomeNavigatorLeftArrowClick build() {
            return new HomeNavigatorLeftArrowClick(this);
        }

        /**
         * Chainable; a repeated key keeps its last value, and nulls are allowed.
         */
        public Builder putExtra(final String key, final Object value) {
            extraParams.put(key, value);
            return this;
        }
    }

    public static Builder builder() {
        return new Builder();
    }


    @Override
    public String getId() {
        return "29";
    }

    @Override
    public String getVersion() {
        return "1";
    }

    @Override
    public Map<String, Object> getExtra() {
        return extraParams;
    }

    /**
     * Rewrites the six constants into the reused map on each call.
     */
    @Override
    public Map<String, Object> getMandatory() {
        mandatoryParams.put("domain", "home");
        mandatoryParams.put("logCategory", "event");
        mandatoryParams.put("logType", "click");
        mandatoryParams.put("pageName", "home");
        mandatoryParams.put("eventName", "click_navigator_left_arrow");
        mandatoryParams.put("eventGroup", "navigator");
        return mandatoryParams;
    }

    private HomeNavigatorLeftArrowClick(Builder builder) {
        // Copies the extras once, so later putExtra calls do not reach this instance.
        this.extraParams.putAll(builder.extraParams);
    }

}
