package com.telvilia.mobile.domain.sdp.schema;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

/**
 <p>
 _id_ sdp_atf <br>
 description 상품 상세 진입시 발송되는 로그 type impression <br>
 mandatory.domain sdp <br>
 mandatory.eventName sdp_atf <br>
 mandatory.logCategory impression <br>
 mandatory.logType impression <br>
 mandatory.pageName sdp <br>
 _version_ 12 <br>
 */
public final class SdpAtfImpression implements SchemaModel {

    /**
     * Rebuilt on every getMandatory call with all 23 schema fields. The same instance is returned
     * each time, and unset fields appear as null values.
     */
    private final Map<String, Object> mandatoryParams = new HashMap<>();
    /**
     * The only map in these schemas that can hold data: the builder's putExtra fills it. It is
     * copied once here, so extras added after build() are not included.
     */
    private final Map<String, Object> extraParams = new HashMap<>();

     /*_id_ sdp_atf @description 상품 상세 진입시 발송되는 로그 @type impression   */
	 private SdpAtfImpression(Builder builder) {
        // Copies all 23 fields with no validation. Six are annotated @NonNull (productId, itemId,
        // vendorItemId, invalid, salePrice, isOutOfStock), yet any of them may still arrive as
        // null.
        this.productId = builder.productId;
        this.itemId = builder.itemId;
        this.vendorItemId = builder.vendorItemId;
        this.sdpVisitKey = builder.sdpVisitKey;
        // The field is named searchQuery, but getMandatory sends it under the key "q".
        this.searchQuery = builder.searchQuery;
        this.searchId = builder.searchId;
        this.rank = builder.rank;
        this.sourceType = builder.sourceType;
        this.invalid = builder.invalid;
        this.salePrice = builder.salePrice;
        this.isOutOfStock = builder.isOutOfStock;
        this.isRetail = builder.isRetail;
        this.categoryId = builder.categoryId;
        this.trAid = builder.trAid;
        this.trCid = builder.trCid;
        this.style = builder.style;
        this.returnFeeType = builder.returnFeeType;
        this.dealStatus = builder.dealStatus;
        this.firstPrice = builder.firstPrice;
        this.secondPrice = builder.secondPrice;
        this.thirdPrice = builder.thirdPrice;
        this.brandName = builder.brandName;
        this.isQuantityLimit = builder.isQuantityLimit;
        extraParams.putAll(builder.extraParams);
	}

    /**
     * Mandatory Description
     */

    /**
     * 상품클릭  TC: 특가브랜드: 9  GSPS: 13  DP: 14  RETAIL: 11  ROCKET: 21  GLOBAL: 18  전체: 15  AD: 20  DEAL: 2  ROCKET_FRUIT: 8  ROCKET_DEAL: 7  ROCKET_GLOBAL: 3  ROCKET_BABY: 6  ROCKET_HEALTHCARE: 5
     */
    @NonNull
    private Long productId;

    /**
     * 상품클릭 TC: 특가브랜드: 9 GSPS: 13 DP: 14 RETAIL: 11 ROCKET: 21 GLOBAL: 18 전체: 15 AD: 20 DEAL: 2 ROCKET_FRUIT: 8 ROCKET_DEAL: 7 ROCKET_GLOBAL: 3 ROCKET_BABY: 6 ROCKET_HEALTHCARE: 5
     */
    @NonNull
    private Long itemId;

    /**
     * 상품클릭 TC: 특가브랜드: 9 GSPS: 13 DP: 14 RETAIL: 11 ROCKET: 21 GLOBAL: 18 전체: 15 AD: 20 DEAL: 2 ROCKET_FRUIT: 8 ROCKET_DEAL: 7 ROCKET_GLOBAL: 3 ROCKET_BABY: 6 ROCKET_HEALTHCARE: 5
     */
    @NonNull
    private Long vendorItemId;

    /**
     * 상품 상세 페이지 진입시 부여되는 고유한 px로그
     */
    @Nullable
    private String sdpVisitKey;

    /**
     * 검색어(q)의 값.(ex.서울우유)
     */
    @Nullable
    private String searchQuery;

    /**
     * 검색 로그 phone_id (검색에서 넘어온 경우에만)
     */
    @Nullable
    private String searchId;

