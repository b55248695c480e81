/*
 * Describes a click on the smart attach option of the advanced review writer, with no required
 * parameters beyond five constant keys. A caller chains builder(), putExtra and build(). The
 * constructor takes a one-time copy of the Builder's extras, and getMandatory refills its
 * constants into a reused map on each call.
 */
package com.telvilia.mobile.domain.review.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

/**
* @see ReviewWriteReviewSmartAttachClick#builder()
*/
@SuppressWarnings("unused")
public final class ReviewWriteReviewSmartAttachClick implements SchemaModel {
	private final Map<String, Object> mandatoryParams = new HashMap<>();
	private final Map<String, Object> extraParams = new HashMap<>();

	public static Builder builder() {
		return new Builder();
	}

	@Override
	public String getId() {
		return "995";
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
		mandatoryParams.put("eventName", "click_review_advanced_write_smart_attach");
		return mandatoryParams;
	}

	@Override
	public String getVersion() {
		return "1";
	}

	private ReviewWriteReviewSmartAttachClick(Builder builder) {
		extraParams.putAll(builder.extraParams);
	}

	public static final class Builder {
		private Map<String, Object> extraParams = new HashMap<>();

		/**
		 * Each call creates a new instance from the Builder's current extras, so one Builder can
		 * produce several events.
		 */
		public ReviewWriteReviewSmartAttachClick build() {
			return new ReviewWriteReviewSmartAttachClick(this);
		}

		public Builder putExtra(String key, Object value) {
			this.extraParams.put(key, value);
			return this;
		}

	}

}
