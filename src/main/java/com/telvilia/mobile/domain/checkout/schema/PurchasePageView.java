/*
 * Describes one purchase page-view log event with schema id 2339 and version 1. A Builder collects
 * an optional search keyword, a view name and an extras map, which the private constructor copies
 * into the instance. On each call, getMandatory fills fixed domain, category, type and page
 * entries plus the two custom fields. It returns the same map instance every time.
 */
package com.telvilia.mobile.domain.checkout.schema;

import androidx.annotation.Nullable;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

/**
 * 1. id : 2339
 * 2. feature : Purchase page view.
 */
public final class PurchasePageView implements SchemaModel {
    /**
     * This map is reused across getMandatory calls. Each put overwrites the same keys, so the map
     * holds six entries at most.
     */
    private final Map<String, Object> mandatoryParams = new HashMap<>();
    private final Map<String, Object> extraParams = new HashMap<>();

    /**
     * Custom field: Search keyword
     * 1. default : null
     */
    @Nullable
    private String searchKeyWord;

    /**
     * Custom field: View name
     * 1. default : null
     */
    @Nullable
    private String viewName;

    private PurchasePageView(PurchasePageView.Builder builder) {
        searchKeyWord = builder.searchKeyWord;
        viewName = builder.viewName;
        // Extras are copied, so later changes to the builder's map do not reach an event that is
        // already built.
        extraParams.putAll(builder.extras);
    }

    public static PurchasePageView.Builder newBuilder() {
        return new Builder();
    }

    @Override
    public String getId() {
        return "2339";
    }

    @Override
    public String getVersion() {
        return "1";
    }

    @Override
    public Map<String, Object> getExtra() {
        // Returns the live map, not a copy, so callers can change this event's extras.
        return this.extraParams;
    }

    @Override
    public Map<String, Object> getMandatory() {
        mandatoryParams.put("domain", "checkout");
        mandatoryParams.put("logCategory", "view");
        mandatoryParams.put("logType", "page");
        mandatoryParams.put("pageName", "purchase_webview");

        // Null custom fields are still put, which leaves the key present with a null value.
        mandatoryParams.put("searchKeyWord", searchKeyWord);
        mandatoryParams.put("viewName", viewName);

        return this.mandatoryParams;
    }

    public static final class Builder {
        private Map<String, Object> extras;
        private String searchKeyWord;
        private String viewName;
        public Builder() {
            this.extras = new HashMap<>();
        }

        /**
         * Each build creates a new event from the builder's current fields, so the builder can be
         * reused.
         */
        public PurchasePageView build() {
            return new PurchasePageView(this);
        }

        /**
         * Custom field: Search keyword
         * @param searchKeyWord default is <code>null</code>
         */
        public Builder setSearchKeyWord(@Nullable String searchKeyWord) {
            this.searchKeyWord = searchKeyWord;
            return this;
        }

        /**
         * Custom field: View name
         * @param viewName default is <code>null</code>
         */
        public Builder setViewName(@Nullable String viewName) {
            this.viewName = viewName;
            return this;
        }
    }
}
