/*
 * Describes a click on the video attach entry in the write-review attachment dialog, with five
 * constant mandatory keys and caller-supplied extras. Extras go through Builder.putExtra, build()
 * passes the Builder to the private constructor, and the getters return the instance's own maps.
 */
package com.telvilia.mobile.domain.review.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

/**
* @see ReviewWriteReviewVideoAttachClick#builder()
*/
@SuppressWarnings("unused")
public final class ReviewWriteReviewVideoAttachClick implements SchemaModel {
	private final Map<String, Object> mandatoryParams = new HashMap<>();
	private final Map<String, Object> extraParams = new HashMap<>();

	public static Builder builder() {
		return new Builder();
	}

	@Override
	public String getId() {
		return "996";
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
		mandatoryParams.put("eventName", "click_review_write_attachment_dialog_video_attach");
		return mandatoryParams;
	}

	@Override
	public String getVersion() {
		return "1";
	}

	/**
	 * Only the extras need copying here because this event has no Builder-set fields; the
	 * mandatory map stays empty until getMandatory runs.
	 */
	private ReviewWriteReviewVideoAttachClick(Builder builder) {
		extraParams.putAll(builder.extraParams);
	}

	public static final class Builder {
		private Map<String, Object> extraParams = new HashMap<>();

		public ReviewWriteReviewVideoAttachClick build() {
			return new ReviewWriteReviewVideoAttachClick(this);
		}

		public Builder putExtra(String key, Object value) {
			this.extraParams.put(key, value);
			return this;
		}

	}

}
