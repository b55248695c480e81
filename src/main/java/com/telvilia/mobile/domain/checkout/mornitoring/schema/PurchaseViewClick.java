/*
 * Log event model for a click inside the purchase web view, carrying an event name, a URL and a
 * parameter string. Callers chain Builder setters and call build, which copies the three values
 * and the builder's extra entries into the event. The SchemaModel methods expose a fixed id and
 * version, a mandatory map rebuilt on request and the extra map.
 */
package com.telvilia.mobile.domain.checkout.mornitoring.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class PurchaseViewClick implements SchemaModel {
    private String eventName;
    private String url;
    private String param;
    private final Map extra;
    private final Map mandatory;

    /**
     * extra is a separate copy of the builder's map, so the built event does not track later
     * changes to the builder.
     */
    private PurchaseViewClick(Builder builder) {
        eventName = Builder.getEventName(builder);
        url = Builder.getUrl(builder);
        param = Builder.getParam(builder);
        extra = new HashMap<>();
        mandatory = new HashMap<>();
        extra.putAll(Builder.getExtra(builder));
    }

    @Override
    public Map getExtra() {
        return extra;
    }

    @Override
    public String getId() {
        return "2341";
    }

    /**
     * Puts the fixed domain, category, type and page keys plus the three caller values into the
     * one reused map, then returns it. Every call overwrites the same seven keys, so the map never
     * grows, and a caller's edits to it persist on this event. Unset values are stored as nulls.
     */
    @Override
    public Map getMandatory() {
        mandatory.put("domain", "checkout");
        mandatory.put("logCategory", "event");
        mandatory.put("logType", "click");
        mandatory.put("pageName", "purchase_webview");
        mandatory.put("eventName", eventName);
        mandatory.put("url", url);
        mandatory.put("param", param);
        return mandatory;
    }

    @Override
    public String getVersion() {
        return "1";
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Setters record values without checking them and return the builder; build may be called with
     * any of the three still null.
     */
    public static final class Builder {
        private String eventName;
        private String url;
        private String param;
        private Map extra = new HashMap<>();

        static Map getExtra(Builder builder) {
            return builder.extra;
        }

        static String getEventName(Builder builder) {
            return builder.eventName;
        }

        static String getParam(Builder builder) {
            return builder.param;
        }

        static String getUrl(Builder builder) {
            return builder.url;
        }

        public Builder setEventName(String eventName) {
            this.eventName = eventName;
            return this;
        }

        public Builder setUrl(String url) {
            this.url = url;
            return this;
        }

        public Builder setParam(String param) {
            this.param = param;
            return this;
        }

        public PurchaseViewClick build() {
            return new PurchaseViewClick(this);
        }

    }
}
