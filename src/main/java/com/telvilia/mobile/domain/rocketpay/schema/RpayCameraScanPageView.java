/*
 * Builds the page-view log record for the rpay_camera_scan page. A Builder collects eleven string
 * fields, and build hands them to a private constructor that copies them into a new model.
 * getMandatory then turns those fields into the key/value map that the SchemaModel interface
 * exposes, alongside getExtra, getId and getVersion. Callers set fields on the builder, call
 * build, then read the maps.
 */
package com.telvilia.mobile.domain.rocketpay.schema;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class RpayCameraScanPageView implements SchemaModel {
    /**
     * Fixed schema identifier and version, returned unchanged by getId and getVersion for every
     * instance; both are strings, not numbers.
     */
    private static final String Id = "585";
    private static final String Version = "3";
    /**
     * Both maps are created per instance, so two built models never share entries.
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

    private RpayCameraScanPageView(Builder builder) {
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

        // Copies the builder's extra entries into this object's own map, so later changes to the
        // builder's map do not reach a model that is already built.
        this.extra.putAll(builder.extra);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Returns the live map, not a copy; entries a caller adds here stay on this model.
     */
    @Override
    public Map<String, Object> getExtra() {
        return this.extra;
    }

    /**
     * Refills the same map on every call. The four fixed keys (domain, logCategory view, logType
     * page, pageName) plus the eleven field values give 15 entries, and repeated calls overwrite
     * them rather than add new ones. Nullable fields left unset go in as null values, which
     * HashMap accepts.
     */
    @Override
    public Map<String, Object> getMandatory() {
        this.mandatory.put("domain", "rocketpay");
        this.mandatory.put("logCategory", "view");
        this.mandatory.put("logType", "page");
        this.mandatory.put("pageName", "rpay_camera_scan");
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
         * Each call creates a new model from the builder's current values, so one builder can
         * produce several records.
         */
        public RpayCameraScanPageView build() {
            return new RpayCameraScanPageView(this);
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
