/*
 * Click log schema for the click_other_pay event on the camera-scan page. It carries the same
 * eleven checkout and payment fields as the other camera-scan schemas, plus the required
 * clickedOtherPayButton. The Builder collects values, build freezes them into final fields, and
 * getMandatory merges them with five fixed tags into one map, while getExtra keeps optional
 * entries separate.
 */
package com.telvilia.mobile.domain.rocketpay.schema;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class RpayCameraScanClickToOtherPay implements SchemaModel {

    @Nullable
    private final String checkoutId;
    @Nullable
    private final String orderId;
    @NonNull
    private final String rocketPayMember;
    @Nullable
    private final String cameraAuth;
    @NonNull
    private final String sourceType;
    @NonNull
    private final String rpayFunnelId;
    @NonNull
    private final String financeName;
    @Nullable
    private final String otherPayButton1;
    @Nullable
    private final String otherPayButton2;
    @Nullable
    private final String otherPayButton3;
    @NonNull
    private final String isPaying;
    /**
     * Presumably names the one button clicked among the other-pay slots, but the code only passes
     * the string through.
     */
    @NonNull
    private final String clickedOtherPayButton;
    /**
     * Reused across getMandatory calls, so every call returns the same map.
     */
    private final Map<String, Object> mandatoryFields = new HashMap<>();
    private final Map<String, Object> extraFields = new HashMap<>();

    /**
     * The private constructor makes this builder the only way to create an instance.
     */
    public static Builder builder() {
        return new Builder();
    }

    @Override
    public String getId() {
        return "591";
    }

    @Override
    public String getVersion() {
        return "2";
    }

    /**
     * Returns the backing map itself, so entries a caller adds travel with this event.
     */
    @Override
    public Map<String, Object> getExtra() {
        return extraFields;
    }

    /**
     * Writes 17 keys on each call: five fixed tags, the eleven shared fields and
     * clickedOtherPayButton. A null field keeps its key with a null value.
     */
    @Override
    public Map<String, Object> getMandatory() {
        mandatoryFields.put("domain", "rocketpay");
        mandatoryFields.put("logCategory", "event");
        mandatoryFields.put("logType", "click");
        mandatoryFields.put("pageName", "rpay_camera_scan");
        mandatoryFields.put("eventName", "click_other_pay");

        mandatoryFields.put("checkoutId", checkoutId);
        mandatoryFields.put("orderId", orderId);
        // The key isRocketPayMember is fed from the field rocketPayMember.
        mandatoryFields.put("isRocketPayMember", rocketPayMember);
        mandatoryFields.put("cameraAuth", cameraAuth);
        mandatoryFields.put("sourceType", sourceType);
        mandatoryFields.put("rpayFunnelId", rpayFunnelId);
        mandatoryFields.put("financeName", financeName);
        mandatoryFields.put("otherPayButton1", otherPayButton1);
        mandatoryFields.put("otherPayButton2", otherPayButton2);
        mandatoryFields.put("otherPayButton3", otherPayButton3);
        mandatoryFields.put("isPaying", isPaying);
        mandatoryFields.put("clickedOtherPayButton", clickedOtherPayButton);

        return mandatoryFields;
    }

    /**
     * Copies each builder value into a final field. The extra map is copied with putAll, so
     * builder edits after build are not seen.
     */
    private RpayCameraScanClickToOtherPay(final Builder builder) {
        checkoutId = builder.checkoutId;
        orderId = builder.orderId;
        rocketPayMember = builder.rocketPayMember;
        cameraAuth = builder.cameraAuth;
        sourceType = builder.sourceType;
        rpayFunnelId = builder.rpayFunnelId;
        financeName = builder.financeName;
        otherPayButton1 = builder.otherPayButton1;
        otherPayButton2 = builder.otherPayButton2;
        otherPayButton3 = builder.otherPayButton3;
        isPaying = builder.isPaying;
        clickedOtherPayButton = builder.clickedOtherPayButton;
        extraFields.putAll(builder.extraFields);
    }

    /**
     * Setters return the builder for chaining, and the last value set before build is the one
     * used.
     */
    public static final class Builder {

        private String checkoutId;
        private String orderId;
        private String rocketPayMember;
        private String cameraAuth;
        private String sourceType;
        private String rpayFunnelId;
        private String financeName;
        private String otherPayButton1;
        private String otherPayButton2;
        private String otherPayButton3;
        private String isPaying;
        private String clickedOtherPayButton;
        private Map<String, Object> extraFields = new HashMap<>();

        /**
         * Nothing is validated, so unset NonNull values, clickedOtherPayButton included, stay
         * null.
         */
        public RpayCameraScanClickToOtherPay build() {
            return new RpayCameraScanClickToOtherPay(this);
        }

        public Builder setCameraAuth(@Nullable String cameraAuth) {
            this.cameraAuth = cameraAuth;

            return this;
        }

        public Builder setCheckoutId(@Nullable String checkoutId) {
            this.checkoutId = checkoutId;

            return this;
        }

        /**
         * This value has no counterpart in the other camera-scan schemas.
         */
        public Builder setClickedOtherPayButton(@NonNull String clickedOtherPayButton) {
            this.clickedOtherPayButton = clickedOtherPayButton;

            return this;
        }

        public Builder setFinanceName(@NonNull String financeName) {
            this.financeName = financeName;

            return this;
        }

        /**
         * Kept as a string from start to end.
         */
        public Builder setIsPaying(@NonNull String isPaying) {
            this.isPaying = isPaying;

            return this;
        }

        public Builder setRocketPayMember(@NonNull String rocketPayMember) {
            this.rocketPayMember = rocketPayMember;

            return this;
        }

        public Builder setOrderId(@Nullable String orderId) {
            this.orderId = orderId;

            return this;
        }

        /**
         * The three optional button slots are independent of clickedOtherPayButton, and nothing
         * checks that they agree.
         */
        public Builder setOtherPayButton1(@Nullable String otherPayButton1) {
            this.otherPayButton1 = otherPayButton1;

            return this;
        }

        public Builder setOtherPayButton2(@Nullable String otherPayButton2) {
            this.otherPayButton2 = otherPayButton2;

            return this;
        }

        public Builder setOtherPayButton3(@Nullable String otherPayButton3) {
            this.otherPayButton3 = otherPayButton3;

            return this;
        }

        /**
         * Passed through to the key rpayFunnelId unchanged.
         */
        public Builder setRpayFunnelId(@NonNull String rpayFunnelId) {
            this.rpayFunnelId = rpayFunnelId;

            return this;
        }

        public Builder setSourceType(@NonNull String sourceType) {
            this.sourceType = sourceType;

            return this;
        }
    }
}
