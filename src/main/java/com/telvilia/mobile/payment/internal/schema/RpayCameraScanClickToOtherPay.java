/*
 * Log event for the click on the other-payment link of the camera-scan page, carrying the eight
 * string fields shared with the other camera-scan events plus the link's URL and title. A Builder
 * collects the ten values, build copies them and the Builder's extra map into a new event through
 * a private constructor, and getMandatory merges them with five fixed keys into one reused map.
 * getId and getVersion return constants for this class.
 */
package com.telvilia.mobile.payment.internal.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class RpayCameraScanClickToOtherPay implements SchemaModel {


    /**
     * Set once from the Builder in the constructor; the event has no setters, so it keeps that
     * value, which is null if never set.
     */
    private String checkoutId;

    private String orderId;

    private String isRocketPayMember;

    private String cameraAuth;

    private String sourceType;

    private String rpayFunnelId;

    private String financeName;

    /**
     * Link address recorded with the click; reaches the mandatory map as given, with no parsing or
     * checking.
     */
    private String legacyPaymentLinkUrl;

    /**
     * Link title recorded alongside the URL, stored unchanged.
     */
    private String legacyPaymentLinkTitle;

    private String familyType;

    /**
     * Created empty by the constructor and refilled in place by each getMandatory call; callers
     * receive this instance.
     */
    private final Map mandatory;

    /**
     * The event's own copy of the Builder's extra entries, exposed live through getExtra.
     */
    private final Map extra;

    /**
     * Same as new Builder(); the private constructor leaves this as the way to start building.
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    @Override
    public Map getExtra()
    {
        // Hands out the live map, so entries a caller adds stay in it for later reads.
        return this.extra;
    }


    @Override
    public String getId() {
        // Constant for this class, separate from the ids of the sibling camera-scan events.
        return "591";
    }

    @Override
    public Map getMandatory()
    {
        // Writes five fixed keys and ten field keys, so after the first call the map holds at
        // least 15 entries; for example with only legacyPaymentLinkTitle set to "Card", that key
        // maps to Card and the other nine field keys map to null.
        mandatory.put("domain","coupay");
        mandatory.put("logCategory","event");
        mandatory.put("logType","click");
        mandatory.put("pageName","cp_ocr");
        mandatory.put("eventName","click_legacy_payment_link");
        mandatory.put("checkoutId",this.checkoutId);
        mandatory.put("orderId",this.orderId);
        mandatory.put("isRocketPayMember",this.isRocketPayMember);
        mandatory.put("cameraAuth",this.cameraAuth);
        mandatory.put("sourceType",this.sourceType);
        mandatory.put("rpayFunnelId",this.rpayFunnelId);
        mandatory.put("financeName",this.financeName);
        mandatory.put("legacyPaymentLinkUrl",this.legacyPaymentLinkUrl);
        mandatory.put("legacyPaymentLinkTitle",this.legacyPaymentLinkTitle);
        mandatory.put("familyType",this.familyType);
        return this.mandatory;
    }

    @Override
    public String getVersion() {
        return "4";
    }

    /**
     * Callable only through Builder.build; each of the ten values is read from the Builder once,
     * so later Builder changes do not reach this event.
     */
    private RpayCameraScanClickToOtherPay(Builder builder) {
        this.mandatory = new HashMap();
        this.extra = new HashMap();
        this.checkoutId = com.telvilia.mobile.payment.internal.schema.RpayCameraScanClickToOtherPay.Builder.getCheckoutId(builder);
        this.orderId = com.telvilia.mobile.payment.internal.schema.RpayCameraScanClickToOtherPay.Builder.getOrderId(builder);
        this.isRocketPayMember = com.telvilia.mobile.payment.internal.schema.RpayCameraScanClickToOtherPay.Builder.getIsRocketPayMember(builder);
        this.cameraAuth = com.telvilia.mobile.payment.internal.schema.RpayCameraScanClickToOtherPay.Builder.getCameraAuth(builder);
        this.sourceType = com.telvilia.mobile.payment.internal.schema.RpayCameraScanClickToOtherPay.Builder.getSourceType(builder);
        this.rpayFunnelId = com.telvilia.mobile.payment.internal.schema.RpayCameraScanClickToOtherPay.Builder.getRpayFunnelId(builder);
        this.financeName = com.telvilia.mobile.payment.internal.schema.RpayCameraScanClickToOtherPay.Builder.getFinanceName(builder);
        this.legacyPaymentLinkUrl = com.telvilia.mobile.payment.internal.schema.RpayCameraScanClickToOtherPay.Builder.getLegacyPaymentLinkUrl(builder);
        this.legacyPaymentLinkTitle = com.telvilia.mobile.payment.internal.schema.RpayCameraScanClickToOtherPay.Builder.getLegacyPaymentLinkTitle(builder);
        this.familyType = com.telvilia.mobile.payment.internal.schema.RpayCameraScanClickToOtherPay.Builder.getFamilyType(builder);
        // putAll copies into the event's own map, keeping it apart from the Builder's; no Builder
        // method adds to extra, so this copy starts empty.
        this.extra.putAll(com.telvilia.mobile.payment.internal.schema.RpayCameraScanClickToOtherPay.Builder.getExtra(builder));
    }


    /**
     * Collector for the ten field values; setters return this Builder for chaining, and it can be
     * reused, each build taking a snapshot of the current values.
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

        private String familyType;

        private Map extra;

        public Builder()
        {
            // Created here so the event constructor always finds a map to copy.
            this.extra = new HashMap();
        }

        /**
         * Overwrites any earlier value; passing null clears the field, which then appears as a
         * null entry in the mandatory map.
         */
        public com.telvilia.mobile.payment.internal.schema.RpayCameraScanClickToOtherPay.Builder setCheckoutId(String checkoutId) {
            this.checkoutId = checkoutId;
            return this;
        }

        public com.telvilia.mobile.payment.internal.schema.RpayCameraScanClickToOtherPay.Builder setOrderId(String orderId) {
            this.orderId = orderId;
            return this;
        }

        public com.telvilia.mobile.payment.internal.schema.RpayCameraScanClickToOtherPay.Builder setIsRocketPayMember(String isRocketPayMember) {
            this.isRocketPayMember = isRocketPayMember;
            return this;
        }

        public com.telvilia.mobile.payment.internal.schema.RpayCameraScanClickToOtherPay.Builder setCameraAuth(String cameraAuth) {
            this.cameraAuth = cameraAuth;
            return this;
        }

        public com.telvilia.mobile.payment.internal.schema.RpayCameraScanClickToOtherPay.Builder setSourceType(String sourceType) {
            this.sourceType = sourceType;
            return this;
        }

        public com.telvilia.mobile.payment.internal.schema.RpayCameraScanClickToOtherPay.Builder setRpayFunnelId(String rpayFunnelId) {
            this.rpayFunnelId = rpayFunnelId;
            return this;
        }

        public com.telvilia.mobile.payment.internal.schema.RpayCameraScanClickToOtherPay.Builder setFinanceName(String financeName) {
            this.financeName = financeName;
            return this;
        }

        /**
         * No format check is made; the string is logged exactly as passed.
         */
        public com.telvilia.mobile.payment.internal.schema.RpayCameraScanClickToOtherPay.Builder setLegacyPaymentLinkUrl(String legacyPaymentLinkUrl) {
            this.legacyPaymentLinkUrl = legacyPaymentLinkUrl;
            return this;
        }

        public com.telvilia.mobile.payment.internal.schema.RpayCameraScanClickToOtherPay.Builder setLegacyPaymentLinkTitle(String legacyPaymentLinkTitle) {
            this.legacyPaymentLinkTitle = legacyPaymentLinkTitle;
            return this;
        }

        public com.telvilia.mobile.payment.internal.schema.RpayCameraScanClickToOtherPay.Builder setFamilyType(String familyType) {
            this.familyType = familyType;
            return this;
        }

        /**
         * Returns a new event each time, so repeated calls give separate events with their own
         * maps.
         */
        public RpayCameraScanClickToOtherPay build() {
            return new RpayCameraScanClickToOtherPay(this);
        }


        /**
         * Package-private static readers that the outer constructor uses to reach the private
         * fields; getExtra returns the Builder's own map, which the constructor copies.
         */
        static Map getExtra(com.telvilia.mobile.payment.internal.schema.RpayCameraScanClickToOtherPay.Builder builder){
            return builder.extra;
        }

        static String getCameraAuth(com.telvilia.mobile.payment.internal.schema.RpayCameraScanClickToOtherPay.Builder builder) {
            return builder.cameraAuth;
        }

        static String getCheckoutId(com.telvilia.mobile.payment.internal.schema.RpayCameraScanClickToOtherPay.Builder builder) {
            return builder.checkoutId;
        }

        static String getFamilyType(com.telvilia.mobile.payment.internal.schema.RpayCameraScanClickToOtherPay.Builder builder) {
            return builder.familyType;
        }

        static String getFinanceName(com.telvilia.mobile.payment.internal.schema.RpayCameraScanClickToOtherPay.Builder builder) {
            return builder.financeName;
        }

        static String getIsRocketPayMember(com.telvilia.mobile.payment.internal.schema.RpayCameraScanClickToOtherPay.Builder builder) {
            return builder.isRocketPayMember;
        }

        static String getLegacyPaymentLinkTitle(com.telvilia.mobile.payment.internal.schema.RpayCameraScanClickToOtherPay.Builder builder) {
            return builder.legacyPaymentLinkTitle;
        }

        static String getLegacyPaymentLinkUrl(com.telvilia.mobile.payment.internal.schema.RpayCameraScanClickToOtherPay.Builder builder) {
            return builder.legacyPaymentLinkUrl;
        }

        static String getOrderId(com.telvilia.mobile.payment.internal.schema.RpayCameraScanClickToOtherPay.Builder builder) {
            return builder.orderId;
        }

        static String getRpayFunnelId(com.telvilia.mobile.payment.internal.schema.RpayCameraScanClickToOtherPay.Builder builder) {
            return builder.rpayFunnelId;
        }

        static String getSourceType(com.telvilia.mobile.payment.internal.schema.RpayCameraScanClickToOtherPay.Builder builder) {
            return builder.sourceType;
        }


    }

}
