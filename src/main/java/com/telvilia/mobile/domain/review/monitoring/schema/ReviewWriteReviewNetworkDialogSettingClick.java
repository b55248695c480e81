/*
 * Logging schema record for the settings button of the network dialog on the write_review page,
 * holding only fixed constants and caller extras. Builder.putExtra gathers extras, build() copies
 * them into the record, and the logger reads the id, version, constant mandatory map and extras.
 */
package com.telvilia.mobile.domain.review.monitoring.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class ReviewWriteReviewNetworkDialogSettingClick implements SchemaModel {
    private final Map mandatoryParams = new HashMap();
    private final Map extraParams = new HashMap();

    @Override
    public String getId() {
        return "1022";
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Extras are copied at build time, so the record and builder keep separate maps from then on.
     */
    private ReviewWriteReviewNetworkDialogSettingClick(final Builder builder) {
        extraParams.putAll(builder.extraParams);
    }

    public static final class Builder {
        private Map extraParams = new HashMap();

        public ReviewWriteReviewNetworkDialogSettingClick build() {
            return new ReviewWriteReviewNetworkDialogSettingClick(this);
        }

        public Builder putExtra(String key, Object value) {
            extraParams.put(key, value);
            return this;
        }
    }


    @Override
    public Map getMandatory() {
        // Differs from the continue-button record only in eventName and id, so those two values
        // alone separate the two dialog choices in the logs.
        mandatoryParams.put("domain", "review");
        mandatoryParams.put("logCategory", "event");
        mandatoryParams.put("logType", "click");
        mandatoryParams.put("pageName", "write_review_page");
        mandatoryParams.put("eventName", "click_review_write_network_dialog_setting_go");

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
