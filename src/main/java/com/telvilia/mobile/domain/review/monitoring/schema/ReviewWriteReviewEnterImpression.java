/*
 * Impression record logged when the write_review page is entered, carrying product, vendor-item
 * and write-type values. A chained Builder collects them and any extras, build() passes the
 * builder to the private constructor, which snapshots the fields and copies the extras, and the
 * logger then reads the id, version, mandatory map and extra map.
 */
package com.telvilia.mobile.domain.review.monitoring.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class ReviewWriteReviewEnterImpression implements SchemaModel {
    /**
     * Held as a String here, unlike the Long product ids of the renewal-page records, and logged
     * unchanged.
     */
    private String productId;
    private String vendorItemId;
    private String writeType;

    private final Map mandatoryParams = new HashMap();
    private final Map extraParams = new HashMap();

    @Override
    public String getId() {
        return "1116";
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Fields are copied once, and putAll gives the record its own extras map, so later builder
     * edits do not reach it.
     */
    private ReviewWriteReviewEnterImpression(final Builder builder) {
        productId = builder.productId;
        vendorItemId = builder.vendorItemId;
        writeType = builder.writeType;

        extraParams.putAll(builder.extraParams);
    }

    public static final class Builder {
        private String productId;
        private String vendorItemId;
        private String writeType;

        private Map extraParams = new HashMap();

        public ReviewWriteReviewEnterImpression build() {
            return new ReviewWriteReviewEnterImpression(this);
        }

        public Builder setProductId(String productId) {
            this.productId = productId;
            return this;
        }

        public Builder setVendorItemId(String vendorItemId) {
            this.vendorItemId = vendorItemId;
            return this;
        }

        public Builder setWriteType(String writeType) {
            this.writeType = writeType;
            return this;
        }

        /**
         * A repeated key overwrites the earlier value; keys and values are stored as given, null
         * included.
         */
        public Builder putExtra(String key, Object value) {
            extraParams.put(key, value);
            return this;
        }
    }

    @Override
    public Map getMandatory() {
        mandatoryParams.put("domain", "review");
        // Both category and type are impression here, whereas the click records use event and
        // click.
        mandatoryParams.put("logCategory", "impression");
        mandatoryParams.put("logType", "impression");
        mandatoryParams.put("pageName", "write_review_page");
        mandatoryParams.put("eventName", "impression_write_review_enter");
        mandatoryParams.put("productId", productId);
        mandatoryParams.put("vendorItemId", vendorItemId);
        mandatoryParams.put("writeType", writeType);

        return mandatoryParams;
    }

    @Override
    public Map getExtra() {
        return extraParams;
    }

    @Override
    public String getVersion() {
        return "1";
    }
}
