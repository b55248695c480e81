/*
 * Records a click on a media item in the review summary of the review list renewal page, as a
 * SchemaModel carrying the item's index, its media type and the review type. Values are set on a
 * Builder from newBuilder and copied by the private constructor when build runs. Each getMandatory
 * call adds them to the mandatory map with five constants. Unlike the other list events here, it
 * logs no product id.
 */
package com.telvilia.mobile.domain.review.schema;

import androidx.annotation.NonNull;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class ReviewReviewListMediaItemClick implements SchemaModel {
    private final Map<String, Object> mandatoryParams = new HashMap<>();
    private final Map<String, Object> extraParams = new HashMap<>();
    /**
     * A boxed Long, so an unset index is logged as null instead of 0, while an index of 2 is
     * stored and logged as 2L.
     */
    @NonNull
    private Long itemIndex;
    @NonNull
    private String mediaType;
    @NonNull
    private String reviewType;

    @Override
    public String getId() {
        return "935";
    }

    @Override
    public String getVersion() {
        return "1";
    }

    @Override
    public Map<String, Object> getExtra() {
        return extraParams;
    }

    /**
     * Gives eight entries. For example, setItemIndex(0L), setMediaType("video") and
     * setReviewType("all") add "itemIndex" mapped to 0L, "mediaType" mapped to "video" and
     * "reviewType" mapped to "all".
     */
    @Override
    public Map<String, Object> getMandatory() {
        mandatoryParams.put("domain", "review");
        mandatoryParams.put("logCategory", "event");
        mandatoryParams.put("logType", "click");
        mandatoryParams.put("pageName", "review_list_renewal_page");
        mandatoryParams.put("eventName", "click_review_list_summary_media_item");
        mandatoryParams.put("itemIndex", itemIndex);
        mandatoryParams.put("mediaType", mediaType);
        mandatoryParams.put("reviewType", reviewType);
        return mandatoryParams;
    }

    private ReviewReviewListMediaItemClick(Builder builder) {
        itemIndex = builder.itemIndex;
        mediaType = builder.mediaType;
        reviewType = builder.reviewType;
        extraParams.putAll(builder.extraParams);
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private Long itemIndex;
        private String mediaType;
        private String reviewType;

        private Map<String, Object> extraParams = new HashMap<>();

        public ReviewReviewListMediaItemClick build() {
        return new ReviewReviewListMediaItemClick(this);
        }

        public Builder putExtra(String key, Object data) {
            extraParams.put(key, data);
            return this;
        }

        public Builder setItemIndex(@NonNull Long itemIndex) {
            this.itemIndex = itemIndex;
            return this;
        }

        public Builder setMediaType(@NonNull String mediaType) {
            this.mediaType = mediaType;
            return this;
        }

        public Builder setReviewType(@NonNull String reviewType) {
            this.reviewType = reviewType;
            return this;
        }
    }
}
