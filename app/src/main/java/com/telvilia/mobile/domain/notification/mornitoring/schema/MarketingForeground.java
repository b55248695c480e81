/*
 * Describes one foreground analytics event as a SchemaModel. A caller fills a Builder through
 * chained setters, and build() passes the builder to the private constructor, which copies the
 * five captured values into private fields. getMandatory then merges fixed constants with those
 * fields into one map held by the instance. getExtra returns a map holding the entries of the
 * builder's free-form values map as they stood at build time.
 */
package com.telvilia.mobile.domain.notification.mornitoring.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class MarketingForeground implements SchemaModel {
    /**
     * Reused across calls: each getMandatory call writes into this same map and returns it. A
     * caller that edits the result therefore changes what later calls return, apart from the keys
     * that get rewritten.
     */
    private final Map mandatory;
    private final Map extra;
    private MarketingForeground(MarketingForeground.Builder builder) {
        mandatory = new HashMap();
        extra = new HashMap();
                // Copies each builder field once, so setters called on the builder after build()
                // do not reach this instance; fields that were never set stay null.
                pageName = MarketingForeground.Builder.getPageName(builder);
                adTrackEnabled = MarketingForeground.Builder.getAdTrackEnabled(builder);
                adTrackId = MarketingForeground.Builder.getAdTrackId(builder);
                pushToken = MarketingForeground.Builder.getPushToken(builder);
                allowDevicePush = MarketingForeground.Builder.getAllowDevicePush(builder);

        // putAll copies the entries present now, so later puts into the builder's map leave this
        // instance's extra map unchanged.
        getExtra().putAll(MarketingForeground.Builder.getValues(builder));
    }

    private String pageName;
    private Boolean adTrackEnabled;
    private String adTrackId;
    private String pushToken;
    /**
     * Held as a String, unlike adTrackEnabled which is a Boolean, and emitted under the key
     * isAllowDevicePush rather than under its own name.
     */
    private String allowDevicePush;

    public static MarketingForeground.Builder builder() {
        return new MarketingForeground.Builder();
    }

    @Override
    public Map getExtra() {
        return extra;
    }

    @Override
    public String getId() {
        return "377";
    }

    @Override
    public Map getMandatory() {
        // Every call puts the same nine keys and overwrites the previous values. HashMap stores a
        // null field as a key mapped to null, so unset values still appear: a builder given only
        // setPageName("home") yields adTrackId -> null.
        mandatory.put("domain","marketing");
        mandatory.put("logCategory","event");
        mandatory.put("logType","processing");
        mandatory.put("pageName",pageName);
        mandatory.put("eventName","foreground");
        mandatory.put("adTrackEnabled",adTrackEnabled);
        mandatory.put("adTrackId",adTrackId);
        mandatory.put("pushToken",pushToken);
        mandatory.put("isAllowDevicePush",allowDevicePush);


        return mandatory;
    }

    @Override
    public String getVersion() {
        return "5";
    }

    /**
     * Mutable and not synchronized; each setter returns this so calls chain, e.g.
     * builder().setPageName(p).setAdTrackEnabled(true).build().
     */
    public static final class Builder {
        private Map values;


        private String pageName;
        private Boolean adTrackEnabled;
        private String adTrackId;
        private String pushToken;
        private String allowDevicePush;
        public Builder() {
            values = new HashMap();
        }

        public MarketingForeground build() {
            return new MarketingForeground(this);
        }

        /**
         * These static accessors let the outer constructor read the builder's private state;
         * getValues hands back the builder's own map reference, not a copy.
         */
        static Map getValues(MarketingForeground.Builder builder) {
            return builder.values;
        }

        static String getPageName(MarketingForeground.Builder builder) {
                return builder.pageName;
        }

        static Boolean getAdTrackEnabled(MarketingForeground.Builder builder) {
                return builder.adTrackEnabled;
        }

        static String getAdTrackId(MarketingForeground.Builder builder) {
                return builder.adTrackId;
        }

        static String getPushToken(MarketingForeground.Builder builder) {
                return builder.pushToken;
        }

        static String getAllowDevicePush(MarketingForeground.Builder builder) {
                return builder.allowDevicePush;
        }

        public MarketingForeground.Builder setPageName(final String pageName) {
                this.pageName = pageName;
                return this;
        }

        public MarketingForeground.Builder setAdTrackEnabled(final Boolean adTrackEnabled) {
                this.adTrackEnabled = adTrackEnabled;
                return this;
        }

        public MarketingForeground.Builder setAdTrackId(final String adTrackId) {
                this.adTrackId = adTrackId;
                return this;
        }

        public MarketingForeground.Builder setPushToken(final String pushToken) {
                this.pushToken = pushToken;
                return this;
        }

        public MarketingForeground.Builder setAllowDevicePush(final String allowDevicePush) {
            this.allowDevicePush = allowDevicePush;
            return this;
        }


    }

}
