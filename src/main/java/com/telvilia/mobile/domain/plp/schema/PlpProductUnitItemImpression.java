/*
 * Produces the product unit item impression record, schema 4982, version 1. Beyond five constant
 * keys it carries only a category id and a combined vendorItemId string. The Builder's two setters
 * fill those values, and build() copies them into a new instance through the private constructor.
 * getMandatory() then writes all seven entries into a map that lives as long as the instance.
 */
package com.telvilia.mobile.domain.plp.schema;

import androidx.annotation.NonNull;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

// schemaId: 4982, schemaVersion: 1
public final class PlpProductUnitItemImpression implements SchemaModel {
    /**
     * 카테고리 아이디
     */
    @NonNull
    private String categoryId;
    /**
     * vendorItemId 조합
     */
    @NonNull
    private String values;

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public String getId() {
        return "4982";
    }

    @Override
    public String getVersion() {
        return "1";
    }


    /**
     * Refilled in place by each getMandatory() call, so repeated calls return the same map object.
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
        mandatoryParams.put("logCategory", "impression");
        mandatoryParams.put("logType", "impression");
        // pageName is plp here, whereas the ranking, new-season and quick add-to-cart list records
        // send categories.
        mandatoryParams.put("pageName", "plp");
        mandatoryParams.put("eventName", "impression_product_unit_item");

        // 카테고리 아이디
        mandatoryParams.put("categoryId", categoryId);
        // vendorItemId 조합
        mandatoryParams.put("values", values);
        // Seven keys are written. An unset field is stored with a null value rather than left out.
        return mandatoryParams;
    }

    private PlpProductUnitItemImpression(Builder builder) {
        categoryId = builder.categoryId;
        values = builder.values;
        extraParams.putAll(builder.extraParams);
    }

    public static final class Builder {
        private Map<String, Object> extraParams = new HashMap<>();

        private String categoryId;
        private String values;

        public PlpProductUnitItemImpression build() {
            return new PlpProductUnitItemImpression(this);
        }

        /**
         * 카테고리 아이디
         */
        public Builder setCategoryId(@NonNull final String categoryId) {
            this.categoryId = categoryId;
            return this;
        }

        /**
         * vendorItemId 조합
         */
        public Builder setValues(@NonNull final String values) {
            // The combined vendor item ids are held as one string. build() does not check this
            // field, so a value that was never set goes out as null.
            this.values = values;
            return this;
        }

    }
}
