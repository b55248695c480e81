/*
 * Records a home-page click named click_home_section_navigation_view, tagged with event group
 * dublin and the caller's sectionId. The Builder carries that sectionId and extra pairs, and
 * build() copies both into a new instance. getMandatory writes six constant entries plus sectionId
 * into one map that it reuses on each call.
 */
package com.telvilia.mobile.domain.home.schema;

import androidx.annotation.NonNull;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class HomeSectionNavigationViewClick implements SchemaModel {
    private final Map<String, Object> mandatoryParams = new HashMap<>();
    private final Map<String, Object> extraParams = new HashMap<>();

    public static final class Builder {

        /**
         * This is required by annotation only; if setSectionId is never called, the sectionId key
         * is written with a null value.
         */
        @NonNull
        private String  sectionId;
        private Map<String, Object> extraParams = new HashMap<>();

        public HomeSectionNavigationViewClick build() {
            return new HomeSectionNavigationViewClick(this);
        }

        /**
         * Chainable; a repeated key keeps its last value.
         */
        public Builder putExtra(final String key, final Object value) {
            extraParams.put(key, value);
            return this;
        }


        public Builder setSectionId(@NonNull String sectionId) {
            this.sectionId = sectionId;
            return this;
        }
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public String getId() {
        return "28";
    }

    @Override
    public String getVersion() {
        return "1";
    }

    @Override
    public Map<String, Object> getExtra() {
        return extraParams;
    }

    @Override
    public Map<String, Object> getMandatory() {
        mandatoryParams.put("domain", "home");
        mandatoryParams.put("logCategory", "event");
        mandatoryParams.put("logType", "click");
        mandatoryParams.put("pageName", "home");
        mandatoryParams.put("eventName", "click_home_section_navigation_view");
        mandatoryParams.put("sectionId", sectionId);
        mandatoryParams.put("eventGroup", "dublin");
        return mandatoryParams;
    }

    private HomeSectionNavigationViewClick(Builder builder) {

        this.sectionId = builder.sectionId;

        // Copies the extras, so later putExtra calls on the builder do not reach this instance.
        this.extraParams.putAll(builder.extraParams);
    }

	//sectionId (String) (필수) 홈 컨텐츠의 영역 ID
	@NonNull
	private String  sectionId;
}
