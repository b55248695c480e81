/*
 * Describes one processing-event log record through the SchemaModel contract, carrying only a
 * product id. The Builder stores that id and build() copies it into the record. getMandatory()
 * adds five constant strings and returns six keys in one map held by the instance.
 */
package com.telvilia.mobile.domain.sdp.schema;

import androidx.annotation.NonNull;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class SdpCampaignInstall implements SchemaModel {

    private final Map<String, Object> mandatoryFields = new HashMap<>();
    private final Map<String, Object> extraFields = new HashMap<>();

    /**
     * A String here, unlike the Long product ids of the other records, so the map's value type
     * differs for this key.
     */
    @NonNull private String productId;

    private SdpCampaignInstall(final Builder builder) {
        productId = builder.productId;

        extraFields.putAll(builder.extraFields);
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public String getId() {
        return "1809";
    }

    @Override
    public String getVersion() {
        return "1";
    }

    @Override
    public Map<String, Object> getMandatory() {
        // Every call rewrites all six keys in the same map. An unset productId appears as null.
        mandatoryFields.put("domain", "sdp");
        mandatoryFields.put("logCategory", "event");
        mandatoryFields.put("logType", "processing");
        mandatoryFields.put("pageName", "coupang_install");
        mandatoryFields.put("eventName", "sdp_campaign_install");
        mandatoryFields.put("productId", productId);

        return mandatoryFields;
    }

    @Override
    public Map<String, Object> getExtra() {
        return extraFields;
    }

    public static final class Builder {
        private String productId;

        private Map<String, Object> extraFields = new HashMap<>();

        public SdpCampaignInstall build() {
            return new SdpCampaignInstall(this);
        }

        public Builder setProductId(@NonNull final String productId) {
            this.productId = productId;
            return this;
        }
    }
}
