/*
 * Captures a page view of write_product_review_page as a SchemaModel record. Values flow from
 * Builder setters into a new instance at build(). getMandatory() later merges four fixed tags with
 * the six captured fields. Unlike the click record for the same page, it writes no eventName key.
 */
package com.telvilia.mobile.domain.review.schema;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

@SuppressWarnings("unused")
public final class ReviewWriteProductReviewPage implements SchemaModel {

    public static final class Builder {
        private String vendorItemId;
        private String productId;
        private String sellerType;
        private String writeType;
        private String demandType;
        private Long timeGap;

        private Map<String, Object> extraParams = new HashMap<>();

        public ReviewWriteProductReviewPage build() {
            return new ReviewWriteProductReviewPage(this);
        }

        public Builder setDemandType(@Nullable String demandType) {
            this.demandType = demandType;

            return this;
        }

        public Builder setProductId(@NonNull String productId) {
            this.productId = productId;

            return this;
        }

        public Builder setSellerType(@Nullable String sellerType) {
            this.sellerType = sellerType;

            return this;
        }

        public Builder setTimeGap(@NonNull Long timeGap) {
            this.timeGap = timeGap;

            return this;
        }

        public Builder setVendorItemId(@NonNull String vendorItemId) {
            this.vendorItemId = vendorItemId;

            return this;
        }

        public Builder setWriteType(@NonNull String writeType) {
            this.writeType = writeType;

            return this;
        }
    }

    public static Builder builder() {
        return new Builder();
    }

    @NonNull
    private String vendorItemId;
    @NonNull
    private String productId;
    @Nullable
    private String sellerType;
    @NonNull
    private String writeType;
    @Nullable
    private String demandType;
    @NonNull
    private Long timeGap;

    /**
     * The same map object is refilled and returned by every getMandatory() call.
     */
    private final Map<String, Object> mandatoryParams = new HashMap<>();
    private final Map<String, Object> extraParams = new HashMap<>();

    /**
     * Returns the live internal map, not a copy.
     */
    @Override
    public Map<String, Object> getExtra() {
        return extraParams;
    }

    /**
     * Produces 10 entries: 4 fixed tags and 6 fields. Because keys are overwritten, calling it
     * twice gives the same content. A null sellerType or demandType still appears as a key with a
     * null value.
     */
    @Override
    public Map<String, Object> getMandatory() {
        mandatoryParams.put("domain","review");
        mandatoryParams.put("logCategory","view");
        mandatoryParams.put("logType","page");
        mandatoryParams.put("pageName","write_product_review_page");

        mandatoryParams.put("vendorItemId", vendorItemId);
        mandatoryParams.put("productId", productId);
        mandatoryParams.put("sellerType", sellerType);
        mandatoryParams.put("writeType", writeType);
        mandatoryParams.put("demandType", demandType);
        mandatoryParams.put("timeGap", timeGap);

        return mandatoryParams;
    }

    /**
     * Private, so Builder.build() is the only way in. The builder's extras are copied entry by
     * entry, so this instance does not share that map.
     */
    private ReviewWriteProductReviewPage(Builder builder) {
        vendorItemId = builder.vendorItemId;
        productId = builder.productId;
        sellerType = builder.sellerType;
        writeType = builder.writeType;
        demandType = builder.demandType;
        timeGap = builder.timeGap;

        extraParams.putAll(builder.extraParams);
    }

    /**
     * Fixed identifier string, paired with the version from getVersion().
     */
    @Override
    public String getId() {
        return "1744";
    }

    @Override
    public String getVersion() {
        return "2";
    }
}