    /**
     * 상품 상세 페이지 진입시 상품을 선택한 순서값 (갤럭시 검색이 적용되는 주요 페이지 한정)
     */
    @Nullable
    private Long rank;

    /**
     * 진입한 페이지에 대한 타입을 구분할 수 있는 값
     */
    @Nullable
    private String sourceType;

    /**
     * 유효 상품: N  유효하지 않은 상품: Y
     */
    @NonNull
    private Boolean invalid;

    /**
     * 할인가격
     */
    @NonNull
    private Long salePrice;

    /**
     * 재고가 있는 상품 N  재고가 없는 상품: Y
     */
    @NonNull
    private Boolean isOutOfStock;

    /**
     * 요청한 상품이 소매인 경우 true
     */
    @Nullable
    private Boolean isRetail;

    /**
     * 카테고리ID 고유값.{-1:파악불가능한 카테고리}
     */
    @Nullable
    private Long categoryId;

    /**
     * AFF 기본 트래킹 파라메터. A00165755 등
     */
    @Nullable
    private String trAid;

    /**
     * AFF 기본 트래킹 파라메터. (cid=<URL파라미터의 cid값>. 디폴트값은 720060061) ex) cid=720060061
     */
    @Nullable
    private String trCid;

    /**
     * 상품 스타일링
     */
    @Nullable
    private String style;

    /**
     * 상품 반품 비용 타입 (b2b, b2c, null)
     */
    @Nullable
    private String returnFeeType;

    /**
     * 딜 상품 표출 타입 (imminent, active, null)
     */
    @Nullable
    private String dealStatus;

    /**
     * 곗(그로서리에서만 사용)
     */
    @Nullable
    private String firstPrice;

    /**
     * 곗2(그로서리에서만 사용)
     */
    @Nullable
    private String secondPrice;

    /**
     * 곗3(그로서리에서만 사용)
     */
    @Nullable
    private String thirdPrice;

    /**
     * 상품 브랜드명.
     */
    @Nullable
    private String brandName;

    /**
     * 구매수량 제한
     */
    @Nullable
    private String isQuantityLimit;


    /** 스키마 id 번호를 구한다.
    *
    *@return 스키마 id 번호 */
    @Override
    public String getId() {
        // Schema id for sdp_atf, kept as a String. It is independent of the version returned
        // below.
        return "248";
    }

    /** 스키마:sdp_atf productId : 상품클릭  TC: 특가브랜드: 9  GSPS: 13  DP: 14  RETAIL: 11  ROCKET: 21  GLOBAL: 18  전체: 15  AD: 20  DEAL: 2  ROCKET_FRUIT: 8  ROCKET_DEAL: 7  ROCKET_GLOBAL: 3  ROCKET_BABY: 6  ROCKET_HEALTHCARE: 5 */
    public static Builder newBuilder() {
        return new Builder();
    }

    /** 스키마 버전을 구한다.
    *
    *@return 스키마 버전 */
    @Override
    public String getVersion() {
        // Must match _version_ 12 in the class header. Adding or removing a mandatory key here
        // belongs with a version change.
        return "12";
    }

    @Override
    public Map<String, Object> getExtra() {
        // Returns the internal map, not a copy. Extras added through putExtra are visible here,
        // and callers can still mutate the map.
        return extraParams;
    }

    @Override
    public Map<String, Object> getMandatory() {
        mandatoryParams.put("domain", "sdp");
        mandatoryParams.put("logCategory", "impression");
        mandatoryParams.put("logType", "impression");
        mandatoryParams.put("pageName", "sdp");
        mandatoryParams.put("eventName", "sdp_atf");
        mandatoryParams.put("productId", productId);
        mandatoryParams.put("itemId", itemId);
        mandatoryParams.put("vendorItemId", vendorItemId);
        mandatoryParams.put("sdpVisitKey", sdpVisitKey);
        // The wire key is "q", as the field comment says. Renaming searchQuery must not change
        // this key.
        mandatoryParams.put("q", searchQuery);
        mandatoryParams.put("searchId", searchId);
        mandatoryParams.put("rank", rank);
        mandatoryParams.put("sourceType", sourceType);
        // invalid and isOutOfStock are put as Boolean objects. If the setter was never called, the
        // value is null rather than false.
        mandatoryParams.put("invalid", invalid);
        // salePrice is a Long, and the grocery price fields below are Strings. Each value is put
        // exactly as set, with no formatting or conversion.
        mandatoryParams.put("salePrice", salePrice);
        mandatoryParams.put("isOutOfStock", isOutOfStock);
        mandatoryParams.put("isRetail", isRetail);
        mandatoryParams.put("categoryId", this.categoryId);
        mandatoryParams.put("trAid", trAid);
        mandatoryParams.put("trCid", trCid);
        mandatoryParams.put("style", style);
        mandatoryParams.put("returnFeeType", returnFeeType);
        mandatoryParams.put("dealStatus", dealStatus);
        mandatoryParams.put("firstPrice", firstPrice);
        mandatoryParams.put("secondPrice", secondPrice);
        mandatoryParams.put("thirdPrice", thirdPrice);
        mandatoryParams.put("brandName", brandName);
        // isQuantityLimit is a String, not a Boolean, so whatever text the caller passes is logged
        // verbatim.
        mandatoryParams.put("isQuantityLimit", isQuantityLimit);
        return mandatoryParams;
    }

