/*
 * Records a home page view through the SchemaModel contract, with getVersion reporting 2. The
 * Builder collects pageName, appLandingSrc and query plus extra pairs, and build() copies them
 * into the instance. getMandatory writes three constant entries and the three copied strings, so
 * pageName here comes from the caller, and no eventName key is set.
 */
package com.telvilia.mobile.domain.home.schema;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class HomePageView implements SchemaModel {
    private final Map<String, Object> mandatoryParams = new HashMap<>();
    private final Map<String, Object> extraParams = new HashMap<>();

    public static final class Builder {

        @NonNull
        private String  pageName;
        @Nullable
        private String  appLandingSrc;
        @Nullable
        private String  query;
        private Map<String, Object> extraParams = new HashMap<>();

        public HomePageView build() {
            return new HomePageView(this);
        }

        /**
         * Chainable; a repeated key keeps its last value.
         */
        public Builder putExtra(final String key, final Object value) {
            extraParams.put(key, value);
            return this;
        }


        public Builder setAppLandingSrc(@Nullable String appLandingSrc) {
            this.appLandingSrc = appLandingSrc;
            return this;
        }

        public Builder setPageName(@NonNull String pageName) {
            this.pageName = pageName;
            return this;
        }

        public Builder setQuery(@Nullable String query) {
            this.query = query;
            return this;
        }
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public String getId() {
        return "375";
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
     * Reuses one map across calls and returns it, so callers share the instance's map.
     */
    @Override
    public Map<String, Object> getMandatory() {
        mandatoryParams.put("domain", "home");
        mandatoryParams.put("logCategory", "view");
        mandatoryParams.put("logType", "page");
        mandatoryParams.put("pageName", pageName);
        mandatoryParams.put("appLandingSrc", appLandingSrc);
        mandatoryParams.put("query", query);

        return mandatoryParams;
    }

    private HomePageView(Builder builder) {

        this.pageName = builder.pageName;
        this.appLandingSrc = builder.appLandingSrc;
        this.query = builder.query;

        // This is a one-time copy, so later putExtra calls on the builder do not reach this
        // record.
        this.extraParams.putAll(builder.extraParams);
    }

	//pageName (String) (필수) PV 값
	@NonNull
	private String  pageName;

	//appLandingSrc (String) (선택) 딥링크 Src
	@Nullable
	private String  appLandingSrc;

	//query (String) (선택) 검색어
	@Nullable
	private String  query;
}
