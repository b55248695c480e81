/*
 * Records a click event named click_push_guide_reject, with domain and eventGroup both fixed to
 * home while pageName is supplied by the caller. The Builder collects pageName, isInstall and
 * purpose plus extra pairs, and build() copies them into the instance. getMandatory merges them
 * with five constant entries in one reused map, reported under version 2.
 */
package com.telvilia.mobile.domain.home.schema;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class HomePushGuideRejectClick implements SchemaModel {
    private final Map<String, Object> mandatoryParams = new HashMap<>();
    private final Map<String, Object> extraParams = new HashMap<>();

    public static final class Builder {

        @NonNull
        private String  pageName;
        @Nullable
        private String  isInstall;
        @Nullable
        private String  purpose;
        private Map<String, Object> extraParams = new HashMap<>();

        public HomePushGuideRejectClick build() {
            return new HomePushGuideRejectClick(this);
        }

        /**
         * Chainable; for a repeated key, the later value replaces the earlier one.
         */
        public Builder putExtra(final String key, final Object value) {
            extraParams.put(key, value);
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
        return "37";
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
     * Writes all eight keys on each call; optional fields left unset appear as null values rather
     * than being omitted.
     */
    @Override
    public Map<String, Object> getMandatory() {
        mandatoryParams.put("domain", "home");
        mandatoryParams.put("logCategory", "event");
        mandatoryParams.put("logType", "click");
        mandatoryParams.put("pageName", pageName);
        mandatoryParams.put("eventName", "click_push_guide_reject");
        mandatoryParams.put("isInstall", isInstall);
        mandatoryParams.put("eventGroup", "home");
        mandatoryParams.put("purpose", purpose);

        return mandatoryParams;
    }

    private HomePushGuideRejectClick(Builder builder) {

        this.pageName = builder.pageName;
        this.isInstall = builder.isInstall;
        this.purpose = builder.purpose;

        // putAll copies the entries, so the builder can be reused without affecting this record.
        this.extraParams.putAll(builder.extraParams);
    }

	//pageName (String) (필수) PV 값
	@NonNull
	private String  pageName;

	//isInstall (String) (선택) 앱 설치여부
	@Nullable
	private String  isInstall;

	//purpose (String) (선택) 용도
	@Nullable
	private String  purpose;
}
