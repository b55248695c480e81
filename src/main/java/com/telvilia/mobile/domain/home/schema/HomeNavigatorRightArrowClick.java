/*
 * Records a home-page click named click_navigator_right_arrow in event group navigator. The only
 * caller-supplied data are the extras gathered by the Builder; build() copies them into the
 * instance, and getExtra returns that copy. getMandatory writes six fixed entries into one map
 * that it reuses across calls.
 */
package com.telvilia.mobile.domain.home.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class HomeNavigatorRightArrowClick implements SchemaModel {
    private final Map<String, Object> mandatoryParams = new HashMap<>();
    private final Map<String, Object> extraParams = new HashMap<>();

    public static final class Builder {


        private Map<String, Object> extraParams = new HashMap<>();

        /**
         * Creates a fresh instance each time; the builder's extras stay in place for reuse.
         */
        public HomeNavigatorRightArrowClick build() {
            return new HomeNavigatorRightArrowClick(this);
        }

        /**
         * If the same key is given twice, the second value is kept; HashMap also permits null.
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
        return "30";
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
     * Callers receive this instance's own map, not a copy.
     */
    @Override
    public Map<String, Object> getMandatory() {
        mandatoryParams.put("domain", "home");
        mandatoryParams.put("logCategory", "event");
        mandatoryParams.put("logType", "click");
        mandatoryParams.put("pageName", "home");
        mandatoryParams.put("eventName", "click_navigator_right_arrow");
        mandatoryParams.put("eventGroup", "navigator");
        return mandatoryParams;
    }

    private HomeNavigatorRightArrowClick(Builder builder) {
        this.extraParams.putAll(builder.extraParams);
    }

}
