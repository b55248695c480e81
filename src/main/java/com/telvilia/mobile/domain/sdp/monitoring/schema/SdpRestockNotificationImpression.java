/*
 * Describes one analytics log record for an impression on the product detail page. Callers chain
 * setters on a Builder from newBuilder(), and build() copies every field and the extra entries
 * into a new instance. getMandatory() then merges fixed domain, category, type and page values
 * with those copied fields, while getId() and getVersion() return constant strings.
 */
package com.telvilia.mobile.domain.sdp.monitoring.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class SdpRestockNotificationImpression implements SchemaModel {

    /**
     * Reused on every getMandatory() call instead of being built fresh, so all callers get the
     * same map instance back.
     */
    private final Map mandatory = new HashMap<>();
    private final Map extra = new HashMap();
    private String eventName;
    private Long productId;
    private Long itemId;
    private Long vendorItemId;
    private String sdpVisitKey;

    private SdpRestockNotificationImpression(Builder builder) {
        eventName = Builder.getEventName(builder);
        productId = Builder.getProductId(builder);
        itemId = Builder.getItemId(builder);
        vendorItemId = Builder.getVendorItemId(builder);
        sdpVisitKey = Builder.getSdpVisitKey(builder);
        // Copies the entries instead of keeping the builder's map, so changing or reusing the
        // builder afterwards does not alter this record's extra data.
        extra.putAll(Builder.getExtra(builder));
    }

    public static Builder newBuilder()
    {
        return new Builder();
    }

    @Override
    public Map getExtra()
    {
        return extra;
    }

    @Override
    public String getId()
    {
        return "184";
    }

    @Override
    public Map getMandatory()
    {
        // Each call rewrites every key, so the result reflects the current fields. Any other key a
        // caller put into the returned map stays, since nothing clears it. Unset builder fields
        // are stored as null values, which HashMap accepts.
        mandatory.put("domain", "sdp");
        mandatory.put("logCategory", "impression");
        mandatory.put("logType", "impression");
        mandatory.put("pageName", "sdp");
        mandatory.put("eventName", eventName);
        mandatory.put("productId", productId);
        mandatory.put("itemId", itemId);
        mandatory.put("vendorItemId", vendorItemId);
        mandatory.put("sdpVisitKey", sdpVisitKey);
        return mandatory;
    }

    @Override
    public String getVersion()
    {
        return "2";
    }

    public static final class Builder {

        /**
         * The Builder has no public setter for this map; package code can reach it only through
         * getExtra(Builder).
         */
        private Map extra = new HashMap();
        private String eventName;
        private Long productId;
        private Long itemId;
        private Long vendorItemId;
        private String sdpVisitKey;

        /**
         * These package-private static readers let the private constructor pull values out of the
         * builder without public getters.
         */
        static Map getExtra(Builder builder)
        {
            return builder.extra;
        }

        static String getEventName(Builder builder)
        {
            return builder.eventName;
        }

        static Long getItemId(Builder builder)
        {
            return builder.itemId;
        }

        static Long getProductId(Builder builder)
        {
            return builder.productId;
        }

        static String getSdpVisitKey(Builder builder)
        {
            return builder.sdpVisitKey;
        }

        static Long getVendorItemId(Builder builder)
        {
            return builder.vendorItemId;
        }

        public SdpRestockNotificationImpression build()
        {
            return new SdpRestockNotificationImpression(this);
        }

        /**
         * Each setter returns this so calls can be chained, and a later call to the same setter
         * replaces the earlier value.
         */
        public Builder setEventName(String eventName)
        {
            this.eventName = eventName;
            return this;
        }

        public Builder setItemId(Long itemId)
        {
            this.itemId = itemId;
            return this;
        }

        public Builder setProductId(Long productId)
        {
            this.productId = productId;
            return this;
        }

        public Builder setSdpVisitKey(String sdpVisitKey)
        {
            this.sdpVisitKey = sdpVisitKey;
            return this;
        }

        public Builder setVendorItemId(Long vendorItemId)
        {
            this.vendorItemId = vendorItemId;
            return this;
        }

        public Builder()
        {
        }
    }
}
