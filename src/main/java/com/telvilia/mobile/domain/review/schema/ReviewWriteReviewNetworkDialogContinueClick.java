/*
 * Describes a click on the continue button of the write-review network dialog as a SchemaModel
 * with only fixed mandatory keys and optional extras. builder(), putExtra and build() gather the
 * extras. The private constructor copies them into this instance, whose getters return the stored
 * maps directly.
 */
package com.telvilia.mobile.domain.review.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

/**
* @see ReviewWriteReviewNetworkDialogContinueClick#builder()
*/
@SuppressWarnings("unused")
public final class ReviewWriteReviewNetworkDialogContinueClick implements SchemaModel {
	private final Map<String, Object> mandatoryParams = new HashMap<>();
	private final Map<String, Object> extraParams = new HashMap<>();

	public static Builder builder() {
		return new Builder();
	}

	@Override
	public String getId() {
		return "1021";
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
		mandatoryParams.put("eventName", "click_review_write_network_dialog_continue_btn");
		return mandatoryParams;
	}

	@Override
	public String getVersion() {
		return "1";
	}

	private ReviewWriteReviewNetworkDialogContinueClick(Builder builder) {
		extraParams.putAll(builder.extraParams);
	}

	public static final class Builder {
		private Map<String, Object> extraParams = new HashMap<>();

		public ReviewWriteReviewNetworkDialogContinueClick build() {
			return new ReviewWriteReviewNetworkDialogContinueClick(this);
		}

		/**
		 * A repeated key replaces its earlier value, and a null key or value is accepted because
		 * the backing map is a HashMap.
		 */
		public Builder putExtra(String key, Object value) {
			this.extraParams.put(key, value);
			return this;
		}

	}

}
