/*
 * Describes a click on the settings action of the write-review network dialog, logged with five
 * constant mandatory keys and any extras the caller adds. Extras are collected on the Builder and
 * copied into the instance by the private constructor when build() runs.
 */
package com.telvilia.mobile.domain.review.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

/**
* @see ReviewWriteReviewNetworkDialogSettingClick#builder()
*/
@SuppressWarnings("unused")
public final class ReviewWriteReviewNetworkDialogSettingClick implements SchemaModel {
	private final Map<String, Object> mandatoryParams = new HashMap<>();
	private final Map<String, Object> extraParams = new HashMap<>();

	public static Builder builder() {
		return new Builder();
	}

	@Override
	public String getId() {
		return "1022";
	}

	@Override
	public Map<String, Object> getExtra() {
		// Returns the live map, so a caller that modifies it changes what later getExtra calls on
		// this instance return.
		return extraParams;
	}

	@Override
	public Map<String, Object> getMandatory() {
		mandatoryParams.put("domain", "review");
		mandatoryParams.put("logCategory", "event");
		mandatoryParams.put("logType", "click");
		mandatoryParams.put("pageName", "write_review_page");
		mandatoryParams.put("eventName", "click_review_write_network_dialog_setting_go");
		return mandatoryParams;
	}

	@Override
	public String getVersion() {
		return "1";
	}

	private ReviewWriteReviewNetworkDialogSettingClick(Builder builder) {
		extraParams.putAll(builder.extraParams);
	}

	public static final class Builder {
		private Map<String, Object> extraParams = new HashMap<>();

		public ReviewWriteReviewNetworkDialogSettingClick build() {
			return new ReviewWriteReviewNetworkDialogSettingClick(this);
		}

		public Builder putExtra(String key, Object value) {
			this.extraParams.put(key, value);
			return this;
		}

	}

}