    public static final class Builder {
        private Long productId; //데이터 변수선언
        private Long itemId; //데이터 변수선언
        private Long vendorItemId; //데이터 변수선언
        private String sdpVisitKey; //데이터 변수선언
        private String searchQuery; //데이터 변수선언
        private String searchId; //데이터 변수선언
        private Long rank; //데이터 변수선언
        private String sourceType; //데이터 변수선언
        private Boolean invalid; //데이터 변수선언
        private Long salePrice; //데이터 변수선언
        private Boolean isOutOfStock; //데이터 변수선언
        private Boolean isRetail; //데이터 변수선언
        private Long categoryId; //데이터 변수선언
        private String trAid; //데이터 변수선언
        private String trCid; //데이터 변수선언
        private String style; //데이터 변수선언
        private String returnFeeType; //데이터 변수선언
        private String dealStatus; //데이터 변수선언
        private String firstPrice; //데이터 변수선언
        private String secondPrice; //데이터 변수선언
        private String thirdPrice; //데이터 변수선언
        private String brandName; //데이터 변수선언
        private String isQuantityLimit; //데이터 변수선언
        /**
         * Keys here are separate from the mandatory map. An extra named like a mandatory key does
         * not replace the mandatory value.
         */
        private Map<String, Object> extraParams = new HashMap<>();


        /**
         * 상품 브랜드명.
         */
        public Builder setBrandName(@Nullable String brandName) {
            this.brandName = brandName;
            return this;
        }

        /**
         * 카테고리ID 고유값.{-1:파악불가능한 카테고리}
         */
        public Builder setCategoryId(@Nullable Long categoryId) {
            this.categoryId = categoryId;
            return this;
        }

        /**
         * 딜 상품 표출 타입 (imminent, active, null)
         */
        public Builder setDealStatus(@Nullable String dealStatus) {
            this.dealStatus = dealStatus;
            return this;
        }

        /**
         * 곗(그로서리에서만 사용)
         */
        public Builder setFirstPrice(@Nullable String firstPrice) {
            this.firstPrice = firstPrice;
            return this;
        }

        /**
         * 유효 상품: N  유효하지 않은 상품: Y
         */
        public Builder setInvalid(@NonNull Boolean invalid) {
            this.invalid = invalid;
            return this;
        }

        /**
         * 재고가 있는 상품 N  재고가 없는 상품: Y
         */
        public Builder setIsOutOfStock(@NonNull Boolean isOutOfStock) {
            this.isOutOfStock = isOutOfStock;
            return this;
        }

        /**
         * 구매수량 제한
         */
        public Builder setIsQuantityLimit(@Nullable String isQuantityLimit) {
            this.isQuantityLimit = isQuantityLimit;
            return this;
        }

        /**
         * 요청한 상품이 소매인 경우 true
         */
        public Builder setIsRetail(@Nullable Boolean isRetail) {
            this.isRetail = isRetail;
            return this;
        }

        /**
         * 상품클릭 TC: 특가브랜드: 9 GSPS: 13 DP: 14 RETAIL: 11 ROCKET: 21 GLOBAL: 18 전체: 15 AD: 20 DEAL: 2 ROCKET_FRUIT: 8 ROCKET_DEAL: 7 ROCKET_GLOBAL: 3 ROCKET_BABY: 6 ROCKET_HEALTHCARE: 5
         */
        public Builder setItemId(@NonNull Long itemId) {
            this.itemId = itemId;
            return this;
        }

