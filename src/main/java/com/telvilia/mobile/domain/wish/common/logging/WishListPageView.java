/*
 * Log schema for a wish list page view, built through Builder and read by the logger through the
 * SchemaModel getters. The id and version are fixed strings. getMandatory fills four fixed
 * category fields plus the source type on every call, and the extra parameters are copied from the
 * builder once, at construction.
 */
package com.telvilia.mobile.domain.wish.common.logging;

import androidx.annotation.Nullable;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class WishListPageView implements SchemaModel {

    @Nullable
    private String sourceType;
    /**
     * Reused across getMandatory calls; each call overwrites the same five keys, so callers get
     * the same map with identical content.
     */
    private final Map<String, Object> mandatoryParams = new HashMap<>();
    private final Map<String, Object> extraParams = new HashMap<>();

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public String getId() {
        return "2354";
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
        mandatoryParams.put("domain", "cart");
        mandatoryParams.put("logCategory", "view");
        mandatoryParams.put("logType", "page");
        mandatoryParams.put("pageName", "wish_list");
        // A null sourceType is stored as a null value, which HashMap accepts.
        mandatoryParams.put("sourceType", sourceType);
        return mandatoryParams;
    }

    private WishListPageView(Builder builder) {
        this.sourceType = builder.sourceType;
        // putAll copies the entries, so later changes to the builder's map do not reach this
        // instance.
        this.extraParams.putAll(builder.extraParams);
    }

    public static final class Builder {
        private String sourceType;
        private Map<String, Object> extraParams = new HashMap<>();

        public WishListPageView build() {
            return new WishListPageView(this);
        }

        public Builder setSourceType(@Nullable String sourceType) {
            this.sourceType = sourceType;
            return this;
        }
    }
}
