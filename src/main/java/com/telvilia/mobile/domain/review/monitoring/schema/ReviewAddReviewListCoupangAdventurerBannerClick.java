/*
 * Click-event log record for a banner on the add-review list page, implementing SchemaModel. A
 * caller chains newBuilder, optional addExtra calls and build. The constructor takes a snapshot of
 * the extras, and getMandatory fills five fixed keys on demand.
 */
package com.telvilia.mobile.domain.review.monitoring.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class ReviewAddReviewListCoupangAdventurerBannerClick implements SchemaModel {
    private final Map mandatoryFields = new HashMap<>();
    private final Map extraFields = new HashMap<>();

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private Map extraFields = new HashMap<>();

        static Map getExtraFields(final Builder builder) {
            return builder.extraFields;
        }

        public Builder() {
        }

        public ReviewAddReviewListCoupangAdventurerBannerClick build() {
            return new ReviewAddReviewListCoupangAdventurerBannerClick(this);
        }

        /**
         * A repeated key overwrites its earlier value; returns the builder for chaining.
         */
        public Builder addExtra(final String key, final Object value) {
            extraFields.put(key, value);
            return this;
        }
    }

    private ReviewAddReviewListCoupangAdventurerBannerClick(final Builder builder) {
        // putAll copies the entries, so extras added to the builder after build never reach this
        // record.
        extraFields.putAll(Builder.getExtraFields(builder));
    }

    @Override
    public String getId() {
        return "937";
    }

    @Override
    public String getVersion() {
        return "1";
    }

    @Override
    public Map getMandatory() {
        // Puts go into the same field map on each call and overwrite identical values. The live
        // map is returned, so edits made by the caller persist.
        mandatoryFields.put("domain", "review");
        mandatoryFields.put("logCategory", "event");
        mandatoryFields.put("logType", "click");
        mandatoryFields.put("pageName", "add_review_list_page");
        mandatoryFields.put("eventName", "click_my_coupang_adventurer_banner");

        return mandatoryFields;
    }

    @Override
    public Map getExtra() {
        return extraFields;
    }
}
