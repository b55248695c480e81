/*
 * Describes a click on a video thumbnail on the write-review page as a SchemaModel with five
 * constant mandatory keys and optional extras. The Builder gathers extras through putExtra, and
 * build() passes itself to the private constructor, which copies them. The getters return this
 * instance's maps.
 */
package com.telvilia.mobile.domain.review.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

/**
* @see ReviewWriteReviewVideoThumbnailClick#builder()
*/
@SuppressWarnings("unused")
public final class ReviewWriteReviewVideoThumbnailClick implements SchemaModel {
	private final Map<String, Object> mandatoryParams = new HashMap<>();
	/**
	 * Filled only from the Builder in the constructor. Extras sit in a separate map from the
	 * mandatory keys, so an extra with a key such as domain does not overwrite the mandatory entry
	 * here.
	 */
	private final Map<String, Object> extraParams = new HashMap<>();

	public static Builder builder() {
		return new Builder();
	}

	@Override
	public String getId() {
		return "1027";
	}

	@Override
	public Map<String, Object> getExtra() {
		return extraParams;
	}

	@Override
	public Map<String, Object> getMandatory() {
		mandatoryParams.put("domain", "review");
		mandatoryParams.put("logCategory", "event");
		mandatoryParams.put("logType", "click");
		mandatoryParams.put("pageName", "write_review_page");
		mandatoryParams.put("eventName", "click_review_write_video_thumbnail");
		return mandatoryParams;
	}

	@Override
	public String getVersion() {
		return "1";
	}

	private ReviewWriteReviewVideoThumbnailClick(Builder builder) {
		extraParams.putAll(builder.extraParams);
	}

	public static final class Builder {
		private Map<String, Object> extraParams = new HashMap<>();

		public ReviewWriteReviewVideoThumbnailClick build() {
			return new ReviewWriteReviewVideoThumbnailClick(this);
		}

		public Builder putExtra(String key, Object value) {
			this.extraParams.put(key, value);
			return this;
		}

	}

}
