/*
 * Describes a click on a new-arrival product as the schema 96, version 1 log record. Callers get a
 * Builder from builder(), set the three optional strings and any extra pairs, then call build().
 * build() passes the Builder to the private constructor, which copies its values into the new
 * instance. getMandatory() later joins those strings with five constant keys in one map, while the
 * extra pairs stay apart and come back from getExtra().
 */
package com.telvilia.mobile.domain.plp.schema;

import androidx.annotation.Nullable;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

// schemaId: 96, schemaVersion: 1
public final class PlpNewArrivalProductClick implements SchemaModel {
    @Nullable
    private String productId;
    @Nullable
    private String brandName;
    @Nullable
    private String coupangSrl;

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public String getId() {
        return "96";
    }

    @Override
    public String getVersion() {
        return "1";
    }


    /**
     * Created once per instance and refilled on every getMandatory() call. Each call therefore
     * returns the same map object with its keys overwritten, not a fresh copy.
     */
    private final Map<String, Object> mandatoryParams = new HashMap<>();
    private final Map<String, Object> extraParams = new HashMap<>();

    @Override
    public Map<String, Object> getExtra() {
        return extraParams;
    }

    @Override
    public Map<String, Object> getMandatory() {
        // 필수 파라미터
        mandatoryParams.put("domain", "plp");
        mandatoryParams.put("logCategory", "event");
        mandatoryParams.put("logType", "click");
        mandatoryParams.put("pageName", "women_fashion_category");
        mandatoryParams.put("eventName", "click_new_arrival_product");

        // 상품번호
        mandatoryParams.put("productId", productId);
        // 브랜드명
        mandatoryParams.put("brandName", brandName);
        // 랜덤Id
        mandatoryParams.put("coupangSrl", coupangSrl);
        // HashMap accepts null values, so a field whose setter was never called still appears,
        // with a null value. All eight keys are present on every call.
        return mandatoryParams;
    }

    private PlpNewArrivalProductClick(Builder builder) {
        productId = builder.productId;
        brandName = builder.brandName;
        coupangSrl = builder.coupangSrl;
        // putAll copies the Builder's entries at build time, so pairs added to the Builder
        // afterwards never reach this instance. The value objects themselves are shared, not
        // copied.
        extraParams.putAll(builder.extraParams);
    }

    public static final class Builder {
        private Map<String, Object> extraParams = new HashMap<>();

        private String productId;
        private String brandName;
        private String coupangSrl;

        public PlpNewArrivalProductClick build() {
            return new PlpNewArrivalProductClick(this);
        }

        /**
         * A repeated key replaces the earlier value. These pairs end up in getExtra(), never in
         * the mandatory map.
         */
        public Builder addExtra(final String key, final Object value) {
            extraParams.put(key, value);
            return this;
        }

        /**
         * 브랜드
         */
        public Builder setBrandName(@Nullable final String brandName) {
            this.brandName = brandName;
            return this;
        }

        /**
         * 랜덤id
         */
        public Builder setCoupangSrl(@Nullable final String coupangSrl) {
            this.coupangSrl = coupangSrl;
            return this;
        }

        /**
         * 상품아이디
         */
        public Builder setProductId(@Nullable final String productId) {
            this.productId = productId;
            return this;
        }

    }
}
