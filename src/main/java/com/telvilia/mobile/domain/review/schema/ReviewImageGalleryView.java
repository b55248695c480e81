/*
 * Describes a page-view log for the review image gallery page. There are no per-event fields, so
 * getMandatory() always returns the same four constant entries. Unlike the click schemas, it has
 * no eventName key.
 */
package com.telvilia.mobile.domain.review.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

/** Log building target of the log name. */
@SuppressWarnings({"WeakerAccess"})
public final class ReviewImageGalleryView implements SchemaModel {
    private final Map<String, Object> mandatoryParams = new HashMap<>();
    private final Map<String, Object> extraParams = new HashMap<>();

    private ReviewImageGalleryView(Builder builder) {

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
        return "999";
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
        // Reuses the field map and writes only four keys, with logCategory view and logType page.
        mandatoryParams.put("domain", "review");
        mandatoryParams.put("logCategory", "view");
        mandatoryParams.put("logType", "page");
        mandatoryParams.put("pageName", "review_image_gallery_page");

        return mandatoryParams;
    }

    /** optional Extra Params */
    @Override
    public Map<String, Object> getExtra() {
        return extraParams;
    }

    public static final class Builder {
        private Map<String, Object> extraParams = new HashMap<>();

        public Builder() {}

        /**
         * Each call yields a new object whose extras are copied from this builder's map.
         */
        public ReviewImageGalleryView build() {
            return new ReviewImageGalleryView(this);
        }
    }
}
