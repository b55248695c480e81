/*
 * Builds the click record for the category box on the srp. The Builder collects the keyword,
 * search id and rank, plus optional extras. build copies them into the model, and getMandatory
 * writes the keyword as q, with searchId and rank, after the fixed click fields.
 */
package com.telvilia.mobile.domain.search.schema;

import androidx.annotation.NonNull;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

/***
 * 카테고리 박스 클릭
 */
public final class SrpCategoryBoxClick implements SchemaModel {
	@NonNull
	private String keyword;
	@NonNull
	private String searchId;
	/**
	 * Held as a String here, while the other schemas in this package use Long for rank; setRank
	 * takes a String to match.
	 */
	@NonNull
	private String rank;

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
		// Refills the same map on each call, overwriting its eight keys; the instance returned is
		// always the one field.
		mandatoryParams.put("domain", "srp");
		mandatoryParams.put("logCategory", "event");
		mandatoryParams.put("logType", "click");
		mandatoryParams.put("pageName", "srp");
		mandatoryParams.put("eventName", "click_category_box");
		mandatoryParams.put("q", keyword);
		mandatoryParams.put("searchId", searchId);
		mandatoryParams.put("rank", rank);

		return mandatoryParams;
	}

	private SrpCategoryBoxClick(@NonNull Builder builder) {
		this.keyword = builder.keyword;
		this.searchId = builder.searchId;
		this.rank = builder.rank;

		this.extraParams.putAll(builder.extras);
	}

	@NonNull
	@Override
	public String getId() {
		return "135";
	}

	@NonNull
	@Override
	public String getVersion() {
		return "2";
	}

	public static final class Builder {
		private String keyword;
		private String searchId;
		private String rank;
		private Map<String, Object> extras = new HashMap<>();

		@NonNull
		public SrpCategoryBoxClick build() {
			return new SrpCategoryBoxClick(this);
		}

		/**
		 * Extra 필드를 추가한다.
		 */
		@NonNull
		public Builder addExtra(@NonNull String key, Object value) {
			extras.put(key, value);
			return this;
		}

		@NonNull
		public Builder setKeyword(@NonNull String keyword) {
			this.keyword = keyword;
			return this;
		}

		@NonNull
		public Builder setRank(@NonNull String rank) {
			this.rank = rank;
			return this;
		}

		@NonNull
		public Builder setSearchId(@NonNull String searchId) {
			this.searchId = searchId;
			return this;
		}

  }
}
