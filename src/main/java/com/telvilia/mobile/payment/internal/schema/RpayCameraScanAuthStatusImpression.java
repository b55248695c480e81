/*
 * Log event for the camera-scan auth status impression, built in two steps: a Builder collects
 * eight string fields, and build copies them into a new event. Reading the event through
 * getMandatory merges those fields with five fixed keys into one map, while getExtra, getId and
 * getVersion supply the rest of what a SchemaModel consumer reads. The event has no setters, so
 * its field values stay as they were at build time.
 */
package com.telvilia.mobile.payment.internal.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class RpayCameraScanAuthStatusImpression implements SchemaModel {

    /**
     * Set once in the constructor from the Builder; every field below follows the same rule and
     * may be null when its setter was not called.
     */
    private String checkoutId;

    private String orderId;

    private String isRocketPayMember;

    private String cameraAuth;

    private String sourceType;

    private String rpayFunnelId;

    private String financeName;

    private String familyType;

    /**
     * Created empty in the constructor and filled by getMandatory, which returns this same
     * instance rather than a copy.
     */
    private final Map mandatory;

    /**
     * Owned by the event: the constructor copies the Builder's extra entries into it, and getExtra
     * hands out this live map.
     */
    private final Map extra;

    /**
     * Same as new Builder(); the event's own constructor is private, so building goes through a
     * Builder.
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    @Override
    public Map getExtra()
    {
        // Returns the live map, so entries a caller puts in remain there for later calls.
        return this.extra;
    }


    @Override
    public String getId() {
        // Constant for this class; each camera-scan event class in this package returns its own
        // id.
        return "586";
    }

    @Override
    public Map getMandatory()
    {
        // Every call rewrites the same five fixed keys and eight field keys, so after the first
        // call the map holds at least 13 entries however often it is read, plus any a caller
        // added. Fields never set on the Builder are stored as null values, which HashMap permits.
        mandatory.put("domain","coupay");
        mandatory.put("logCategory","impression");
        mandatory.put("logType","impression");
        mandatory.put("pageName","cp_ocr");
        mandatory.put("eventName","auth_status");
        mandatory.put("checkoutId",this.checkoutId);
        mandatory.put("orderId",this.orderId);
        mandatory.put("isRocketPayMember",this.isRocketPayMember);
        mandatory.put("cameraAuth",this.cameraAuth);
        mandatory.put("sourceType",this.sourceType);
        mandatory.put("rpayFunnelId",this.rpayFunnelId);
        mandatory.put("financeName",this.financeName);
        mandatory.put("familyType",this.familyType);
        return this.mandatory;
    }

    @Override
    public String getVersion() {
        // This class reports version 5, while the click events in this package report 4; each
        // class carries its own.
        return "5";
    }

    /**
     * Private, so instances come only from Builder.build; each field is read from the Builder
     * once, so changing the Builder afterwards does not alter this event.
     */
    private RpayCameraScanAuthStatusImpression(com.telvilia.mobile.payment.internal.schema.RpayCameraScanAuthStatusImpression.Builder builder) {
        this.mandatory = new HashMap();
        this.extra = new HashMap();
        this.checkoutId = com.telvilia.mobile.payment.internal.schema.RpayCameraScanAuthStatusImpression.Builder.getCheckoutId(builder);
        this.orderId = com.telvilia.mobile.payment.internal.schema.RpayCameraScanAuthStatusImpression.Builder.getOrderId(builder);
        this.isRocketPayMember = com.telvilia.mobile.payment.internal.schema.RpayCameraScanAuthStatusImpression.Builder.getIsRocketPayMember(builder);
        this.cameraAuth = com.telvilia.mobile.payment.internal.schema.RpayCameraScanAuthStatusImpression.Builder.getCameraAuth(builder);
        this.sourceType = com.telvilia.mobile.payment.internal.schema.RpayCameraScanAuthStatusImpression.Builder.getSourceType(builder);
        this.rpayFunnelId = com.telvilia.mobile.payment.internal.schema.RpayCameraScanAuthStatusImpression.Builder.getRpayFunnelId(builder);
        this.financeName = com.telvilia.mobile.payment.internal.schema.RpayCameraScanAuthStatusImpression.Builder.getFinanceName(builder);
        this.familyType = com.telvilia.mobile.payment.internal.schema.RpayCameraScanAuthStatusImpression.Builder.getFamilyType(builder);
        // putAll copies entries into the event's own map, so the Builder and each event it built
        // hold separate extra maps; no Builder method writes to extra, so this copy starts empty.
        this.extra.putAll(com.telvilia.mobile.payment.internal.schema.RpayCameraScanAuthStatusImpression.Builder.getExtra(builder));
    }


    /**
     * Collector of field values; each setter returns the same Builder for chaining, and the
     * Builder can be reused to build several events, each a snapshot of the values set so far.
     */
    public static final class Builder
    {
        private String checkoutId;

        private String orderId;

        private String isRocketPayMember;

        private String cameraAuth;

        private String sourceType;

        private String rpayFunnelId;

        private String financeName;

        private String familyType;

        private Map extra;

        public Builder() {
            // Created here so the event constructor has a map to copy from even when nothing was
            // added.
            this.extra = new HashMap();
        }

        /**
         * Last call wins: setting a field twice keeps only the second value, and passing null
         * clears it.
         */
        public com.telvilia.mobile.payment.internal.schema.RpayCameraScanAuthStatusImpression.Builder setCheckoutId(String checkoutId) {
            this.checkoutId = checkoutId;
            return this;
        }

        public com.telvilia.mobile.payment.internal.schema.RpayCameraScanAuthStatusImpression.Builder setOrderId(String orderId) {
            this.orderId = orderId;
            return this;
        }

        public com.telvilia.mobile.payment.internal.schema.RpayCameraScanAuthStatusImpression.Builder setIsRocketPayMember(String isRocketPayMember) {
            this.isRocketPayMember = isRocketPayMember;
            return this;
        }

        public com.telvilia.mobile.payment.internal.schema.RpayCameraScanAuthStatusImpression.Builder setCameraAuth(String cameraAuth) {
            this.cameraAuth = cameraAuth;
            return this;
        }

        public com.telvilia.mobile.payment.internal.schema.RpayCameraScanAuthStatusImpression.Builder setSourceType(String sourceType) {
            this.sourceType = sourceType;
            return this;
        }

        public com.telvilia.mobile.payment.internal.schema.RpayCameraScanAuthStatusImpression.Builder setRpayFunnelId(String rpayFunnelId) {
            this.rpayFunnelId = rpayFunnelId;
            return this;
        }

        public com.telvilia.mobile.payment.internal.schema.RpayCameraScanAuthStatusImpression.Builder setFinanceName(String financeName) {
            this.financeName = financeName;
            return this;
        }

        public com.telvilia.mobile.payment.internal.schema.RpayCameraScanAuthStatusImpression.Builder setFamilyType(String familyType) {
            this.familyType = familyType;
            return this;
        }

        /**
         * Returns a new event on each call; two calls without changes in between give events with
         * equal field values but separate maps.
         */
        public RpayCameraScanAuthStatusImpression build() {
            return new RpayCameraScanAuthStatusImpression(this);
        }

        /**
         * Package-private static readers that let the outer constructor read the private fields;
         * getExtra returns the Builder's own map, which the constructor then copies.
         */
        static Map getExtra(com.telvilia.mobile.payment.internal.schema.RpayCameraScanAuthStatusImpression.Builder builder) {
            return builder.extra;
        }

        static String getCameraAuth(com.telvilia.mobile.payment.internal.schema.RpayCameraScanAuthStatusImpression.Builder builder) {
            return builder.cameraAuth;
        }

        static String getCheckoutId(com.telvilia.mobile.payment.internal.schema.RpayCameraScanAuthStatusImpression.Builder builder) {
            return builder.checkoutId;
        }

        static String getFamilyType(com.telvilia.mobile.payment.internal.schema.RpayCameraScanAuthStatusImpression.Builder builder) {
            return builder.familyType;
        }

        static String getFinanceName(com.telvilia.mobile.payment.internal.schema.RpayCameraScanAuthStatusImpression.Builder builder) {
            return builder.financeName;
        }

        static String getIsRocketPayMember(com.telvilia.mobile.payment.internal.schema.RpayCameraScanAuthStatusImpression.Builder builder) {
            return builder.isRocketPayMember;
        }

        static String getOrderId(com.telvilia.mobile.payment.internal.schema.RpayCameraScanAuthStatusImpression.Builder builder) {
            return builder.orderId;
        }

        static String getRpayFunnelId(com.telvilia.mobile.payment.internal.schema.RpayCameraScanAuthStatusImpression.Builder builder) {
            return builder.rpayFunnelId;
        }

        static String getSourceType(com.telvilia.mobile.payment.internal.schema.RpayCameraScanAuthStatusImpression.Builder builder) {
            return builder.sourceType;
        }
    }
}
