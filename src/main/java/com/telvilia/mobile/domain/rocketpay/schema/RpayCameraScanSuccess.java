/*
 * Builds the impression record sent when a scan succeeds on the rpay_camera_scan page, with
 * eventName scan_success. A Builder gathers eleven string fields, and build hands the builder to a
 * private constructor that copies them. The SchemaModel methods expose the result: getMandatory as
 * a key/value map, getExtra as extra entries, and getId and getVersion as fixed strings. Set the
 * fields, call build, then read the maps.
 */
package com.telvilia.mobile.domain.rocketpay.schema;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class RpayCameraScanSuccess implements SchemaModel {
    /**
     * Returned as-is by getId and getVersion; the same pair applies to every instance of this
     * record.
     */
    private static final String Id = "842";
    private static final String Version = "3";
    /**
     * Allocated per instance, so each built record has its own maps.
     */
    private final Map<String, Object> mandatory = new HashMap<>();
    private final Map<String, Object> extra = new HashMap<>();
    private @Nullable String checkoutId;
    private @Nullable String orderId;
    private @NonNull String isRocketPayMember;
    private @Nullable String cameraAuth;
    private @NonNull String sourceType;
    private @NonNull String rpayFunnelId;
    private @NonNull String financeName;
    private @Nullable String otherPayButton1;
    private @Nullable String otherPayButton2;
    private @Nullable String otherPayButton3;
    private @NonNull String isPaying;

    /**
     * Private, so records come only from Builder.build; it reads the builder's private fields
     * directly, which a nested class allows.
     */
    private RpayCameraScanSuccess(Builder builder) {
        this.checkoutId = builder.checkoutId;
        this.orderId = builder.orderId;
        this.isRocketPayMember = builder.isRocketPayMember;
        this.cameraAuth = builder.cameraAuth;
        this.sourceType = builder.sourceType;
        this.rpayFunnelId = builder.rpayFunnelId;
        this.financeName = builder.financeName;
        this.otherPayButton1 = builder.otherPayButton1;
        this.otherPayButton2 = builder.otherPayButton2;
        this.otherPayButton3 = builder.otherPayButton3;
        this.isPaying = builder.isPaying;

        // putAll copies the entries, so the model's extra map stays separate from the builder's
        // after construction.
        this.extra.putAll(builder.extra);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Hands out the model's own map; changes made through it persist on this record.
     */
    @Override
    public Map<String, Object> getExtra() {
        return this.extra;
    }

    /**
     * Each call re-puts the five fixed entries (domain, logCategory and logType both impression,
     * pageName, eventName) and the eleven fields, 16 keys in total, into one reused map. A second
     * call therefore overwrites values instead of growing the map. A null field, such as an unset
     * orderId, becomes a key mapped to null.
     */
    @Override
    public Map<String, Object> getMandatory() {
        this.mandatory.put("domain", "rocketpay");
        this.mandatory.put("logCategory", "impression");
        this.mandatory.put("logType", "impression");
        this.mandatory.put("pageName", "rpay_camera_scan");
        this.mandatory.put("eventName", "scan_success");
        this.mandatory.put("checkoutId", this.checkoutId);
        this.mandatory.put("orderId", this.orderId);
        this.mandatory.put("isRocketPayMember", this.isRocketPayMember);
        this.mandatory.put("cameraAuth", this.cameraAuth);
        this.mandatory.put("sourceType", this.sourceType);
        this.mandatory.put("rpayFunnelId", this.rpayFunnelId);
        this.mandatory.put("financeName", this.financeName);
        this.mandatory.put("otherPayButton1", this.otherPayButton1);
        this.mandatory.put("otherPayButton2", this.otherPayButton2);
        this.mandatory.put("otherPayButton3", this.otherPayButton3);
        this.mandatory.put("isPaying", this.isPaying);

        return this.mandatory;
    }

    @Override
    public String getId() {
        return Id;
    }

    @Override
    public String getVersion() {
        return Version;
    }

    public static final class Builder {
        private Map<String, Object> extra = new HashMap<>();
        private String checkoutId;
        private String orderId;
        private String isRocketPayMember;
        private String cameraAuth;
        private String sourceType;
        private String rpayFunnelId;
        private String financeName;
        private String otherPayButton1;
        private String otherPayButton2;
        private String otherPayButton3;
        private String isPaying;

        /**
         * Builds a fresh record from the current values each time, so later setter calls do not
         * change records already built.
         */
        public RpayCameraScanSuccess build() {
            return new RpayCameraScanSuccess(this);
        }

        public Builder setCameraAuth(@Nullable String cameraAuth) {
            this.cameraAuth = cameraAuth;
            return this;
        }

        public Builder setCheckoutId(@Nullable String checkoutId) {
            this.checkoutId = checkoutId;
            return this;
        }

        public Builder setFinanceName(@NonNull String financeName) {
            this.financeName = financeName;
            return this;
        }

        public Builder setIsPaying(@NonNull String isPaying) {
            this.isPaying = isPaying;
            return this;
        }

        public Builder setIsRocketPayMember(@NonNull String isRocketPayMember) {
            this.isRocketPayMember = isRocketPayMember;
            return this;
        }

        public Builder setOrderId(@Nullable String orderId) {
            this.orderId = orderId;
            return this;
        }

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
