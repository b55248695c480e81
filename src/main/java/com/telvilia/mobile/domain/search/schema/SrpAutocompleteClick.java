/*
 * Builds the log record for a click on an autocomplete keyword. A Builder collects the keyword,
 * typed prefix, rank, request id and filter keys, and build hands itself to the private
 * constructor, which copies those values and the extras. getMandatory combines them with fixed
 * event fields under the keys q, prefix, rank, requestId, isCavenue and filterKeys, and getExtra
 * returns the copied extras unchanged.
 */
package com.telvilia.mobile.domain.search.schema;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

/***
 * 자동완성 프리픽스 클릭
 */
public final class SrpAutocompleteClick implements SchemaModel {
	@NonNull
	private String keyword;
	@NonNull
	private String prefix;
	@NonNull
	private Long rank;
	@NonNull
	private String requestId;
	@Nullable
	private Boolean isCavenue;
	@NonNull
	private String filterKeys;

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
		// Writes into the field map rather than a new one, so every call returns the same instance
		// with its eleven keys overwritten; nullable values are kept as null entries, which
		// HashMap allows.
		mandatoryParams.put("domain", "srp");
		mandatoryParams.put("logCategory", "event");
		mandatoryParams.put("logType", "click");
		mandatoryParams.put("pageName", "srp");
		mandatoryParams.put("eventName", "click_search_autocomplete_keyword");
		mandatoryParams.put("q", keyword);
		mandatoryParams.put("prefix", prefix);
		mandatoryParams.put("rank", rank);
		mandatoryParams.put("requestId", requestId);
		mandatoryParams.put("isCavenue", isCavenue);
		mandatoryParams.put("filterKeys", filterKeys);

		return mandatoryParams;
	}

	private SrpAutocompleteClick(@NonNull Builder builder) {
		this.keyword = builder.keyword;
		this.prefix = builder.prefix;
		this.rank = builder.rank;
		this.requestId = builder.requestId;
		this.isCavenue = builder.isCavenue;
		this.filterKeys = builder.filterKeys;

		// putAll takes a shallow copy, so addExtra calls on the builder after build do not change
		// this model.
		this.extraParams.putAll(builder.extras);
	}

	@NonNull
	@Override
	public String getId() {
		return "118";
	}

	@NonNull
	@Override
	public String getVersion() {
		return "4";
	}

	public static final class Builder {
		private String keyword;
		private String prefix;
		private Long rank;
		private String requestId;
		private Boolean isCavenue;
		private String filterKeys;
		private Map<String, Object> extras = new HashMap<>();

		@NonNull
		public SrpAutocompleteClick build() {
			return new SrpAutocompleteClick(this);
		}

		/**
		 * Extra 필드를 추가한다.
		 */
		@NonNull
		public Builder addExtra(@NonNull String key, Object value) {
			// A repeated key replaces the earlier value; the entry reaches a model only through
			// the copy made in build.
			extras.put(key, value);
			return this;
		}

		@NonNull
		public Builder setFilterKeys(@NonNull String filterKeys) {
			this.filterKeys = filterKeys;
			return this;
		}

		@NonNull
		public Builder setPrefix(@NonNull String prefix) {
			this.prefix = prefix;
			return this;
		}

		@NonNull
		public Builder setKeyword(@NonNull String keyword) {
			this.keyword = keyword;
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

  }
}
