/*
 * Describes one click event on the write-review page as a SchemaModel that carries a single
 * required reviewType value. A caller chains builder(), setReviewType and any putExtra calls, then
 * build(), which copies the Builder's state into a new instance. getId, getVersion, getMandatory
 * and getExtra then expose that instance's fixed and caller-supplied values. getMandatory fills
 * its constant keys plus reviewType into one reused map on every call.
 */
package com.telvilia.mobile.domain.review.schema;

import androidx.annotation.NonNull;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

/**
* @see ReviewWriteReviewEnlargephotoClick#builder()
*/
@SuppressWarnings("unused")
public final class ReviewWriteReviewEnlargephotoClick implements SchemaModel {
	private final Map<String, Object> mandatoryParams = new HashMap<>();
	private final Map<String, Object> extraParams = new HashMap<>();
	@NonNull
	private String reviewType;

	public static Builder builder() {
		return new Builder();
	}

	@Override
	public String getId() {
		return "989";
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
		mandatoryParams.put("eventName", "click_write_review_enlargephoto");
		// Nothing checks the @NonNull annotation at build time, so if setReviewType was never
		// called this stores a null value under reviewType, which HashMap accepts.
		mandatoryParams.put("reviewType", reviewType);
		return mandatoryParams;
	}

	@Override
	public String getVersion() {
		return "1";
	}

	private ReviewWriteReviewEnlargephotoClick(Builder builder) {
		reviewType = builder.reviewType;
		extraParams.putAll(builder.extraParams);
	}

	public static final class Builder {
		private String reviewType;

		private Map<String, Object> extraParams = new HashMap<>();

		public ReviewWriteReviewEnlargephotoClick build() {
			return new ReviewWriteReviewEnlargephotoClick(this);
		}

		public Builder putExtra(String key, Object value) {
			this.extraParams.put(key, value);
			return this;
		}

		public Builder setReviewType(@NonNull String reviewType) {
			this.reviewType = reviewType;
			return this;
		}

	}

}
