/*
 * Describes a click on the cancel control of the video editor on the write-review page, built as a
 * SchemaModel with no required fields. builder() returns a fresh Builder and putExtra calls
 * collect extras. build() copies them into a new instance whose getters return the stored maps.
 */
package com.telvilia.mobile.domain.review.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

/**
* @see ReviewWriteReviewVideoEditorCancelClick#builder()
*/
@SuppressWarnings("unused")
public final class ReviewWriteReviewVideoEditorCancelClick implements SchemaModel {
	private final Map<String, Object> mandatoryParams = new HashMap<>();
	private final Map<String, Object> extraParams = new HashMap<>();

	public static Builder builder() {
		return new Builder();
	}

	@Override
	public String getId() {
		return "1026";
	}

	@Override
	public Map<String, Object> getExtra() {
		return extraParams;
	}

	/**
	 * The page name and event name are constants, so two instances differ only in their extras.
	 */
	@Override
	public Map<String, Object> getMandatory() {
		mandatoryParams.put("domain", "review");
		mandatoryParams.put("logCategory", "event");
		mandatoryParams.put("logType", "click");
		mandatoryParams.put("pageName", "write_review_page");
		mandatoryParams.put("eventName", "click_video_editor_cancel");
		return mandatoryParams;
	}

	@Override
	public String getVersion() {
		return "1";
	}

	private ReviewWriteReviewVideoEditorCancelClick(Builder builder) {
		extraParams.putAll(builder.extraParams);
	}

	public static final class Builder {
		private Map<String, Object> extraParams = new HashMap<>();

		public ReviewWriteReviewVideoEditorCancelClick build() {
			return new ReviewWriteReviewVideoEditorCancelClick(this);
		}

		public Builder putExtra(String key, Object value) {
			this.extraParams.put(key, value);
			return this;
		}

	}

}
