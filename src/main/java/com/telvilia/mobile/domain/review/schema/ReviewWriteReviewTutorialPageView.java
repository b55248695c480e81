/*
 * Describes a page view of the write-review tutorial page as a SchemaModel with four constant
 * mandatory keys and no eventName entry.
 */
package com.telvilia.mobile.domain.review.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

/**
* @see ReviewWriteReviewTutorialPageView#builder()
*/
@SuppressWarnings("unused")
public final class ReviewWriteReviewTutorialPageView implements SchemaModel {
	private final Map<String, Object> mandatoryParams = new HashMap<>();
	private final Map<String, Object> extraParams = new HashMap<>();

	public static Builder builder() {
		return new Builder();
	}

	@Override
	public String getId() {
		return "980";
	}

	@Override
	public Map<String, Object> getExtra() {
		return extraParams;
	}

	@Override
	public Map<String, Object> getMandatory() {
		mandatoryParams.put("domain", "review");
		mandatoryParams.put("logCategory", "view");
		mandatoryParams.put("logType", "page");
		mandatoryParams.put("pageName", "write_review_tutorial_page");
		return mandatoryParams;
	}

	@Override
	public String getVersion() {
		return "2";
	}

	private ReviewWriteReviewTutorialPageView(Builder builder) {
		extraParams.putAll(builder.extraParams);
	}

	/**
	 * This Builder has no putExtra method and its map starts empty, so every built instance has an
	 * empty extras map unless a caller changes the map that getExtra returns.
	 */
	public static final class Builder {
		private Map<String, Object> extraParams = new HashMap<>();

		public ReviewWriteReviewTutorialPageView build() {
			return new ReviewWriteReviewTutorialPageView(this);
		}

	}

}
