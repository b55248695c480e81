/*
 * Impression log record for the cart page, with the event name fixed to coupon_badge. It carries
 * two badge counts and a source type. The builder's values and extra entries are copied by the
 * private constructor. getMandatory() writes them, with the constant entries, into one reused map.
 * Unlike the click records, no session id or validity flag is logged.
 */
package com.telvilia.mobile.domain.cart.mornitoring.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class CartCouponBadgeImpression implements SchemaModel {

    /**
     * Filled and returned by every getMandatory() call, so callers share one mutable map.
     */
    private final Map mandatory = new HashMap<>();
    private final Map extra = new HashMap<>();

            /**
             * The counts are boxed Longs, so an unset count is logged as null, not zero. No check
             * compares the applied count with the available count.
             */
            private final Long availableBadgeCount;    private final Long appliedBadgeCount;    private final String sourceType;
    public static Builder builder() {
        return new Builder();
    }

    @Override
    public Map getExtra() {
        return extra;
    }

    @Override
    public String getId() {
        // Constant schema identifier, paired with the version returned by getVersion().
        return "2392";
    }

    @Override
    public Map getMandatory() {
        mandatory.put("domain", "cart");
        // Both the category and the type are impression here, unlike the click records, which use
        // event and click.
        mandatory.put("logCategory", "impression");
        mandatory.put("logType", "impression");
        // Keys are rewritten on each call, so the map always holds eight keys: five constants and
        // three field values.
        mandatory.put("pageName", "cart");
        
        mandatory.put("eventName", "coupon_badge");
        
                mandatory.put("availableBadgeCount", availableBadgeCount);
        
                mandatory.put("appliedBadgeCount", appliedBadgeCount);
        
                mandatory.put("sourceType", sourceType);
        
                return mandatory;
    }

    @Override
    public String getVersion() {
        return "1";
    }

    private CartCouponBadgeImpression(Builder builder) {
                availableBadgeCount = Builder.getAvailableBadgeCount(builder);
                appliedBadgeCount = Builder.getAppliedBadgeCount(builder);
                sourceType = Builder.getSourceType(builder);
                
        // Copies the builder's extra entries, so later changes to the builder's map do not change
        // this record.
        extra.putAll(Builder.getExtra(builder));
    }

    /**
     * Mutable builder. Each build() snapshots the current values, so one builder can produce
     * several records.
     */
    public static final class Builder {

                private Long availableBadgeCount;        private Long appliedBadgeCount;        private String sourceType;
        private Map extra = new HashMap<>();
        public CartCouponBadgeImpression build() {
            return new CartCouponBadgeImpression(this);
        }

        public Builder setAppliedBadgeCount(Long appliedBadgeCount) {
            this.appliedBadgeCount = appliedBadgeCount;
            return this;
        }
                public Builder setAvailableBadgeCount(Long availableBadgeCount) {
            this.availableBadgeCount = availableBadgeCount;
            return this;
        }
                public Builder setSourceType(String sourceType) {
            this.sourceType = sourceType;
            return this;
        }
        static Map getExtra(Builder builder) {
            return builder.extra;
        }

        static Long getAvailableBadgeCount(Builder builder) {
            return builder.availableBadgeCount;
        }

        static Long getAppliedBadgeCount(Builder builder) {
            return builder.appliedBadgeCount;
        }

        static String getSourceType(Builder builder) {
            return builder.sourceType;
        }
    }
}
