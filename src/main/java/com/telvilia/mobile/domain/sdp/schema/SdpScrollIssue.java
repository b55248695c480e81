/*
 * Describes a log event named sdp_scrolling_issue on the sdp page, recorded under the event
 * category with type click. It carries only a product id and a vendor item id. As with the other
 * schemas, values are set on a Builder, copied by build(), and exposed through a reused mandatory
 * map plus fixed id and version strings.
 */
package com.telvilia.mobile.domain.sdp.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class SdpScrollIssue implements SchemaModel {
    private final Map<String, Object> mandatoryFields = new HashMap<>();
    private final Map<String, Object> extraFields = new HashMap<>();
    private Long productId;
    private Long vendorItemId;

    private SdpScrollIssue(Builder builder) {
        productId = builder.productId;
        vendorItemId = builder.vendorItemId;
        extraFields.putAll(builder.extraFields);
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    @Override
    public Map<String, Object> getMandatory() {
        // Only two per-instance values follow the constants; there is no item id key, and an unset
        // id is written as null.
        mandatoryFields.put("domain", "sdp");
        mandatoryFields.put("logCategory", "event");
        mandatoryFields.put("logType", "click");
        mandatoryFields.put("pageName", "sdp");
        mandatoryFields.put("eventName", "sdp_scrolling_issue");
        mandatoryFields.put("productId", productId);
        mandatoryFields.put("vendorItemId", vendorItemId);
        return mandatoryFields;
    }

    @Override
    public Map<String, Object> getExtra() {
        return extraFields;
    }

    @Override
    public String getId() {
        return "3105";
    }

    @Override
    public String getVersion() {
        return "1";
    }

    /**
     * Chainable builder for the two ids; build() can be called more than once, and each call gives
     * a new event.
     */
    public static final class Builder {
        private Long productId;
        private Long vendorItemId;
        private Map<String, Object> extraFields = new HashMap<>();

        public Builder setProductId(Long productId) {
            this.productId = productId;
            return this;
        }

        public Builder setVendorItemId(Long vendorItemId) {
            this.vendorItemId = vendorItemId;
            return this;
        }

        public SdpScrollIssue build() {
            return new SdpScrollIssue(this);
        }
    }
}
