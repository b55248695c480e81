/*
 * Builds the click record for a deal on the srp. The Builder gathers nine optional values, among
 * them the keyword, search count, search id, rank, filter key, search type and a best-seller
 * badge, plus free-form extras through addExtra. build hands the builder to the private
 * constructor, which copies each value and the extras map. getMandatory then lays the values out
 * after five fixed event fields, sending the keyword under q.
 */
package com.telvilia.mobile.domain.search.schema;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

/***
 * 딜 클릭
 */
public final class SrpDealClick implements SchemaModel {
	/**
	 * Every payload field here is nullable, so any of them may reach getMandatory as null.
	 */
	@Nullable
	private String keyword;
	@Nullable
	private Long searchCount;
	@Nullable
	private String searchId;
	@Nullable
	private String coupangSrl;
	@Nullable
	private Long rank;
	@Nullable
	private String filterKey;
	@Nullable
	private String searchType;
	@Nullable
	private String bestSellerBadge;
	@Nullable
	private Boolean isCoupick;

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
		// Writes fourteen keys into the one field map on each call, overwriting the previous
		// values, and returns that same instance; null values are stored as entries holding null.
		mandatoryParams.put("domain", "srp");
		mandatoryParams.put("logCategory", "event");
		mandatoryParams.put("logType", "click");
		mandatoryParams.put("pageName", "srp");
		mandatoryParams.put("eventName", "click_search_deal");
		mandatoryParams.put("q", keyword);
		mandatoryParams.put("searchCount", searchCount);
		mandatoryParams.put("searchId", searchId);
		mandatoryParams.put("coupangSrl", coupangSrl);
		mandatoryParams.put("rank", rank);
		mandatoryParams.put("filterKey", filterKey);
		mandatoryParams.put("searchType", searchType);
		mandatoryParams.put("bestSellerBadge", bestSellerBadge);
		mandatoryParams.put("isCoupick", isCoupick);

		return mandatoryParams;
	}

	private SrpDealClick(@NonNull Builder builder) {
		this.keyword = builder.keyword;
		this.searchCount = builder.searchCount;
		this.searchId = builder.searchId;
		this.coupangSrl = builder.coupangSrl;
		this.rank = builder.rank;
		this.filterKey = builder.filterKey;
		this.searchType = builder.searchType;
		this.bestSellerBadge = builder.bestSellerBadge;
		this.isCoupick = builder.isCoupick;

		// putAll copies the builder's extras, so the model's map is independent of the builder
		// after construction, though the values themselves are shared.
		this.extraParams.putAll(builder.extras);
	}

	@NonNull
	@Override
	public String getId() {
		return "123";
	}

	@NonNull
	@Override
	public String getVersion() {
		return "2";
	}

	public static final class Builder {
		private String keyword;
		private Long searchCount;
		private String searchId;
		private String coupangSrl;
		private Long rank;
		private String filterKey;
		private String searchType;
		private String bestSellerBadge;
		private Boolean isCoupick;
		private Map<String, Object> extras = new HashMap<>();

		@NonNull
		public SrpDealClick build() {
			return new SrpDealClick(this);
		}

		/**
		 * Extra 필드를 추가한다.
		 */
		@NonNull
		public Builder addExtra(@NonNull String key, Object value) {
			// The last value put for a key wins; extras stay separate from the mandatory keys and
			// are read through getExtra.
			extras.put(key, value);
			return this;
		}

		@NonNull
		public Builder setBestSellerBadge(@Nullable String bestSellerBadge) {
			this.bestSellerBadge = bestSellerBadge;
			return this;
		}

		@NonNull
		public Builder setCoupangSrl(@Nullable String coupangSrl) {
			this.coupangSrl = coupangSrl;
			return this;
		}

		@NonNull
		public Builder setFilterKey(@Nullable String filterKey) {
			this.filterKey = filterKey;
			return this;
		}

		@NonNull
		public Builder setIsCoupick(@Nullable Boolean isCoupick) {
			this.isCoupick = isCoupick;
			return this;
		}

		@NonNull
		public Builder setKeyword(@Nullable String keyword) {
			this.keyword = keyword;
			return this;
		}

		@NonNull
		public Builder setRank(@Nullable Long rank) {
			this.rank = rank;
			return this;
		}

		@NonNull
		public Builder setSearchCount(@Nullable Long searchCount) {
			this.searchCount = searchCount;
			return this;
		}

		@NonNull
		public Builder setSearchId(@Nullable String searchId) {
			this.searchId = searchId;
			return this;
		}

		@NonNull
		public Builder setSearchType(@Nullable String searchType) {
			this.searchType = searchType;
			return this;
		}

  }
}
