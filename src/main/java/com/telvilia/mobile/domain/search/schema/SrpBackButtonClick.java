/*
 * Builds the click record for the srp back button. Both the keyword and the search id are
 * optional. build copies them and any extras into the model, and getMandatory sends the keyword
 * under q and the id under searchId beside the fixed event fields.
 */
package com.telvilia.mobile.domain.search.schema;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

/***
 * srp 종료 클릭
 */
public final class SrpBackButtonClick implements SchemaModel {
	@Nullable
	private String keyword;
	@Nullable
	private String searchId;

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
		// Reuses the field map, so each call overwrites its seven keys and returns the same
		// instance; q and searchId hold null when never set.
		mandatoryParams.put("domain", "srp");
		mandatoryParams.put("logCategory", "event");
		mandatoryParams.put("logType", "click");
		mandatoryParams.put("pageName", "srp");
		mandatoryParams.put("eventName", "click_srp_back");
		mandatoryParams.put("q", keyword);
		mandatoryParams.put("searchId", searchId);

		return mandatoryParams;
	}

	private SrpBackButtonClick(@NonNull Builder builder) {
		this.keyword = builder.keyword;
		this.searchId = builder.searchId;

		this.extraParams.putAll(builder.extras);
	}

	@NonNull
	@Override
	public String getId() {
		return "334";
	}

	@NonNull
	@Override
	public String getVersion() {
		return "1";
	}

	public static final class Builder {
		private String keyword;
		private String searchId;
		private Map<String, Object> extras = new HashMap<>();

		@NonNull
		public SrpBackButtonClick build() {
			return new SrpBackButtonClick(this);
		}

		/**
		 * Extra 필드를 추가한다.
		 */
		@NonNull
		public Builder addExtra(@NonNull String key, Object value) {
			// A later call with the same key replaces the earlier value; build copies the map, so
			// later calls do not affect models already built.
			extras.put(key, value);
			return this;
		}

		@NonNull
		public Builder setKeyword(@Nullable String keyword) {
			this.keyword = keyword;
			return this;
		}

		@NonNull
		public Builder setSearchId(@Nullable String searchId) {
			this.searchId = searchId;
			return this;
		}

  }
}
