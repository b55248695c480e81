/*
 * Describes a click on a tab in the review image gallery page. The Builder takes the tab's item
 * index and extras, and build() copies both in the private constructor. getMandatory() emits the
 * index with five constant keys as six entries.
 */
package com.telvilia.mobile.domain.review.schema;

import androidx.annotation.NonNull;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

/** Log building target of the log name. */
@SuppressWarnings({"WeakerAccess"})
public final class ReviewImageGalleryTabClick implements SchemaModel {
    private final Map<String, Object> mandatoryParams = new HashMap<>();
    private final Map<String, Object> extraParams = new HashMap<>();

    // Boxed, so an unset index is null rather than 0. For example, setItemIndex(2L) puts Long 2
    // under the itemIndex key.
    @NonNull private Long itemIndex;

    private ReviewImageGalleryTabClick(Builder builder) {
        this.itemIndex = builder.itemIndex;

        extraParams.putAll(builder.extraParams);
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Log schema id
     *
     * @return String
     */
    @Override
    public String getId() {
        return "1000";
    }

    /**
     * Log schema version
     *
     * @return String
     */
    @Override
    public String getVersion() {
        return "1";
    }

    /** required Params */
    @Override
    public Map<String, Object> getMandatory() {
        // Rewrites the six entries into the reused field map on every call and returns the map
        // itself, not a copy.
        mandatoryParams.put("domain", "review");
        mandatoryParams.put("logCategory", "event");
        mandatoryParams.put("logType", "click");
        mandatoryParams.put("pageName", "review_image_gallery_page");
        mandatoryParams.put("eventName", "click_review_gallery_tab");
        mandatoryParams.put("itemIndex", itemIndex);

        return mandatoryParams;
    }

    /** optional Extra Params */
    @Override
    public Map<String, Object> getExtra() {
        return extraParams;
    }

    public static final class Builder {
        private Long itemIndex;

        private Map<String, Object> extraParams = new HashMap<>();

        public Builder() {}

        public Builder setItemIndex(@NonNull Long itemIndex) {
            this.itemIndex = itemIndex;
            return this;
        }

        /**
         * A repeated key overwrites the earlier value, so addExtra("k", 1) then addExtra("k", 3)
         * leaves k=3.
         */
        public Builder addExtra(String key, Object value) {
            extraParams.put(key, value);
            return this;
        }

        public ReviewImageGalleryTabClick build() {
            return new ReviewImageGalleryTabClick(this);
        }
    }
}
