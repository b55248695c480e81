/*
 * Log event for the direct-input click on the camera-scan page, built from a Builder holding eight
 * string fields. build passes the Builder to a private constructor that copies each field and the
 * Builder's extra map into the new event. getMandatory then writes five fixed keys and the eight
 * field values into one reused map, while getId and getVersion return constants for this class.
 */
package com.telvilia.mobile.payment.internal.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class RpayCameraScanClickToInsert implements SchemaModel {

    /**
     * Set only by the constructor from the matching Builder field; the event has no setters, so
     * the value is fixed once built.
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
     * Allocated empty by the constructor; getMandatory fills and returns this same instance on
     * each call.
     */
    private final Map mandatory;

    /**
     * Filled once from the Builder's extra in the constructor and handed out live by getExtra.
     */
    private final Map extra;

    /**
     * Shorthand for new Builder(), the only route to an instance since the constructor is private.
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    @Override
    public Map getExtra()
    {
        // The caller gets the event's own map, not a copy, so changes made through it persist.
        return this.extra;
    }


    @Override
    public String getId() {
        // Constant for this class, distinct from the ids of the other camera-scan events in this
        // package.
        return "588";
    }

    @Override
    public Map getMandatory()
    {
        // For example, a Builder given only checkoutId "A1" yields checkoutId=A1, the other seven
        // field keys mapped to null and eventName click_direct_input among the fixed keys; a
        // second call overwrites the same 13 keys rather than adding new ones.
        mandatory.put("domain","coupay");
        mandatory.put("logCategory","event");
        mandatory.put("logType","click");
        mandatory.put("pageName","cp_ocr");
        mandatory.put("eventName","click_direct_input");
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
        return "4";
    }

    /**
     * Reads each value from the Builder exactly once, so setters called on that Builder after
     * build leave this event unchanged.
     */
    private RpayCameraScanClickToInsert(Builder builder) {
        this.mandatory = new HashMap();
        this.extra = new HashMap();
        this.checkoutId = com.telvilia.mobile.payment.internal.schema.RpayCameraScanClickToInsert.Builder.getCheckoutId(builder);
        this.orderId = com.telvilia.mobile.payment.internal.schema.RpayCameraScanClickToInsert.Builder.getOrderId(builder);
        this.isRocketPayMember = com.telvilia.mobile.payment.internal.schema.RpayCameraScanClickToInsert.Builder.getIsRocketPayMember(builder);
        this.cameraAuth = com.telvilia.mobile.payment.internal.schema.RpayCameraScanClickToInsert.Builder.getCameraAuth(builder);
        this.sourceType = com.telvilia.mobile.payment.internal.schema.RpayCameraScanClickToInsert.Builder.getSourceType(builder);
        this.rpayFunnelId = com.telvilia.mobile.payment.internal.schema.RpayCameraScanClickToInsert.Builder.getRpayFunnelId(builder);
        this.financeName = com.telvilia.mobile.payment.internal.schema.RpayCameraScanClickToInsert.Builder.getFinanceName(builder);
        this.familyType = com.telvilia.mobile.payment.internal.schema.RpayCameraScanClickToInsert.Builder.getFamilyType(builder);
        // Copies into the event's own map so it does not share the Builder's; with no Builder
        // method adding to extra, the copy starts empty.
        this.extra.putAll(com.telvilia.mobile.payment.internal.schema.RpayCameraScanClickToInsert.Builder.getExtra(builder));
    }


    /**
     * Mutable collector whose setters each return this Builder, so calls chain; it may be reused,
     * and each build takes a snapshot of its current values.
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
            // Creating extra here gives the event constructor a non-null map to copy.
            this.extra = new HashMap();
        }

        /**
         * Replaces any earlier value; null is stored as given and later appears as a null entry in
         * the mandatory map.
         */
        public com.telvilia.mobile.payment.internal.schema.RpayCameraScanClickToInsert.Builder setCheckoutId(String checkoutId) {
            this.checkoutId = checkoutId;
            return this;
        }

        public com.telvilia.mobile.payment.internal.schema.RpayCameraScanClickToInsert.Builder setOrderId(String orderId) {
            this.orderId = orderId;
            return this;
        }

        public com.telvilia.mobile.payment.internal.schema.RpayCameraScanClickToInsert.Builder setIsRocketPayMember(String isRocketPayMember) {
            this.isRocketPayMember = isRocketPayMember;
            return this;
        }

        public com.telvilia.mobile.payment.internal.schema.RpayCameraScanClickToInsert.Builder setCameraAuth(String cameraAuth) {
            this.cameraAuth = cameraAuth;
            return this;
        }

        public com.telvilia.mobile.payment.internal.schema.RpayCameraScanClickToInsert.Builder setSourceType(String sourceType) {
            this.sourceType = sourceType;
            return this;
        }

        public com.telvilia.mobile.payment.internal.schema.RpayCameraScanClickToInsert.Builder setRpayFunnelId(String rpayFunnelId) {
            this.rpayFunnelId = rpayFunnelId;
            return this;
        }

        public com.telvilia.mobile.payment.internal.schema.RpayCameraScanClickToInsert.Builder setFinanceName(String financeName) {
            this.financeName = financeName;
            return this;
        }

        public com.telvilia.mobile.payment.internal.schema.RpayCameraScanClickToInsert.Builder setFamilyType(String familyType) {
            this.familyType = familyType;
            return this;
        }

        /**
         * Each call makes a new event, so one Builder can produce several events with the same
         * values.
         */
        public RpayCameraScanClickToInsert build() {
            return new RpayCameraScanClickToInsert(this);
        }

        /**
         * Package-private static accessors the outer constructor uses to read the private fields;
         * getExtra returns the Builder's live map, which the constructor copies.
         */
        static Map getExtra(com.telvilia.mobile.payment.internal.schema.RpayCameraScanClickToInsert.Builder builder) {
            return builder.extra;
        }

        static String getCameraAuth(com.telvilia.mobile.payment.internal.schema.RpayCameraScanClickToInsert.Builder builder) {
            return builder.cameraAuth;
        }

        static String getCheckoutId(com.telvilia.mobile.payment.internal.schema.RpayCameraScanClickToInsert.Builder builder) {
            return builder.checkoutId;
        }

        static String getFamilyType(com.telvilia.mobile.payment.internal.schema.RpayCameraScanClickToInsert.Builder builder) {
            return builder.familyType;
        }

        static String getFinanceName(com.telvilia.mobile.payment.internal.schema.RpayCameraScanClickToInsert.Builder builder) {
            return builder.financeName;
        }

        static String getIsRocketPayMember(com.telvilia.mobile.payment.internal.schema.RpayCameraScanClickToInsert.Builder builder) {
            return builder.isRocketPayMember;
        }

        static String getOrderId(com.telvilia.mobile.payment.internal.schema.RpayCameraScanClickToInsert.Builder builder) {
            return builder.orderId;
        }

        static String getRpayFunnelId(com.telvilia.mobile.payment.internal.schema.RpayCameraScanClickToInsert.Builder builder) {
            return builder.rpayFunnelId;
        }

        static String getSourceType(com.telvilia.mobile.payment.internal.schema.RpayCameraScanClickToInsert.Builder builder) {
            return builder.sourceType;
        }
    }
}
