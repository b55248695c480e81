/*
 * Builds the click record for a brand shop banner on the srp. The Builder takes an optional
 * keyword, rank and brand name, plus free-form extras through addExtra. build copies all of them
 * into the model, and getMandatory emits the keyword as q, with rank and brandName, after five
 * fixed event fields.
 */
package com.telvilia.mobile.domain.search.schema;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

/***
 * 브랜드샵 배너 클릭
 */
public final class SrpBrandShopBannerClick implements SchemaModel {
	@Nullable
	private String keyword;
	@Nullable
	private Long rank;
	@Nullable
	private String brandName;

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
		// Overwrites the nine keys of the one field map on each call; all three payload values may
		// be null and are stored as null entries.
		mandatoryParams.put("domain", "srp");
		mandatoryParams.put("logCategory", "event");
		mandatoryParams.put("logType", "click");
		mandatoryParams.put("pageName", "srp");
		mandatoryParams.put("eventName", "click_search_brand_shop_banner");
		mandatoryParams.put("q", keyword);
		mandatoryParams.put("rank", rank);
		mandatoryParams.put("brandName", brandName);

		return mandatoryParams;
	}

	private SrpBrandShopBannerClick(@NonNull Builder builder) {
		this.keyword = builder.keyword;
		this.rank = builder.rank;
		this.brandName = builder.brandName;

		// Copies the builder's extras, so later addExtra calls on the same builder leave this
		// model unchanged.
		this.extraParams.putAll(builder.extras);
	}

	@NonNull
	@Override
	public String getId() {
		return "133";
	}

	@NonNull
	@Override
	public String getVersion() {
		return "2";
	}

	public static final class Builder {
		private String keyword;
		private Long rank;
		private String brandName;
		private Map<String, Object> extras = new HashMap<>();

		@NonNull
		public SrpBrandShopBannerClick build() {
			return new SrpBrandShopBannerClick(this);
		}

		/**
		 * Extra 필드를 추가한다.
		 */
		@NonNull
		public Builder addExtra(@NonNull String key, Object value) {
			// Extras sit outside the keys of getMandatory and reach the logger only through
			// getExtra; for a repeated key the last value is kept.
			extras.put(key, value);
			return this;
		}

		@NonNull
		public Builder setBrandName(@Nullable String brandName) {
			this.brandName = brandName;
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

  }
}
