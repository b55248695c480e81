/*
 * Builds the analytics record sent when a camera scan succeeds and exposes it through the
 * SchemaModel accessors. A Builder from newBuilder collects eight string fields through chained
 * setters. build passes the builder to the private constructor, which copies those fields and the
 * builder's extras. getMandatory combines five fixed pairs, including the event name, with the
 * eight copied values, and getId and getVersion return constants.
 */
package com.telvilia.mobile.payment.internal.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class RpayCameraScanSuccess implements SchemaModel {

    /**
     * getMandatory returns this same instance on every call; its entries are overwritten rather
     * than accumulated, because the key set never changes.
     */
    private final Map mandatoryParams = new HashMap();

    /**
     * Receives a copy of the builder's extras at construction, and getExtra returns it as is.
     */
    private final Map extraParams = new HashMap();

    private String checkoutId;

    private String orderId;

    private String isRocketPayMember;

    private String cameraAuth;

    private String sourceType;

    private String rpayFunnelId;

    private String financeName;

    private String familyType;

    /**
     * A field-by-field copy, so changing the builder after build leaves this object unchanged.
     */
    private RpayCameraScanSuccess(Builder builder) {
        this.checkoutId = Builder.getCheckoutId(builder);
        this.orderId = Builder.getOrderId(builder);
        this.isRocketPayMember = Builder.getIsRocketPayMember(builder);
        this.cameraAuth = Builder.getCameraAuth(builder);
        this.sourceType = Builder.getSourceType(builder);
        this.rpayFunnelId = Builder.getRpayFunnelId(builder);
        this.financeName = Builder.getFinanceName(builder);
        this.familyType = Builder.getFamilyType(builder);
        extraParams.putAll(Builder.getExtraParams(builder));
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    @Override
    public Map getExtra() {
        return extraParams;
    }

    @Override
    public String getId() {
        return "842";
    }

    /**
     * Unset builder fields become null values under their keys, so every call yields thirteen
     * entries.
     */
    @Override
    public Map getMandatory() {
        mandatoryParams.put("domain", "coupay");
        mandatoryParams.put("logCategory", "impression");
        mandatoryParams.put("logType", "impression");
        mandatoryParams.put("pageName", "cp_ocr");
        mandatoryParams.put("eventName", "scan_success");
        mandatoryParams.put("checkoutId", checkoutId);
        mandatoryParams.put("orderId", orderId);
        mandatoryParams.put("isRocketPayMember", isRocketPayMember);
        mandatoryParams.put("cameraAuth", cameraAuth);
        mandatoryParams.put("sourceType", sourceType);
        mandatoryParams.put("rpayFunnelId", rpayFunnelId);
        mandatoryParams.put("financeName", financeName);
        mandatoryParams.put("familyType", familyType);
        return mandatoryParams;
    }

    @Override
    public String getVersion() {
        return "5";
    }

    /**
     * All fields start as null and setters return the builder for chaining. build can be repeated,
     * and each result reflects the values set so far.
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

        private Map extraParams = new HashMap();

        /**
         * Package-private static readers through which the outer private constructor pulls values
         * out of the builder.
         */
        static Map getExtraParams(Builder builder) {
            return builder.extraParams;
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

        public RpayCameraScanSuccess build() {
            return new RpayCameraScanSuccess(this);
        }

        public Builder setCameraAuth(String str) {
            this.cameraAuth = str;
            return this;
        }

        public Builder setCheckoutId(String str) {
            this.checkoutId = str;
            return this;
        }

        public Builder setFamilyType(String str) {
            this.familyType = str;
            return this;
        }

        public Builder setFinanceName(String str) {
            this.financeName = str;
            return this;
        }

        public Builder setIsRocketPayMember(String str) {
            this.isRocketPayMember = str;
            return this;
        }

        public Builder setOrderId(String str) {
            this.orderId = str;
            return this;
        }

        public Builder setRpayFunnelId(String str) {
            this.rpayFunnelId = str;
            return this;
        }

        public Builder setSourceType(String str) {
            this.sourceType = str;
            return this;
        }
    }
}
