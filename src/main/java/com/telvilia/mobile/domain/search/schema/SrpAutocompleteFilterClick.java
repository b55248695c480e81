/*
 * Builds the log record for a click on an autocomplete filter. The Builder takes the filter, typed
 * prefix, rank and request id, and build copies them through the private constructor. getMandatory
 * writes them after five fixed event fields, and getId and getVersion return constants.
 */
package com.telvilia.mobile.domain.search.schema;

import androidx.annotation.NonNull;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

/***
 * 자동완성 필터 클릭
 */
public final class SrpAutocompleteFilterClick implements SchemaModel {
	@NonNull
	private String filter;
	@NonNull
	private String prefix;
	@NonNull
	private Long rank;
	@NonNull
	private String requestId;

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
		// Fills the one field map on each call, so the nine keys are overwritten in place and the
		// same instance is returned every time.
		mandatoryParams.put("domain", "srp");
		mandatoryParams.put("logCategory", "event");
		mandatoryParams.put("logType", "click");
		mandatoryParams.put("pageName", "srp");
		mandatoryParams.put("eventName", "click_search_autocomplete_filter");
		mandatoryParams.put("filter", filter);
		mandatoryParams.put("prefix", prefix);
		mandatoryParams.put("rank", rank);
		mandatoryParams.put("requestId", requestId);

		return mandatoryParams;
	}

	private SrpAutocompleteFilterClick(@NonNull Builder builder) {
		this.filter = builder.filter;
		this.prefix = builder.prefix;
		this.rank = builder.rank;
		this.requestId = builder.requestId;

		// The extras map is copied, not shared, so the builder's map and this model's map stay
		// separate after build.
		this.extraParams.putAll(builder.extras);
	}

	@NonNull
	@Override
	public String getId() {
		return "4182";
	}

	@NonNull
	@Override
	public String getVersion() {
		return "1";
	}

	public static final class Builder {
		private String filter;
		private String prefix;
		private Long rank;
		private String requestId;
		private Map<String, Object> extras = new HashMap<>();

		@NonNull
		public SrpAutocompleteFilterClick build() {
			return new SrpAutocompleteFilterClick(this);
		}

		@NonNull
		public Builder setFilter(@NonNull String filter) {
			this.filter = filter;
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

  }
}
