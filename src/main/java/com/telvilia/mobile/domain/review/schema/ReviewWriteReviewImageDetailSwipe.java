/*
 * Describes a swipe event on the image detail pager of the write-review page, with no required
 * fields beyond the fixed schema keys. Build one with builder(), optional putExtra calls and
 * build(); the constructor copies the extras once.
 */
package com.telvilia.mobile.domain.review.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

/**
* @see ReviewWriteReviewImageDetailSwipe#builder()
*/
@SuppressWarnings("unused")
public final class ReviewWriteReviewImageDetailSwipe implements SchemaModel {
	private final Map<String, Object> mandatoryParams = new HashMap<>();
	private final Map<String, Object> extraParams = new HashMap<>();

	public static Builder builder() {
		return new Builder();
	}

	@Override
	public String getId() {
		return "1024";
	}

	@Override
	public Map<String, Object> getExtra() {
		return extraParams;
	}

	@Override
	public Map<String, Object> getMandatory() {
		// Each call rewrites the same five constant entries into the shared instance map, so
		// repeated calls leave it unchanged and return the same Map object.
		mandatoryParams.put("domain", "review");
		mandatoryParams.put("logCategory", "event");
		mandatoryParams.put("logType", "click");
		mandatoryParams.put("pageName", "write_review_page");
		mandatoryParams.put("eventName", "swipe_review_image_detail_pager");
		return mandatoryParams;
	}

	@Override
	public String getVersion() {
		return "1";
	}

	private ReviewWriteReviewImageDetailSwipe(Builder builder) {
		extraParams.putAll(builder.extraParams);
	}

	public static final class Builder {
		private Map<String, Object> extraParams = new HashMap<>();

		public ReviewWriteReviewImageDetailSwipe build() {
			return new ReviewWriteReviewImageDetailSwipe(this);
		}

		public Builder putExtra(String key, Object value) {
			this.extraParams.put(key, value);
			return this;
		}

	}

}
