/*
 * Builds the impression record for a brand shop banner on the srp. It carries the same optional
 * keyword, rank and brandName as the matching click record, but marks logCategory and logType as
 * impression and uses its own event name, id and version. build copies the builder's values into
 * the model through the private constructor.
 */
package com.telvilia.mobile.domain.search.schema;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

/***
 * 브랜드샵 배너 노출
 */
public final class SrpBrandShopBannerImpression implements SchemaModel {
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
		// Each call rewrites the nine keys of the shared field map and returns that same map; null
		// values are kept.
		mandatoryParams.put("domain", "srp");
		mandatoryParams.put("logCategory", "impression");
		mandatoryParams.put("logType", "impression");
		mandatoryParams.put("pageName", "srp");
		mandatoryParams.put("eventName", "search_brand_shop_banner");
		mandatoryParams.put("q", keyword);
		mandatoryParams.put("rank", rank);
		mandatoryParams.put("brandName", brandName);

		return mandatoryParams;
	}

	private SrpBrandShopBannerImpression(@NonNull Builder builder) {
		this.keyword = builder.keyword;
		this.rank = builder.rank;
		this.brandName = builder.brandName;

		// Shallow copy, taken once, of the builder's extras map.
		this.extraParams.putAll(builder.extras);
	}

	@NonNull
	@Override
	public String getId() {
		return "132";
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
		public SrpBrandShopBannerImpression build() {
			return new SrpBrandShopBannerImpression(this);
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
