/*
 * Describes one click event on the purchase web view, with schema id 2341 and version 1. It
 * carries an event name, a URL and an optional param. The Builder holds these along with an extras
 * map, and the private constructor copies them in. On each call, getMandatory writes the fixed
 * domain, category, type and page entries plus the three fields into one reused map.
 */
package com.telvilia.mobile.domain.checkout.schema;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

/**
 * 1. id : 2341
 * 2. feature : Purchase view is clicked.
 */
public final class PurchaseViewClick implements SchemaModel {
    /**
     * This map is shared across calls, so repeated getMandatory calls overwrite the same seven
     * keys rather than adding entries.
     */
    private final Map<String, Object> mandatoryParams = new HashMap<>();
    private final Map<String, Object> extraParams = new HashMap<>();

    /**
     * Custom field: Event Name
     * 1. default : null
     */
    @NonNull
    private String eventName;

    /**
     * Custom field: url
     * 1. default : null
     */
    @NonNull
    private String url;

    /**
     * Custom field: param
     * 1. default : null
     */
    @Nullable
    private String param;

    private PurchaseViewClick(PurchaseViewClick.Builder builder) {
        // Nothing here checks the NonNull fields. Building without setEventName or setUrl leaves
        // them null, and they go into the mandatory map as null values.
        eventName = builder.eventName;
        url = builder.url;
        param = builder.param;
        // Copying the extras detaches the event from the builder's map.
        extraParams.putAll(builder.extras);
    }

    public static PurchaseViewClick.Builder newBuilder() {
        return new Builder();
    }

    @Override
    public String getId() {
        return "2341";
    }

    @Override
    public String getVersion() {
        return "1";
    }

    @Override
    public Map<String, Object> getExtra() {
        // The live map is returned, so changes made by callers stay on this event.
        return this.extraParams;
    }

    @Override
    public Map<String, Object> getMandatory() {
        mandatoryParams.put("domain", "checkout");
        mandatoryParams.put("logCategory", "event");
        mandatoryParams.put("logType", "click");
        mandatoryParams.put("pageName", "purchase_webview");

        mandatoryParams.put("eventName", eventName);
        mandatoryParams.put("url", url);
        mandatoryParams.put("param", param);

        return this.mandatoryParams;
    }

    public static final class Builder {
        private Map<String, Object> extras;
        private String eventName;
        private String url;
        private String param;
        public Builder() {
            this.extras = new HashMap<>();
        }

        /**
         * Setters may be called in any order and more than once; the last value set before build
         * is the one used.
         */
        public PurchaseViewClick build() {
            return new PurchaseViewClick(this);
        }

        /**
         * Custom field: Event Name
         * @param eventName default is <code>null</code>
         */
        public Builder setEventName(@NonNull String eventName) {
            this.eventName = eventName;
            return this;
        }

        /**
         * Custom field: param
         * @param param default is <code>null</code>
         */
        public Builder setParam(@Nullable String param) {
            this.param = param;
            return this;
        }

        /**
         * Custom field: url
         * @param url default is <code>null</code>
         */
        public Builder setUrl(@NonNull String url) {
            this.url = url;
            return this;
        }
    }
}
