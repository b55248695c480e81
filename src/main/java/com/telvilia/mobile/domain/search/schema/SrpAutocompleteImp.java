/*
 * Builds the impression record logged when the autocomplete list is shown. The Builder holds the
 * request id, qPos, typed prefix, optional filters and filter keys. build copies them, and the
 * extras map, into the model through its private constructor. Unlike the click schemas here,
 * getMandatory sets both logCategory and logType to impression, then adds the stored values after
 * the fixed fields.
 */
package com.telvilia.mobile.domain.search.schema;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

/***
 * 자동완성
 */
public final class SrpAutocompleteImp implements SchemaModel {
	@NonNull
	private String requestId;
	@NonNull
	private String qPos;
	@NonNull
	private String prefix;
	@Nullable
	private String filters;
	@NonNull
	private String filterKeys;
	@Nullable
	private Boolean hasCavenue;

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
		// Writes into the shared field map, overwriting its eleven keys on every call, so all
		// callers get the same instance back.
		mandatoryParams.put("domain", "srp");
		mandatoryParams.put("logCategory", "impression");
		mandatoryParams.put("logType", "impression");
		mandatoryParams.put("pageName", "srp");
		mandatoryParams.put("eventName", "search_autocomplete_keyword");
		mandatoryParams.put("requestId", requestId);
		mandatoryParams.put("qPos", qPos);
		mandatoryParams.put("prefix", prefix);
		// filters is nullable and is put even when null, so the key is present with a null value.
		mandatoryParams.put("filters", filters);
		mandatoryParams.put("filterKeys", filterKeys);
		mandatoryParams.put("hasCavenue", hasCavenue);

		return mandatoryParams;
	}

	private SrpAutocompleteImp(@NonNull Builder builder) {
		this.requestId = builder.requestId;
		this.qPos = builder.qPos;
		this.prefix = builder.prefix;
		this.filters = builder.filters;
		this.filterKeys = builder.filterKeys;
		this.hasCavenue = builder.hasCavenue;

		this.extraParams.putAll(builder.extras);
	}

	@NonNull
	@Override
	public String getId() {
		return "3894";
	}

	@NonNull
	@Override
	public String getVersion() {
		return "4";
	}

	public static final class Builder {
		private String requestId;
		private String qPos;
		private String prefix;
		private String filters;
		private String filterKeys;
		private Boolean hasCavenue;
		private Map<String, Object> extras = new HashMap<>();

		/**
		 * Performs no validation; requestId, qPos, prefix and filterKeys are null unless their
		 * setters were called.
		 */
		@NonNull
		public SrpAutocompleteImp build() {
			return new SrpAutocompleteImp(this);
		}

		@NonNull
		public Builder setFilterKeys(@NonNull String filterKeys) {
			this.filterKeys = filterKeys;
			return this;
		}

		@NonNull
		public Builder setFilters(@Nullable String filters) {
			this.filters = filters;
			return this;
		}

		@NonNull
		public Builder setPrefix(@NonNull String prefix) {
			this.prefix = prefix;
			return this;
		}

		/**
		 * qPos is kept as a String and passed through unchanged.
		 */
		@NonNull
		public Builder setQPos(@NonNull String qPos) {
			this.qPos = qPos;
			return this;
		}

		@NonNull
		public Builder setRequestId(@NonNull String requestId) {
			this.requestId = requestId;
			return this;
		}

  }
}