        /**
         * 상품클릭  TC: 특가브랜드: 9  GSPS: 13  DP: 14  RETAIL: 11  ROCKET: 21  GLOBAL: 18  전체: 15  AD: 20  DEAL: 2  ROCKET_FRUIT: 8  ROCKET_DEAL: 7  ROCKET_GLOBAL: 3  ROCKET_BABY: 6  ROCKET_HEALTHCARE: 5
         */
        public Builder setProductId(@NonNull Long productId) {
            this.productId = productId;
            return this;
        }

        /**
         * 검색어(q)의 값.(ex.서울우유)
         */
        public Builder setSearchQuery(@Nullable String searchQuery) {
            this.searchQuery = searchQuery;
            return this;
        }

        /**
         * 상품 상세 페이지 진입시 상품을 선택한 순서값 (갤럭시 검색이 적용되는 주요 페이지 한정)
         */
        public Builder setRank(@Nullable Long rank) {
            this.rank = rank;
            return this;
        }

        /**
         * 상품 반품 비용 타입 (b2b, b2c, null)
         */
        public Builder setReturnFeeType(@Nullable String returnFeeType) {
            this.returnFeeType = returnFeeType;
            return this;
        }

        /**
         * 할인가격
         */
        public Builder setSalePrice(@NonNull Long salePrice) {
            this.salePrice = salePrice;
            return this;
        }

        /**
         * 상품 상세 페이지 진입시 부여되는 고유한 px로그
         */
        public Builder setSdpVisitKey(@Nullable String sdpVisitKey) {
            this.sdpVisitKey = sdpVisitKey;
            return this;
        }

        /**
         * 검색 로그 phone_id (검색에서 넘어온 경우에만)
         */
        public Builder setSearchId(@Nullable String searchId) {
            this.searchId = searchId;
            return this;
        }

        /**
         * 곗2(그로서리에서만 사용)
         */
        public Builder setSecondPrice(@Nullable String secondPrice) {
            this.secondPrice = secondPrice;
            return this;
        }

        /**
         * 진입한 페이지에 대한 타입을 구분할 수 있는 값
         */
        public Builder setSourceType(@Nullable String sourceType) {
            this.sourceType = sourceType;
            return this;
        }

        /**
         * 상품 스타일링
         */
        public Builder setStyle(@Nullable String style) {
            this.style = style;
            return this;
        }

        /**
         * 곗3(그로서리에서만 사용)
         */
        public Builder setThirdPrice(@Nullable String thirdPrice) {
            this.thirdPrice = thirdPrice;
            return this;
        }

        /**
         * AFF 기본 트래킹 파라메터. A00165755 등
         */
        public Builder setTrAid(@Nullable String trAid) {
            this.trAid = trAid;
            return this;
        }

        /**
         * AFF 기본 트래킹 파라메터. (cid=<URL파라미터의 cid값>. 디폴트값은 720060061) ex) cid=720060061
         */
        public Builder setTrCid(@Nullable String trCid) {
            this.trCid = trCid;
            return this;
        }

        /**
         * 상품클릭 TC: 특가브랜드: 9 GSPS: 13 DP: 14 RETAIL: 11 ROCKET: 21 GLOBAL: 18 전체: 15 AD: 20 DEAL: 2 ROCKET_FRUIT: 8 ROCKET_DEAL: 7 ROCKET_GLOBAL: 3 ROCKET_BABY: 6 ROCKET_HEALTHCARE: 5
         */
        public Builder setVendorItemId(@NonNull Long vendorItemId) {
            this.vendorItemId = vendorItemId;
            return this;
        }

        /**
         * Each call creates a new instance with its own copy of the extras. One builder can
         * therefore produce several events, and later putExtra calls affect only later builds.
         */
        public SdpAtfImpression build() {
            return new SdpAtfImpression(this);
        }

        /**
         * parameter schema에 해당하지 않는 key value를 추가한다.
         */
        public Builder putExtra(String key, Object value) {
            // A repeated key keeps the last value. HashMap accepts null keys and values, and
            // nothing here filters them.
            extraParams.put(key, value);
            return this;
        }
    }
}
