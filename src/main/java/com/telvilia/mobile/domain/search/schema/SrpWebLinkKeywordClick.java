/*
 * Describes the "click_search_weblink_keyword" click on the srp page, carrying only the query
 * under the key "q". A caller sets the query and any extras on a Builder, build() copies both into
 * a new instance, and getMandatory emits six keys.
 */
package com.telvilia.mobile.domain.search.schema;

import androidx.annotation.Nullable;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class SrpWebLinkKeywordClick implements SchemaModel {
    /**
     * Reused by every getMandatory call and returned as the same object.
     */
    private final Map<String, Object> mandatoryParams = new HashMap<>();
    private final Map<String, Object> extraParams = new HashMap<>();

    @Nullable
    private String query;

    public static final class Builder {
        private String query;

        private Map<String, Object> extraParams = new HashMap<>();

        public Builder() {
        }

        public SrpWebLinkKeywordClick build() {
            return new SrpWebLinkKeywordClick(this);
        }

        /**
         * The last value for a key wins; only instances built after this call receive it.
         */
        public Builder putExtra(String key, Object value) {
            extraParams.put(key, value);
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
        return "344";
    }

    @Override
    public String getVersion() {
        return "1";
    }

    @Override
    public Map<String, Object> getExtra() {
        // Live map: caller edits stay in this instance.
        return extraParams;
    }

    @Override
    public Map<String, Object> getMandatory() {
        // q is put even when no query was set, so it appears as q=null in that case.
        mandatoryParams.put("domain", "srp");
        mandatoryParams.put("logCategory", "event");
        mandatoryParams.put("logType", "click");
        mandatoryParams.put("pageName", "srp");
        mandatoryParams.put("eventName", "click_search_weblink_keyword");
        mandatoryParams.put("q", query);
        return mandatoryParams;
    }

    private SrpWebLinkKeywordClick(final Builder builder) {
        this.query = builder.query;
        // Copies the extras entries at build time; later putExtra calls on the Builder do not
        // reach this instance.
        extraParams.putAll(builder.extraParams);
    }
}
