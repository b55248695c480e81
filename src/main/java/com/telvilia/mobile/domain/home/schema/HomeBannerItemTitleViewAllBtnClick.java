/*
 * Records a home-page click named click_item_title_view_all_btn for the logger's SchemaModel
 * contract. A Builder collects two optional strings and extra key-value pairs, and build() passes
 * the builder to the private constructor, which copies them. getMandatory later merges the copied
 * strings with six constant entries.
 */
package com.telvilia.mobile.domain.home.schema;

import androidx.annotation.Nullable;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class HomeBannerItemTitleViewAllBtnClick implements SchemaModel {
    /**
     * Reused rather than rebuilt: each getMandatory call rewrites the same keys in this map and
     * returns the map itself.
     */
    private final Map<String, Object> mandatoryParams = new HashMap<>();
    private final Map<String, Object> extraParams = new HashMap<>();

    public static final class Builder {

        private String  contentGroup;
        private String  contentType;
        private Map<String, Object> extraParams = new HashMap<>();

        public HomeBannerItemTitleViewAllBtnClick build() {
            return new HomeBannerItemTitleViewAllBtnClick(this);
        }

        public Builder putExtra(final String key, final Object value) {
            // A repeated key replaces the earlier value; HashMap accepts null keys and values.
            extraParams.put(key, value);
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
        return "31";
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
        mandatoryParams.put("eventName", "click_item_title_view_all_btn");
        mandatoryParams.put("eventGroup", "dublin");
        // An unset field is stored as a null value, so the key is present even when nothing was
        // set.
        mandatoryParams.put("contentGroup", contentGroup);
        mandatoryParams.put("contentType", contentType);
        return mandatoryParams;
    }

    private HomeBannerItemTitleViewAllBtnClick(Builder builder) {
        this.contentGroup = builder.contentGroup;
        this.contentType = builder.contentType;
        // putAll copies the entries, so putExtra calls made after build() leave this instance
        // unchanged.
        this.extraParams.putAll(builder.extraParams);
    }

	//contentGroup (String) (필수) 컨텐츠가 소속된 카테고리 값
	@Nullable
	private String  contentGroup;

	//contentType (String) (필수) 배너 타입
	@Nullable
	private String  contentType;
}
