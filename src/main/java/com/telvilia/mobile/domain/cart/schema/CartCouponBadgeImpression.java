/*
 * Builds the impression log record for the cart's coupon badge display, carrying how many badges
 * are available, how many are applied and a source type. Unlike the click records in this package,
 * it uses impression as both log category and log type and has no session id or validity field.
 */
package com.telvilia.mobile.domain.cart.schema;

import androidx.annotation.Nullable;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class CartCouponBadgeImpression implements SchemaModel {
    private final Map<String, Object> mandatoryFields = new HashMap<>();
    private final Map<String, Object> extraFields = new HashMap<>();
    /*쿠폰씨앗 전체 개수*/
    @Nullable
    private Long availableBadgeCount;
    /*쿠폰씨앗 사용 개수*/
    @Nullable
    private Long appliedBadgeCount;
    /*source type*/
    @Nullable
    private String sourceType;

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public Map<String, Object> getExtra() {
        return extraFields;
    }

    @Override
    public Map<String, Object> getMandatory() {
        mandatoryFields.put("domain", "cart");
        mandatoryFields.put("logCategory", "impression");
        mandatoryFields.put("logType", "impression");
        mandatoryFields.put("pageName", "cart");
        mandatoryFields.put("eventName", "coupon_badge");
        // Counts are boxed Longs, so an unset count is logged as a null value rather than zero.
        mandatoryFields.put("availableBadgeCount", availableBadgeCount);
        mandatoryFields.put("appliedBadgeCount", appliedBadgeCount);
        mandatoryFields.put("sourceType", sourceType);
        return mandatoryFields;
    }

    /**
     * Private constructor: records come only from builder().build(), which copies the three values
     * and the builder's extra map.
     */
    private CartCouponBadgeImpression(Builder builder) {
        this.availableBadgeCount = builder.availableBadgeCount;
        this.appliedBadgeCount = builder.appliedBadgeCount;
        this.sourceType = builder.sourceType;
        this.extraFields.putAll(builder.extraFields);
    }

    @Override
    public String getId() {
        // Schema id and version are fixed strings, returned unchanged on every call.
        return "2392";
    }

    @Override
    public String getVersion() {
        return "1";
    }

    /**
     * Setters may be called in any order or skipped; build takes whatever has been set, leaving
     * the rest null.
     */
    public static final class Builder {
        private Long availableBadgeCount;
        private Long appliedBadgeCount;
        private String sourceType;

        private Map<String, Object> extraFields = new HashMap<>();

        public CartCouponBadgeImpression build() {
            return new CartCouponBadgeImpression(this);
        }

        /*쿠폰씨앗 사용 개수*/
        public Builder setAppliedBadgeCount(@Nullable Long appliedBadgeCount) {
            this.appliedBadgeCount = appliedBadgeCount;
            return this;
        }
        /*쿠폰씨앗 전체 개수*/
        public Builder setAvailableBadgeCount(@Nullable Long availableBadgeCount) {
            this.availableBadgeCount = availableBadgeCount;
            return this;
        }
        /*source type*/
        public Builder setSourceType(@Nullable String sourceType) {
            this.sourceType = sourceType;
            return this;
        }
    }
}
