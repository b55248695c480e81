/*
 * Describes a webview URL tracking logging event as a SchemaModel; the builder's url goes into the
 * mandatory map under url, next to four fixed keys, with an extra map and a fixed id and version.
 */
package com.telvilia.mobile.commonui.web.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class WebviewUrlTracking implements SchemaModel {
    private final Map<String, Object> mandatory = new HashMap<>();
    private final Map<String, Object> extra = new HashMap<>();
    private String url;

    private WebviewUrlTracking(Builder builder) {
        url = builder.url;
        extra.putAll(builder.extra);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Each call writes the keys in place, so a map returned by an earlier call sees them too; a
     * url left unset in the builder is put as a null value.
     */
    @Override
    public Map<String, Object> getMandatory() {
        mandatory.put("domain", "webview");
        mandatory.put("logCategory", "etc");
        mandatory.put("logType", "system");
        mandatory.put("eventName", "weblog");
        mandatory.put("url", url);
        return mandatory;
    }

    @Override
    public Map<String, Object> getExtra() {
        return extra;
    }

    @Override
    public String getId() {
        return "1748";
    }

    @Override
    public String getVersion() {
        return "1";
    }

    public static final class Builder {
        private String url;
        private Map<String, Object> extra = new HashMap<>();

        /**
         * Returns the builder so calls can be chained.
         */
        public Builder setUrl(String url) {
            this.url = url;
            return this;
        }

        public WebviewUrlTracking build() {
            return new WebviewUrlTracking(this);
        }
    }
}
