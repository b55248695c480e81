/*
 * Records a home-page click named click_category_preference through the SchemaModel contract. The
 * Builder takes an optional filterType and contentType plus extra pairs, and build() copies them
 * into a new instance. getMandatory sets seven constant entries, including contentGroup fixed to
 * HOME_HOT_TREND, alongside the two copied strings.
 */
package com.telvilia.mobile.domain.home.schema;

import androidx.annotation.Nullable;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class HomeCategoryPreferenceClick implements SchemaModel {
    private final Map<String, Object> mandatoryParams = new HashMap<>();
    private final Map<String, Object> extraParams = new HashMap<>();

    public static final class Builder {

        private String  filterType;
        private String  contentType;
        private Map<String, Object> extraParams = new HashMap<>();

        public HomeCategoryPreferenceClick build() {
            // Each call yields a separate instance; the builder keeps its values, so it can be
            // reused for further records.
            return new HomeCategoryPreferenceClick(this);
        }

        public Builder putExtra(final String key, final Object value) {
            // The last write wins for a repeated key; null keys and values are accepted.
            extraParams.put(key, value);
            return this;
        }


        public Builder setContentType(@Nullable String contentType) {
            this.contentType = contentType;
            return this;
        }


        public Builder setFilterType(@Nullable String filterType) {
            this.filterType = filterType;
            return this;
        }
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public String getId() {
        return "35";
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
        mandatoryParams.put("eventName", "click_category_preference");
        // A string left unset on the builder appears here as a null value under its key rather
        // than being left out.
        mandatoryParams.put("filterType", filterType);
        mandatoryParams.put("contentType", contentType);
        // contentGroup is a fixed value here, not a builder field.
        mandatoryParams.put("contentGroup", "HOME_HOT_TREND");
        mandatoryParams.put("eventGroup", "dublin");
        return mandatoryParams;
    }

    private HomeCategoryPreferenceClick(Builder builder) {
        this.filterType = builder.filterType;
        this.contentType = builder.contentType;
        // Copies the builder's extras instead of sharing them, so later putExtra calls have no
        // effect here.
        this.extraParams.putAll(builder.extraParams);
    }

	//filterType (String) (필수) 관심사 필터
	@Nullable
	private String  filterType;

	//contentType (String) (필수) 컨텐츠 타입
	@Nullable
	private String  contentType;
}
