/*
 * Log event for the cancel-auth click on the camera-scan page, carrying the same eight string
 * fields as the auth status impression in this package, a click type and its own id and version.
 * Values go into the Builder, build copies them into a new event, and getMandatory combines them
 * with five fixed keys each time it is read.
 */
package com.telvilia.mobile.payment.internal.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class RpayCameraScanClickToCancelPayment implements SchemaModel {

    /**
     * Assigned only in the constructor; like the seven fields below it stays null when the
     * Builder's setter was not called.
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
     * Single map reused by getMandatory; callers receive this instance, not a copy.
     */
    private final Map mandatory;

    private final Map extra;

    public static Builder newBuilder() {
        return new Builder();
    }

    @Override
    public Map getExtra(){return this.extra;}

    @Override
    public String getId() {
        return "587";
    }

    @Override
    public Map getMandatory(){
        // logCategory event with logType click marks this record as a click, unlike the impression
        // record that uses impression for both; the eight field keys follow and are overwritten on
        // each call, leaving at least 13 entries.
        mandatory.put("domain","coupay");
        mandatory.put("logCategory","event");
        mandatory.put("logType","click");
        mandatory.put("pageName","cp_ocr");
        mandatory.put("eventName","click_cancel_auth");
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
     * Only Builder.build calls this; fields are taken from the Builder at this moment, so later
     * setter calls on that Builder do not reach this event.
     */
    private RpayCameraScanClickToCancelPayment(Builder builder) {
        this.mandatory = new HashMap();
        this.extra = new HashMap();
        this.checkoutId = com.telvilia.mobile.payment.internal.schema.RpayCameraScanClickToCancelPayment.Builder.getCheckoutId(builder);
        this.orderId = com.telvilia.mobile.payment.internal.schema.RpayCameraScanClickToCancelPayment.Builder.getOrderId(builder);
        this.isRocketPayMember = com.telvilia.mobile.payment.internal.schema.RpayCameraScanClickToCancelPayment.Builder.getIsRocketPayMember(builder);
        this.cameraAuth = com.telvilia.mobile.payment.internal.schema.RpayCameraScanClickToCancelPayment.Builder.getCameraAuth(builder);
        this.sourceType = com.telvilia.mobile.payment.internal.schema.RpayCameraScanClickToCancelPayment.Builder.getSourceType(builder);
        this.rpayFunnelId = com.telvilia.mobile.payment.internal.schema.RpayCameraScanClickToCancelPayment.Builder.getRpayFunnelId(builder);
        this.financeName = com.telvilia.mobile.payment.internal.schema.RpayCameraScanClickToCancelPayment.Builder.getFinanceName(builder);
        this.familyType = com.telvilia.mobile.payment.internal.schema.RpayCameraScanClickToCancelPayment.Builder.getFamilyType(builder);
        // Copying into a fresh map keeps the event's extra apart from the Builder's; since no
        // setter writes to the Builder's extra, the event starts with an empty extra.
        this.extra.putAll(com.telvilia.mobile.payment.internal.schema.RpayCameraScanClickToCancelPayment.Builder.getExtra(builder));
    }


    /**
     * Collector for the event's values; each setter returns this Builder for chaining, and any
     * field left unset reaches the log as null.
     */
    public static final class Builder {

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
            // Created here so the copy in the event constructor has a map to read.
            this.extra = new HashMap();
        }


        /**
         * Calling a setter again replaces the earlier value; null is accepted and clears it.
         */
        public Builder setCheckoutId(String checkoutId) {
            this.checkoutId = checkoutId;
            return this;
        }

        public Builder setOrderId(String orderId) {
            this.orderId = orderId;
            return this;
        }

        public Builder setIsRocketPayMember(String isRocketPayMember) {
            this.isRocketPayMember = isRocketPayMember;
            return this;
        }

        public Builder setCameraAuth(String cameraAuth) {
            this.cameraAuth = cameraAuth;
            return this;
        }

        public Builder setSourceType(String sourceType) {
            this.sourceType = sourceType;
            return this;
        }

        public Builder setRpayFunnelId(String rpayFunnelId) {
            this.rpayFunnelId = rpayFunnelId;
            return this;
        }

        public Builder setFinanceName(String financeName) {
            this.financeName = financeName;
            return this;
        }

        public Builder setFamilyType(String familyType) {
            this.familyType = familyType;
            return this;
        }


        /**
         * Returns a new event on each call, so one Builder can produce several events.
         */
        public RpayCameraScanClickToCancelPayment build() {
            return new RpayCameraScanClickToCancelPayment(this);
        }


        /**
         * Static readers with package access that the outer constructor uses to reach the private
         * fields; getExtra hands back the Builder's own map for copying.
         */
        static Map getExtra(Builder builder) {
            return builder.extra;

        }

        static String getCameraAuth(Builder builder) {
            return builder.cameraAuth;
        }

        static String getCheckoutId(Builder builder) {
            return builder.checkoutId;
        }

        static String getFamilyType(Builder builder) {
            return builder.familyType;
        }

        static String getFinanceName(Builder builder) {
            return builder.financeName;
        }

        static String getIsRocketPayMember(Builder builder) {
            return builder.isRocketPayMember;
        }

        static String getOrderId(Builder builder) {
            return builder.orderId;
        }

        static String getRpayFunnelId(Builder builder) {
            return builder.rpayFunnelId;
        }

        static String getSourceType(Builder builder) {
            return builder.sourceType;
        }


    }


}
