/*
 * Builds a click record in the sns domain for an add-to-cart subscription action on the sdp page,
 * with all five data values optional. Chained setters and putExtra fill the builder, and build
 * copies both the values and the extra entries into a private constructor. This is the only
 * builder here that can add extras, so getExtra can return a non-empty map. getMandatory writes
 * five constants and the five data values into one reused map.
 */
package com.telvilia.mobile.domain.sdp.schema;

import androidx.annotation.Nullable;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class SnsClickAddCartSubscription implements SchemaModel {
    @Nullable
    private Long itemId;
    @Nullable
    private Long vendorItemId;
    @Nullable
    private Long productId;
    /**
     * categoryId and sourceType are strings while the three ids are Longs. Each is passed through
     * unchanged.
     */
    @Nullable
    private String categoryId;
    @Nullable
    private String sourceType;

    /**
     * Refilled and returned on every getMandatory call, so its ten keys are overwritten in place.
     */
    private final Map<String, Object> mandatoryFields = new HashMap<>();
    private final Map<String, Object> extraFields = new HashMap<>();

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public Map<String, Object> getExtra() {
        return extraFields;
    }
	
    @Override
    public Map<String, Object> getMandatory() {
        // The domain is "sns" even though pageName is "sdp", so this record is grouped with the
        // sns events while still naming the page.
        mandatoryFields.put("domain", "sns");
        mandatoryFields.put("logCategory", "event");
        mandatoryFields.put("logType", "click");
        mandatoryFields.put("pageName", "sdp");
        mandatoryFields.put("eventName", "click_add_cart_subscription");
        mandatoryFields.put("itemId", itemId);
        mandatoryFields.put("vendorItemId", vendorItemId);
        mandatoryFields.put("productId", productId);
        mandatoryFields.put("categoryId", categoryId);
        mandatoryFields.put("sourceType", sourceType);
        return mandatoryFields;
    }

    /**
     * putAll copies the builder's extras, so putExtra calls made after build do not change this
     * record. The values themselves are shared, not cloned.
     */
    private SnsClickAddCartSubscription(Builder builder) {
        itemId = builder.itemId;
        vendorItemId = builder.vendorItemId;
        productId = builder.productId;
        categoryId = builder.categoryId;
        sourceType = builder.sourceType;
        extraFields.putAll(builder.extraFields);
    }

    @Override
    public String getId() {
        return "466";
    }

    @Override
    public String getVersion() {
        return "3";
    }

    public static final class Builder {
        private Long itemId;
        private Long vendorItemId;
        private Long productId;
        private String categoryId;
        private String sourceType;
        private Map<String, Object> extraFields = new HashMap<>();

        public SnsClickAddCartSubscription build() {
            return new SnsClickAddCartSubscription(this);
        }

        /**
         * Adds or replaces one extra entry. A repeated key keeps the last value, so putExtra("a",
         * 1) then putExtra("a", 2) leaves a=2. HashMap also accepts a null key or value.
         */
        public Builder putExtra(final String key, Object object) {
            extraFields.put(key, object);
            return this;
        }

        /**
         * All setters accept null, so a record may be built with any subset of fields, and each
         * unset one is written as a null value.
         */
        public Builder setCategoryId(@Nullable final String categoryId) {
            this.categoryId = categoryId;
            return this;
        }

        public Builder setItemId(@Nullable final Long itemId) {
            this.itemId = itemId;
            return this;
        }

        public Builder setProductId(@Nullable final Long productId) {
            this.productId = productId;
            return this;
        }

        public Builder setSourceType(@Nullable final String sourceType) {
            this.sourceType = sourceType;
            return this;
        }

        public Builder setVendorItemId(@Nullable final Long vendorItemId) {
            this.vendorItemId = vendorItemId;
            return this;
        }
    }
}
