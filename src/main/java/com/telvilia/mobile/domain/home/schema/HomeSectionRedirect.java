/*
 * Records a system-category log of type platform named home_section_redirect, carrying only the
 * caller's sectionId. The Builder sets sectionId and has no way to add extras, so build() yields
 * an instance whose extras map starts empty. getMandatory writes four constant entries and
 * sectionId, and it sets no pageName key.
 */
package com.telvilia.mobile.domain.home.schema;

import androidx.annotation.NonNull;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class HomeSectionRedirect implements SchemaModel {
    private final Map<String, Object> mandatoryParams = new HashMap<>();
    private final Map<String, Object> extraParams = new HashMap<>();

    public static final class Builder {

        /**
         * This is not checked at runtime, so an unset sectionId reaches the mandatory map as null.
         */
        @NonNull
        private String  sectionId;
        private Map<String, Object> extraParams = new HashMap<>();

        public HomeSectionRedirect build() {
            return new HomeSectionRedirect(this);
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
        return "3907";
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
     * Uses the same map on each call and returns it directly rather than as a copy.
     */
    @Override
    public Map<String, Object> getMandatory() {
        mandatoryParams.put("domain", "home");
        mandatoryParams.put("logCategory", "system");
        mandatoryParams.put("logType", "platform");
        mandatoryParams.put("eventName", "home_section_redirect");
        mandatoryParams.put("sectionId", sectionId);

        return mandatoryParams;
    }

    private HomeSectionRedirect(Builder builder) {

        this.sectionId = builder.sectionId;

        this.extraParams.putAll(builder.extraParams);
    }

	//sectionId (String) (필수) 홈 컨텐츠의 영역 ID
	@NonNull
	private String  sectionId;
}
