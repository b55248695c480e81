/*
 * Records a click on a tab of the review image gallery page as a SchemaModel whose only
 * caller-supplied mandatory value is a Long item index. A Builder takes the index and extras, and
 * build passes it to the private constructor. getMandatory then writes the index beside fixed
 * keys.
 */
package com.telvilia.mobile.domain.review.monitoring.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class ReviewImageGalleryTabClick implements SchemaModel {

    private final Map mandatory;

    private final Map extra;

    private Long itemIndex;

    private ReviewImageGalleryTabClick(Builder builder) {
        this.mandatory = new HashMap();
        this.extra = new HashMap();
        this.itemIndex = builder.itemIndex;

        // putAll copies the extras, so the built record does not see later changes to the
        // builder's map.
        this.extra.putAll(builder.extra);
    }

    @Override
    public Map getExtra() {
        return extra;
    }

    @Override
    public String getId() {
        return "1000";
    }

    @Override
    public Map getMandatory() {
        mandatory.put("domain", "review");
        mandatory.put("logCategory", "event");
        mandatory.put("logType", "click");
        mandatory.put("pageName", "review_image_gallery_page");
        mandatory.put("eventName", "click_review_gallery_tab");
        // If setItemIndex was never called, the key is still present with a null value.
        mandatory.put("itemIndex", itemIndex);
        return mandatory;
    }

    @Override
    public String getVersion() {
        return "1";
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {

        private Long itemIndex;

        private Map extra = new HashMap();

        public Builder setItemIndex(Long itemIndex) {
            this.itemIndex = itemIndex;
            return this;
        }

        public ReviewImageGalleryTabClick build() {
            return new ReviewImageGalleryTabClick(this);
        }

        public Builder putExtra(String key, Object value) {
            this.extra.put(key, value);
            return this;
        }
    }
}
