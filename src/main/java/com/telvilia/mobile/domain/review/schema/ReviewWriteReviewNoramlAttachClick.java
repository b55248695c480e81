/*
 * Describes a click on the general attach option of the advanced review writer, as a SchemaModel
 * holding five constant mandatory keys plus optional extras. The Builder collects extras, and
 * build() hands the Builder to the private constructor, which copies them. The getters expose the
 * instance maps directly.
 */
package com.telvilia.mobile.domain.review.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

/**
* @see ReviewWriteReviewNoramlAttachClick#builder()
*/
@SuppressWarnings("unused")
public final class ReviewWriteReviewNoramlAttachClick implements SchemaModel {
	private final Map<String, Object> mandatoryParams = new HashMap<>();
	private final Map<String, Object> extraParams = new HashMap<>();

	public static Builder builder() {
		return new Builder();
	}

	@Override
	public String getId() {
		return "994";
	}

	@Override
	public Map<String, Object> getExtra() {
		return extraParams;
	}

	@Override
	public Map<String, Object> getMandatory() {
		// The map is filled on the first call rather than in the constructor, so mandatoryParams
		// stays empty until getMandatory runs.
		mandatoryParams.put("domain", "review");
		mandatoryParams.put("logCategory", "event");
		mandatoryParams.put("logType", "click");
		mandatoryParams.put("pageName", "write_review_page");
		mandatoryParams.put("eventName", "click_review_advanced_write_general_attach");
		return mandatoryParams;
	}

	@Override
	public String getVersion() {
		return "1";
	}

	private ReviewWriteReviewNoramlAttachClick(Builder builder) {
		extraParams.putAll(builder.extraParams);
	}

	public static final class Builder {
		private Map<String, Object> extraParams = new HashMap<>();

		public ReviewWriteReviewNoramlAttachClick build() {
			return new ReviewWriteReviewNoramlAttachClick(this);
		}

		public Builder putExtra(String key, Object value) {
			this.extraParams.put(key, value);
			return this;
		}

	}

}
