/*
 * Builds the impression record logged when category suggestions appear in autocomplete. The
 * Builder collects the request id, typed prefix, keywords string and optional target, and build
 * copies them into the model through the private constructor. getMandatory places them after the
 * fixed impression fields, and getId and getVersion return constants.
 */
package com.telvilia.mobile.domain.search.schema;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

/***
 * 자동완성 카테고리
 */
public final class SrpAutocompleteImpForCategory implements SchemaModel {
	@NonNull
	private String requestId;
	@NonNull
	private String prefix;
	@NonNull
	private String keywords;
	@Nullable
	private String target;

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
		// The same map is refilled on every call, so the nine keys are rewritten in place and one
		// instance is always returned.
		mandatoryParams.put("domain", "srp");
		mandatoryParams.put("logCategory", "impression");
		mandatoryParams.put("logType", "impression");
		mandatoryParams.put("pageName", "srp");
		mandatoryParams.put("eventName", "impression_search_autocomplete_for_category");
		mandatoryParams.put("requestId", requestId);
		mandatoryParams.put("prefix", prefix);
		mandatoryParams.put("keywords", keywords);
		// target may be null; the key is still stored, holding null.
		mandatoryParams.put("target", target);

		return mandatoryParams;
	}

	private SrpAutocompleteImpForCategory(@NonNull Builder builder) {
		this.requestId = builder.requestId;
		this.prefix = builder.prefix;
		this.keywords = builder.keywords;
		this.target = builder.target;

		// Shallow copy of the builder's extras, taken once at construction.
		this.extraParams.putAll(builder.extras);
	}

	@NonNull
	@Override
	public String getId() {
		return "4158";
	}

	@NonNull
	@Override
	public String getVersion() {
		return "2";
	}

	public static final class Builder {
		private String requestId;
		private String prefix;
		private String keywords;
		private String target;
		private Map<String, Object> extras = new HashMap<>();

		@NonNull
		public SrpAutocompleteImpForCategory build() {
			return new SrpAutocompleteImpForCategory(this);
		}

		@NonNull
		public Builder setKeywords(@NonNull String keywords) {
			this.keywords = keywords;
			return this;
		}

		@NonNull
		public Builder setPrefix(@NonNull String prefix) {
			this.prefix = prefix;
			return this;
		}

		@NonNull
		public Builder setRequestId(@NonNull String requestId) {
			this.requestId = requestId;
			return this;
		}

		@NonNull
		public Builder setTarget(@Nullable String target) {
			this.target = target;
			return this;
		}

  }
}
