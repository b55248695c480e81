/*
 * Builds the log record for a click on a category suggestion in autocomplete. The Builder gathers
 * the category id and name, typed prefix, rank, request id and the optional target and url. build
 * passes it to the private constructor, which copies every field and the extras map. getMandatory
 * lays these out after five fixed event fields, and getId and getVersion return constants.
 */
package com.telvilia.mobile.domain.search.schema;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

/***
 * 자동완성 카테고리 클릭
 */
public final class SrpAutocompleteClickForCategory implements SchemaModel {
	@NonNull
	private String categoryId;
	@NonNull
	private String prefix;
	@NonNull
	private Long rank;
	@NonNull
	private String requestId;
	@NonNull
	private String categoryName;
	@Nullable
	private String target;
	@Nullable
	private String url;

	private final Map<String, Object> mandatoryParams = new HashMap<>();
	private final Map<String, Object> extraParams = new HashMap<>();

	@NonNull
	public static Builder newBuilder() {
		return new Builder();
	}

    @NonNull
    @Override
    public Map<String, Object> getExtra() {
		return extraParams;
	}

	@NonNull
	@Override
	public Map<String, Object> getMandatory() {
		// Reuses one map across calls, overwriting the same twelve keys each time, so a caller
		// that keeps the returned map sees the values of later calls.
		mandatoryParams.put("domain", "srp");
		mandatoryParams.put("logCategory", "event");
		mandatoryParams.put("logType", "click");
		mandatoryParams.put("pageName", "srp");
		mandatoryParams.put("eventName", "click_search_autocomplete_for_category");
		mandatoryParams.put("categoryId", categoryId);
		mandatoryParams.put("prefix", prefix);
		mandatoryParams.put("rank", rank);
		mandatoryParams.put("requestId", requestId);
		mandatoryParams.put("categoryName", categoryName);
		// target and url may be null; their keys are still written, holding null, rather than left
		// out.
		mandatoryParams.put("target", target);
		mandatoryParams.put("url", url);

		return mandatoryParams;
	}

	private SrpAutocompleteClickForCategory(@NonNull Builder builder) {
		this.categoryId = builder.categoryId;
		this.prefix = builder.prefix;
		this.rank = builder.rank;
		this.requestId = builder.requestId;
		this.categoryName = builder.categoryName;
		this.target = builder.target;
		this.url = builder.url;

		this.extraParams.putAll(builder.extras);
	}

	@NonNull
	@Override
	public String getId() {
		return "4147";
	}

	@NonNull
	@Override
	public String getVersion() {
		return "2";
	}

	public static final class Builder {
		private String categoryId;
		private String prefix;
		private Long rank;
		private String requestId;
		private String categoryName;
		private String target;
		private String url;
		private Map<String, Object> extras = new HashMap<>();

		/**
		 * No check is made that the non-null fields were set; categoryId, prefix, rank, requestId
		 * and categoryName stay null if their setters are skipped.
		 */
		@NonNull
		public SrpAutocompleteClickForCategory build() {
			return new SrpAutocompleteClickForCategory(this);
		}

		@NonNull
		public Builder setCategoryId(@NonNull String categoryId) {
			this.categoryId = categoryId;
			return this;
		}

		@NonNull
		public Builder setCategoryName(@NonNull String categoryName) {
			this.categoryName = categoryName;
			return this;
		}

		@NonNull
		public Builder setPrefix(@NonNull String prefix) {
			this.prefix = prefix;
			return this;
		}

		@NonNull
		public Builder setRank(@NonNull Long rank) {
			this.rank = rank;
			return this;
		}

		@NonNull
		public Builder setRequestId(@NonNull String requestId) {
			this.requestId = requestId;
			return this;
		}

		/**
		 * Optional, unlike most setters here; passing null leaves target null, and getMandatory
		 * then stores a null under target.
		 */
		@NonNull
		public Builder setTarget(@Nullable String target) {
			this.target = target;
			return this;
		}

		@NonNull
		public Builder setUrl(@Nullable String url) {
			this.url = url;
			return this;
		}

  }
}
