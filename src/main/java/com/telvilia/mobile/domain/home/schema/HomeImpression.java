/*
 * Records a home-page impression event, impression_home, through the SchemaModel contract. The
 * Builder holds thirteen optional values, eleven strings and two Longs, and build() hands it to
 * the private constructor, which copies every value into a matching field. The builder has no
 * method that fills its extras map. getMandatory then writes five constant entries and all
 * thirteen values into a single reused map, so every key is present whether or not a value was
 * set.
 */
package com.telvilia.mobile.domain.home.schema;

import androidx.annotation.Nullable;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class HomeImpression implements SchemaModel {
    private final Map<String, Object> mandatoryParams = new HashMap<>();
    private final Map<String, Object> extraParams = new HashMap<>();

    public static final class Builder {

        private String  itemIds;
        private String  requestCategoryId;
        private String  pageNumber;
        private String  productIds;
        private String  contentType;
        private String  productTypes;
        private String  extraContents;
        private String  searchId;
        private Long    totalCount;
        private String  filterType;
        private String  sectionId;
        private String  query;
        private Long    rank;
        private Map<String, Object> extraParams = new HashMap<>();

        /**
         * Creates a new instance per call; later setter calls on the builder do not change records
         * already built.
         */
        public HomeImpression build() {
            return new HomeImpression(this);
        }


        public Builder setContentType(@Nullable String contentType) {
            this.contentType = contentType;
            return this;
        }

        public Builder setExtraContents(@Nullable String extraContents) {
            this.extraContents = extraContents;
            return this;
        }


        public Builder setItemIds(@Nullable String itemIds) {
            this.itemIds = itemIds;
            return this;
        }

        public Builder setPageNumber(@Nullable String pageNumber) {
            this.pageNumber = pageNumber;
            return this;
        }

        public Builder setProductIds(@Nullable String productIds) {
            this.productIds = productIds;
            return this;
        }

        public Builder setProductTypes(@Nullable String productTypes) {
            this.productTypes = productTypes;
            return this;
        }

        /**
         * Takes a boxed Long so the rank can stay null; it is stored as a Long object in the
         * mandatory map, not converted to a string.
         */
        public Builder setRank(@Nullable Long rank) {
            this.rank = rank;
            return this;
        }

        public Builder setRequestCategoryId(@Nullable String requestCategoryId) {
            this.requestCategoryId = requestCategoryId;
            return this;
        }

        public Builder setSearchId(@Nullable String searchId) {
            this.searchId = searchId;
            return this;
        }

        /**
         * Boxed like rank, so an unset count stays null instead of defaulting to zero.
         */
        public Builder setTotalCount(@Nullable Long totalCount) {
            this.totalCount = totalCount;
            return this;
        }
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public String getId() {
        return "93";
    }

    @Override
    public String getVersion() {
        return "1";
    }

    @Override
    public Map<String, Object> getExtra() {
        return extraParams;
    }

    /**
     * Puts the same eighteen keys into the instance's own map on every call and returns that map.
     * Changes a caller makes to it survive to the next call, except on these keys, which are
     * rewritten.
     */
    @Override
    public Map<String, Object> getMandatory() {
        mandatoryParams.put("domain", "home");
        mandatoryParams.put("logCategory", "impression");
        mandatoryParams.put("logType", "impression");
        mandatoryParams.put("pageName", "home");
        mandatoryParams.put("eventName", "impression_home");
        // Values unset on the builder are stored as nulls, so a consumer sees all thirteen value
        // keys even for an impression with only itemIds set.
        mandatoryParams.put("itemIds", itemIds);
        mandatoryParams.put("requestCategoryId", requestCategoryId);
        mandatoryParams.put("pageNumber", pageNumber);
        mandatoryParams.put("productIds", productIds);
        mandatoryParams.put("contentType", contentType);
        mandatoryParams.put("productTypes", productTypes);
        mandatoryParams.put("extraContents", extraContents);
        mandatoryParams.put("searchId", searchId);
        mandatoryParams.put("totalCount", totalCount);
        mandatoryParams.put("filterType", filterType);
        mandatoryParams.put("sectionId", sectionId);
        // The query field is written under the short key q, not under its field name.
        mandatoryParams.put("q", query);
        mandatoryParams.put("rank", rank);

        return mandatoryParams;
    }

    private HomeImpression(Builder builder) {

        // This is a field-by-field copy of immutable strings and Longs, so reassigning the
        // builder's fields later does not change this instance.
        this.itemIds = builder.itemIds;
        this.requestCategoryId = builder.requestCategoryId;
        this.pageNumber = builder.pageNumber;
        this.productIds = builder.productIds;
        this.contentType = builder.contentType;
        this.productTypes = builder.productTypes;
        this.extraContents = builder.extraContents;
        this.searchId = builder.searchId;
        this.totalCount = builder.totalCount;
        this.filterType = builder.filterType;
        this.sectionId = builder.sectionId;
        this.query = builder.query;
        this.rank = builder.rank;

        // Copies the builder's extras map, which no builder method fills, so this map starts
        // empty.
        this.extraParams.putAll(builder.extraParams);
    }

	//itemIds (String) (선택) 아이템 정보
	@Nullable
	private String  itemIds;

	//requestCategoryId (String) (선택) 요청한 영역
	@Nullable
	private String  requestCategoryId;

	//pageNumber (String) (선택) 페이지넘버
	@Nullable
	private String  pageNumber;

	//productIds (String) (선택) 상품 ID
	@Nullable
	private String  productIds;

	//contentType (String) (선택) 컨텐츠 타입
	@Nullable
	private String  contentType;

	//productTypes (String) (선택) 상품 타입
	@Nullable
	private String  productTypes;

	//extraContents (String) (선택)
	@Nullable
	private String  extraContents;

	//searchId (String) (선택) 상품검색 아이디
	@Nullable
	private String  searchId;

	//totalCount (Long) (선택) 검색 상품수
	@Nullable
	private Long    totalCount;

	//filterType (String) (선택) 필터 타입
	@Nullable
	private String  filterType;

	//sectionId (String) (선택) 홈 컨텐츠의 영역 ID값 (sectionId 값)
	@Nullable
	private String  sectionId;

	//query (String) (선택) 검색어
	@Nullable
	private String  query;
	/**
	 * rank (Long), optional: stored under the key rank, and null when setRank was not called or
	 * was given null.
	 */
	@Nullable
	private Long    rank;
}
