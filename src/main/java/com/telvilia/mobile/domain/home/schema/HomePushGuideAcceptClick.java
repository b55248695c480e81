/*
 * Records a click event named click_push_guide_accept whose domain and pageName come from the
 * caller instead of being fixed. The Builder takes those two required strings, three optional ones
 * (isInstall, eventGroup and purpose) and extra pairs, and build() copies them into the instance.
 * getMandatory writes three constant entries and the five copied values into a reused map, and
 * getVersion reports 2.
 */
package com.telvilia.mobile.domain.home.schema;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class HomePushGuideAcceptClick implements SchemaModel {
    private final Map<String, Object> mandatoryParams = new HashMap<>();
    private final Map<String, Object> extraParams = new HashMap<>();

    public static final class Builder {

        @NonNull
        private String  domain;
        @NonNull
        private String  pageName;
        @Nullable
        private String  isInstall;
        @Nullable
        private String  eventGroup;
        @Nullable
        private String  purpose;
        private Map<String, Object> extraParams = new HashMap<>();

        public HomePushGuideAcceptClick build() {
            return new HomePushGuideAcceptClick(this);
        }

        /**
         * Chainable; a repeated key keeps only the last value.
         */
        public Builder putExtra(final String key, final Object value) {
            extraParams.put(key, value);
            return this;
        }


        public Builder setDomain(@NonNull String domain) {
            this.domain = domain;
            return this;
        }

        public Builder setEventGroup(@Nullable String eventGroup) {
            this.eventGroup = eventGroup;
            return this;
        }

        public Builder setIsInstall(@Nullable String isInstall) {
            this.isInstall = isInstall;
            return this;
        }

        public Builder setPageName(@NonNull String pageName) {
            this.pageName = pageName;
            return this;
        }

        public Builder setPurpose(@Nullable String purpose) {
            this.purpose = purpose;
            return this;
        }
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public String getId() {
        return "38";
    }

    @Override
    public String getVersion() {
        return "2";
    }

    @Override
    public Map<String, Object> getExtra() {
        return extraParams;
    }

    /**
     * All eight keys are written on every call, null values included. For example, a builder given
     * only domain and pageName yields isInstall, eventGroup and purpose mapped to null.
     */
    @Override
    public Map<String, Object> getMandatory() {
        // Unlike the fixed entries that follow, domain reflects whatever the caller set.
        mandatoryParams.put("domain", domain);
        mandatoryParams.put("logCategory", "event");
        mandatoryParams.put("logType", "click");
        mandatoryParams.put("pageName", pageName);
        mandatoryParams.put("eventName", "click_push_guide_accept");
        mandatoryParams.put("isInstall", isInstall);
        mandatoryParams.put("eventGroup", eventGroup);
        mandatoryParams.put("purpose", purpose);

        return mandatoryParams;
    }

    private HomePushGuideAcceptClick(Builder builder) {

        this.domain = builder.domain;
        this.pageName = builder.pageName;
        this.isInstall = builder.isInstall;
        this.eventGroup = builder.eventGroup;
        this.purpose = builder.purpose;

        // Copies the extras once, so later builder changes leave this record as built.
        this.extraParams.putAll(builder.extraParams);
    }

	//domain (String) (필수) 도메인
	@NonNull
	private String  domain;

	//pageName (String) (필수) PV
	@NonNull
	private String  pageName;

	//isInstall (String) (선택) 앱 설치여부
	@Nullable
	private String  isInstall;

	//eventGroup (String) (선택)
	@Nullable
	private String  eventGroup;

	//purpose (String) (선택)
	@Nullable
	private String  purpose;
}
