/*
 * Records a home-page click named click_floating_title. Its Builder takes three optional strings,
 * categoryId, contentGroup and contentType, and build() copies them into the fields of a new
 * instance. getMandatory writes five constant entries and the three copied strings into one reused
 * map, and it writes no eventGroup key.
 */
package com.telvilia.mobile.domain.home.schema;

import androidx.annotation.Nullable;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class HomeFloatingTitleClick implements SchemaModel {
    private final Map<String, Object> mandatoryParams = new HashMap<>();
    private final Map<String, Object> extraParams = new HashMap<>();

    public static final class Builder {

        private String  categoryId;
        private String  contentGroup;
        private String  contentType;
        /**
         * The builder has no method that adds to this map, so every instance starts with an empty
         * extras map.
         */
        private Map<String, Object> extraParams = new HashMap<>();

        /**
         * Builds a new instance from the current values; the builder stays usable afterwards.
         */
        public HomeFloatingTitleClick build() {
            return new HomeFloatingTitleClick(this);
        }


        public Builder setCategoryId(@Nullable String categoryId) {
            this.categoryId = categoryId;
            return this;
        }

        public Builder setContentGroup(@Nullable String contentGroup) {
            this.contentGroup = contentGroup;
            return this;
        }

        public Builder setContentType(@Nullable String contentType) {
            this.contentType = contentType;
            return this;
        }
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public String getId() {
        return "33";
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
     * Rewrites the same eight keys on each call and returns the instance's own map, so repeated
     * calls give equal values for these keys.
     */
    @Override
    public Map<String, Object> getMandatory() {
        mandatoryParams.put("domain", "home");
        mandatoryParams.put("logCategory", "event");
        mandatoryParams.put("logType", "click");
        mandatoryParams.put("pageName", "home");
        mandatoryParams.put("eventName", "click_floating_title");
        // Unset fields go in as null values; HashMap permits that, so the key is always present.
        mandatoryParams.put("categoryId", categoryId);
        mandatoryParams.put("contentGroup", contentGroup);
        mandatoryParams.put("contentType", contentType);
        return mandatoryParams;
    }

    private HomeFloatingTitleClick(Builder builder) {
        this.categoryId = builder.categoryId;
        this.contentGroup = builder.contentGroup;
        this.contentType = builder.contentType;
        this.extraParams.putAll(builder.extraParams);
    }

	//categoryId (String) (필수) 카테고리 ID
	@Nullable
	private String  categoryId;

	//contentGroup (String) (필수) 컨텐츠가 소속된 카테고리 값
	@Nullable
	private String  contentGroup;

	//contentType (String) (필수) 컨텐츠 타입
	@Nullable
	private String  contentType;
}
