package com.telvilia.mobile.domain.review.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

/**
 * Page-view schema for the gallery video player. It has no eventName and no per-review fields,
 * only four fixed keys.
 */
public final class ReviewReviewGalleryVideoPlayerView implements SchemaModel {
    private final Map<String, Object> mandatoryParams = new HashMap<>();
    private final Map<String, Object> extraParams = new HashMap<>();

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public Map<String, Object> getExtra() {
        return extraParams;
    }

    /**
     * Rewrites the same four keys into one reused map and returns that map.
     */
    @Override
    public Map<String, Object> getMandatory() {
        mandatoryParams.put("domain", "review");
        mandatoryParams.put("logCategory", "view");
        mandatoryParams.put("logType", "page");
        mandatoryParams.put("pageName", "view_review_gallery_video_player");
        return mandatoryParams;
    }

    private ReviewReviewGalleryVideoPlayerView(Builder builder) {
        // Copies whatever extras the builder holds at build time.
        extraParams.putAll(builder.extraParams);
    }

    @Override
    public String getId() {
        return "1055";
    }

    @Override
    public String getVersion() {
        return "1";
    }

    public static final class Builder {
        private Map<String, Object> extraParams = new HashMap<>();

        public ReviewReviewGalleryVideoPlayerView build() {
            return new ReviewReviewGalleryVideoPlayerView(this);
        }
    }
}
