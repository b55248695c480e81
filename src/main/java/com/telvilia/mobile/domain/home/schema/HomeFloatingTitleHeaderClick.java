/*
 * Records a home-page click named click_floating_title_header whose payload is entirely fixed. The
 * Builder carries no fields and has no way to add extras, so build() only yields an instance with
 * an empty extras map. getMandatory writes eight constant entries.
 */
package com.telvilia.mobile.domain.home.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class HomeFloatingTitleHeaderClick implements SchemaModel {
    private final Map<String, Object> mandatoryParams = new HashMap<>();
    private final Map<String, Object> extraParams = new HashMap<>();

    public static final class Builder {

        private Map<String, Object> extraParams = new HashMap<>();

        public HomeFloatingTitleHeaderClick build() {
            return new HomeFloatingTitleHeaderClick(this);
        }
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public String getId() {
        return "34";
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
     * Each call rewrites these constants into the same map and returns it, so any caller edits to
     * these keys are undone.
     */
    @Override
    public Map<String, Object> getMandatory() {
        mandatoryParams.put("domain", "home");
        mandatoryParams.put("logCategory", "event");
        mandatoryParams.put("logType", "click");
        mandatoryParams.put("pageName", "home");
        mandatoryParams.put("eventName", "click_floating_title_header");
        mandatoryParams.put("contentType", "mycate_setting_btn");
        mandatoryParams.put("contentGroup", "HOME_HOT_TREND");
        mandatoryParams.put("eventGroup", "dublin");
        return mandatoryParams;
    }

    private HomeFloatingTitleHeaderClick(Builder builder) {
        // Copies the builder's map, which is always empty because nothing can add to it.
        this.extraParams.putAll(builder.extraParams);
    }

}
