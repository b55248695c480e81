/*
 * Click event on the search results page, as SchemaModel id "120", version "1". The builder
 * captures the query and optional extras from putExtra. getMandatory emits the query as "q"
 * together with srp/event/click routing, the event name "click_search_list" and a channel that is
 * always "user".
 */
package com.telvilia.mobile.domain.search.schema;

import androidx.annotation.NonNull;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

/**
 * id: 120
 * version: 1
 * description: SRP 검색 버튼 클릭
 */
public final class SrpSearchButtonClick implements SchemaModel {
    /* PageName : srp */
    /* DataType : string 필수,　 Comment : q */
    @NonNull private String query;

    /* Comment : fix as user */
    private final Map<String, Object> mandatoryParams = new HashMap<>();
    /**
     * Copied from the builder once, then returned unchanged by getExtra.
     */
    private final Map<String, Object> extraParams = new HashMap<>();

    @Override
    public String getId() {
        return "120";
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
        mandatoryParams.put("domain", "srp");
        mandatoryParams.put("logCategory", "event");
        mandatoryParams.put("logType", "click");
        mandatoryParams.put("pageName", "srp");
        mandatoryParams.put("eventName", "click_search_list");
        mandatoryParams.put("q", query);
        // Constant for every event of this class; compare the constant "query-suggest" in the
        // suggestion schemas.
        mandatoryParams.put("channel", "user");
        return mandatoryParams;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    private SrpSearchButtonClick(final Builder builder) {
        this.query = builder.query;
        // putAll makes the model's extras independent of later putExtra calls on the builder.
        this.extraParams.putAll(builder.extraParams);
    }

    public final static class Builder {
        private String query;

        private Map<String, Object> extraParams = new HashMap<>();

        /**
         * Same-key calls overwrite; the value may be any object and is stored without conversion.
         */
        public Builder putExtra(String key, Object value) {
            extraParams.put(key, value);
            return this;
        }

        public Builder setQuery(@NonNull String value) {
            this.query = value;
            return this;
        }

        public SrpSearchButtonClick build() {
            return new SrpSearchButtonClick(this);
        }
    }
}
