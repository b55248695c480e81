/*
 * Builds the analytics record for a camera scan page view and exposes it through the SchemaModel
 * accessors. Callers get a Builder from newBuilder, set string fields through chained setters, and
 * call build. build's private constructor copies every field and the builder's extra map.
 * getMandatory merges fixed identifying pairs with the copied fields into one map, and getId and
 * getVersion return constant schema identifiers.
 */
package com.telvilia.mobile.payment.internal.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class RpayCameraScanPageView implements SchemaModel {

    /**
     * Reused across getMandatory calls and returned directly, so callers receive the same instance
     * each time and any entries they add remain in it.
     */
    private final Map mandatoryParams = new HashMap();

    /**
     * Filled once in the constructor with a copy of the builder's extras; getExtra hands out this
     * map itself.
     */
    private final Map extraParams = new HashMap();

    private String checkoutId;

    private String orderId;

    private String isRocketPayMember;

    private String cameraAuth;

    private String sourceType;

    private String rpayFunnelId;

    private String financeName;

    private String legacyPaymentLinkUrl;

    private String legacyPaymentLinkTitle;

    private String appCardTitle;

    private String familyType;

    /**
     * Each field is copied, so later setter calls on the same builder do not change an object that
     * is already built.
     */
    private RpayCameraScanPageView(Builder builder) {
        this.checkoutId = Builder.getCheckoutId(builder);
        this.orderId = Builder.getOrderId(builder);
        this.isRocketPayMember = Builder.getIsRocketPayMember(builder);
        this.cameraAuth = Builder.getCameraAuth(builder);
        this.sourceType = Builder.getSourceType(builder);
        this.rpayFunnelId = Builder.getRpayFunnelId(builder);
        this.financeName = Builder.getFinanceName(builder);
        this.legacyPaymentLinkUrl = Builder.getLegacyPaymentLinkUrl(builder);
        this.legacyPaymentLinkTitle = Builder.getLegacyPaymentLinkTitle(builder);
        this.appCardTitle = Builder.getAppCardTitle(builder);
        this.familyType = Builder.getFamilyType(builder);
        // putAll copies the entries, so the builder's map and this one remain separate maps after
        // build.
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
        return "585";
    }

    /**
     * Puts four fixed pairs and eleven builder-supplied values on every call. The keys never
     * change, so repeated calls overwrite entries rather than add them. Unset fields are stored as
     * null values, which HashMap accepts, so all fifteen keys are present even when a setter was
     * never called.
     */
    @Override
    public Map getMandatory() {
        mandatoryParams.put("domain", "coupay");
        mandatoryParams.put("logCategory", "view");
        mandatoryParams.put("logType", "page");
        mandatoryParams.put("pageName", "cp_ocr");
        mandatoryParams.put("checkoutId", checkoutId);
        mandatoryParams.put("orderId", orderId);
        mandatoryParams.put("isRocketPayMember", isRocketPayMember);
        mandatoryParams.put("cameraAuth", cameraAuth);
        mandatoryParams.put("sourceType", sourceType);
        mandatoryParams.put("rpayFunnelId", rpayFunnelId);
        mandatoryParams.put("financeName", financeName);
        mandatoryParams.put("legacyPaymentLinkUrl", legacyPaymentLinkUrl);
        mandatoryParams.put("appCardTitle", appCardTitle);
        mandatoryParams.put("familyType", familyType);
        mandatoryParams.put("legacyPaymentLinkTitle", legacyPaymentLinkTitle);
        return mandatoryParams;
    }

    @Override
    public String getVersion() {
        return "5";
    }

    /**
     * Every field starts as null and each setter returns this for chaining. build may be called
     * repeatedly, and each call takes a snapshot of the current values.
     */
    public static final class Builder {

        private String checkoutId;

        private String orderId;

        private String isRocketPayMember;

        private String cameraAuth;

        private String sourceType;

        private String rpayFunnelId;

        private String financeName;

        private String legacyPaymentLinkUrl;

        private String legacyPaymentLinkTitle;

        private String appCardTitle;

        private String familyType;

        /**
         * Starts empty and is read through getExtraParams when the outer object is constructed.
         */
        private Map extraParams = new HashMap();

        /**
         * Package-private static readers that let the outer class's private constructor pull each
         * value from the builder.
         */
        static Map getExtraParams(Builder builder) {
            return builder.extraParams;
        }

        static String getAppCardTitle(Builder builder) {
            return builder.appCardTitle;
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

        static String getLegacyPaymentLinkTitle(Builder builder) {
            return builder.legacyPaymentLinkTitle;
        }

        static String getLegacyPaymentLinkUrl(Builder builder) {
            return builder.legacyPaymentLinkUrl;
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

        /**
         * Performs no validation; a builder with no setters called yields a mandatory map whose
         * eleven field entries are all null.
         */
        public RpayCameraScanPageView build() {
            return new RpayCameraScanPageView(this);
        }

        public Builder setAppCardTitle(String str) {
            this.appCardTitle = str;
            return this;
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

        public Builder setLegacyPaymentLinkTitle(String str) {
            this.legacyPaymentLinkTitle = str;
            return this;
        }

        public Builder setOrderId(String str) {
            this.orderId = str;
            return this;
        }

        public Builder setLegacyPaymentLinkUrl(String str) {
            this.legacyPaymentLinkUrl = str;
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
