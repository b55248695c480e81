/*
 * Describes a click on the save control of the video editor on the write-review page, holding
 * constant mandatory keys and optional extras. Build it with builder(), putExtra and build(). The
 * constructor takes a one-time copy of the extras, so the Builder may be changed or reused
 * afterwards.
 */
package com.telvilia.mobile.domain.review.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

/**
* @see ReviewWriteReviewVideoEditorSaveClick#builder()
*/
@SuppressWarnings("unused")
public final class ReviewWriteReviewVideoEditorSaveClick implements SchemaModel {
	private final Map<String, Object> mandatoryParams = new HashMap<>();
	private final Map<String, Object> extraParams = new HashMap<>();

	public static Builder builder() {
		return new Builder();
	}

	@Override
	public String getId() {
		return "1025";
	}

	@Override
	public Map<String, Object> getExtra() {
		return extraParams;
	}

	@Override
	public Map<String, Object> getMandatory() {
		// Writing the constants on each call also restores any of these five entries that a caller
		// removed from the returned map.
		mandatoryParams.put("domain", "review");
		mandatoryParams.put("logCategory", "event");
		mandatoryParams.put("logType", "click");
		mandatoryParams.put("pageName", "write_review_page");
		mandatoryParams.put("eventName", "click_video_editor_save");
		return mandatoryParams;
	}

	@Override
	public String getVersion() {
		return "1";
	}

	private ReviewWriteReviewVideoEditorSaveClick(Builder builder) {
		extraParams.putAll(builder.extraParams);
	}

	public static final class Builder {
		private Map<String, Object> extraParams = new HashMap<>();

		public ReviewWriteReviewVideoEditorSaveClick build() {
			return new ReviewWriteReviewVideoEditorSaveClick(this);
		}

		public Builder putExtra(String key, Object value) {
			this.extraParams.put(key, value);
			return this;
		}

	}

}
