/*
 * Describes a click on the OK control of the write-review tutorial page, carrying a required
 * isSkip flag. The caller sets the flag with setSkip, adds any extras and calls build(). The
 * constructor copies both, and getMandatory adds the flag to five constant keys each time it is
 * called.
 */
package com.telvilia.mobile.domain.review.schema;

import androidx.annotation.NonNull;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

/**
* @see ReviewWriteReviewTutorialOkClick#builder()
*/
@SuppressWarnings("unused")
public final class ReviewWriteReviewTutorialOkClick implements SchemaModel {
	private final Map<String, Object> mandatoryParams = new HashMap<>();
	private final Map<String, Object> extraParams = new HashMap<>();
	@NonNull
	private Boolean isSkip;

	public static Builder builder() {
		return new Builder();
	}

	@Override
	public String getId() {
		return "981";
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
		mandatoryParams.put("pageName", "write_review_tutorial_page");
		mandatoryParams.put("eventName", "click_write_review_tutorial_ok");
		// The Boolean is stored boxed. If setSkip was never called, build() does not stop it, and
		// this entry holds null rather than false.
		mandatoryParams.put("isSkip", isSkip);
		return mandatoryParams;
	}

	@Override
	public String getVersion() {
		return "2";
	}

	private ReviewWriteReviewTutorialOkClick(Builder builder) {
		isSkip = builder.isSkip;
		extraParams.putAll(builder.extraParams);
	}

	public static final class Builder {
		private Boolean isSkip;

		private Map<String, Object> extraParams = new HashMap<>();

		public ReviewWriteReviewTutorialOkClick build() {
			return new ReviewWriteReviewTutorialOkClick(this);
		}

		public Builder putExtra(String key, Object value) {
			this.extraParams.put(key, value);
			return this;
		}

		public Builder setSkip(@NonNull Boolean isSkip) {
			this.isSkip = isSkip;
			return this;
		}

	}

}
