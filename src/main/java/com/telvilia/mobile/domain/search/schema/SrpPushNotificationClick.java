/*
 * Click event for a search push keyword, built through Builder and exposed as SchemaModel id
 * "154", version "1". The only payload is the optional query, sent under key "q". Extra key/value
 * pairs can be added with Builder.putExtra and come back from getExtra.
 */
package com.telvilia.mobile.domain.search.schema;

import androidx.annotation.Nullable;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

/**
 * id: 154
 * version: 1
 */
public final class SrpPushNotificationClick implements SchemaModel {


    @Nullable
    private String query;

    private final Map<String, Object> mandatoryParams = new HashMap<>();
    private final Map<String, Object> extraParams = new HashMap<>();

    @Override
    public String getId() {
        return "154";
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
        mandatoryParams.put("eventName", "click_search_push_keyword");

        // query may be null; the HashMap then holds "q" mapped to null.
        mandatoryParams.put("q", query);
        return mandatoryParams;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    private SrpPushNotificationClick(final Builder builder) {
        this.query = builder.query;
        // putAll detaches the model from the builder: putExtra calls made after build do not reach
        // this instance, though the value objects themselves are shared.
        this.extraParams.putAll(builder.extraParams);
    }

    public final static class Builder {

        @Nullable private String query;

        private Map<String, Object> extraParams = new HashMap<>();

        /**
         * A repeated key replaces the earlier value, as HashMap.put does.
         */
        public Builder putExtra(String key, Object value) {
            extraParams.put(key, value);
            return this;
        }

        public Builder setQuery(@Nullable String value) {
            this.query = value;
            return this;
        }


        public SrpPushNotificationClick build() {
            return new SrpPushNotificationClick(this);
        }
    }
}
