/*
 * Describes a click on the delete control of a video thumbnail on the write-review page, with no
 * required fields. builder(), putExtra and build() produce an instance holding a copy of the
 * extras. getMandatory writes five constant entries into a reused map and returns that same map on
 * each call.
 */
package com.telvilia.mobile.domain.review.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

/**
* @see ReviewWriteReviewVideoThumbnailDeleteClick#builder()
*/
@SuppressWarnings("unused")
public final class ReviewWriteReviewVideoThumbnailDeleteClick implements SchemaModel {
	private final Map<String, Object> mandatoryParams = new HashMap<>();
	private final Map<String, Object> extraParams = new HashMap<>();

	public static Builder builder() {
		return new Builder();
	}

	@Override
	public String getId() {
		return "1110";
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
		mandatoryParams.put("eventName", "click_review_write_video_thumbnail_delete");
		return mandatoryParams;
	}

	@Override
	public String getVersion() {
		return "1";
	}

	private ReviewWriteReviewVideoThumbnailDeleteClick(Builder builder) {
		extraParams.putAll(builder.extraParams);
	}

	public static final class Builder {
		private Map<String, Object> extraParams = new HashMap<>();

		public ReviewWriteReviewVideoThumbnailDeleteClick build() {
			return new ReviewWriteReviewVideoThumbnailDeleteClick(this);
		}

		/**
		 * Returns this Builder so calls can be chained before build(); when the same key is put
		 * twice, the last value is kept.
		 */
		public Builder putExtra(String key, Object value) {
			this.extraParams.put(key, value);
			return this;
		}

	}

}
