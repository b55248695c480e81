package com.telvilia.mobile.domain.sdp.schema;

import androidx.annotation.NonNull;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

/**
 <p>
 _id_ sdp_atf_land_success <br>
 description 상품 상세 ATF 페이지 로딩 성공  로깅 type event <br>
 mandatory.domain sdp <br>
 mandatory.eventName sdp_atf_land_success <br>
 mandatory.logCategory event <br>
 mandatory.logType processing <br>
 mandatory.pageName sdp <br>
 _version_ 1 <br>
 */
public final class SdpAtfLandSuccess implements SchemaModel {

    /**
     * Rebuilt on every getMandatory call. The same instance is returned each time, with keys
     * overwritten rather than duplicated.
     */
    private final Map<String, Object> mandatoryParams = new HashMap<>();
    /**
     * Copied from the builder at construction. The builder never adds to its own map, so this
     * stays empty.
     */
    private final Map<String, Object> extraParams = new HashMap<>();

     /*_id_ sdp_atf_land_success @description 상품 상세 ATF 페이지 로딩 성공  로깅 @type event   */
	 private SdpAtfLandSuccess(Builder builder) {
        // All four fields, sdpVisitKey included, are annotated @NonNull, but nothing checks them.
        // Unlike land_start, this event carries the product ids.
        this.productId = builder.productId;
        this.vendorItemId = builder.vendorItemId;
        this.itemId = builder.itemId;
        this.sdpVisitKey = builder.sdpVisitKey;
        extraParams.putAll(builder.extraParams);
	}

    /**
     * Mandatory Description
     */

    /**
     * 상품아이디
     */
    @NonNull
    private Long productId;

    /**
     * 상품클릭  TC: 특가브랜드: 9  GSPS: 13  DP: 14  RETAIL: 11  ROCKET: 21  GLOBAL: 18  전체: 15  AD: 20  DEAL: 2  ROCKET_FRUIT: 8  ROCKET_DEAL: 7  ROCKET_GLOBAL: 3  ROCKET_BABY: 6  ROCKET_HEALTHCARE: 5
     */
    @NonNull
    private Long vendorItemId;

    /**
     * 상품클릭 TC: 특가브랜드: 9 GSPS: 13 DP: 14 RETAIL: 11 ROCKET: 21 GLOBAL: 18 전체: 15 AD: 20 DEAL: 2 ROCKET_FRUIT: 8 ROCKET_DEAL: 7 ROCKET_GLOBAL: 3 ROCKET_BABY: 6 ROCKET_HEALTHCARE: 5
     */
    @NonNull
    private Long itemId;

    /**
     * 상품 상세 페이지 진입시 부여되는 고유한 px로그
     */
    @NonNull
    private String sdpVisitKey;


    /** 스키마 id 번호를 구한다.
    *
    *@return 스키마 id 번호 */
    @Override
    public String getId() {
        // Schema id 1679, next to land_start's 1678. The two share logType "processing".
        return "1679";
    }

    /** 스키마:sdp_atf_land_success productId : 상품아이디 */
    public static Builder newBuilder() {
        return new Builder();
    }

    /** 스키마 버전을 구한다.
    *
    *@return 스키마 버전 */
    @Override
    public String getVersion() {
        return "1";
    }

    @Override
    public Map<String, Object> getExtra() {
        // Returns the internal map, not a copy, so changes made by callers stay on this instance.
        return extraParams;
    }

    @Override
    public Map<String, Object> getMandatory() {
        mandatoryParams.put("domain", "sdp");
        mandatoryParams.put("logCategory", "event");
        // logType "processing", the same as land_start, so only eventName tells start and success
        // apart.
        mandatoryParams.put("logType", "processing");
        mandatoryParams.put("pageName", "sdp");
        mandatoryParams.put("eventName", "sdp_atf_land_success");
        mandatoryParams.put("productId", productId);
        mandatoryParams.put("vendorItemId", vendorItemId);
        mandatoryParams.put("itemId", itemId);
        mandatoryParams.put("sdpVisitKey", sdpVisitKey);
        return mandatoryParams;
    }

    public static final class Builder {
        private Long productId; //데이터 변수선언
        private Long vendorItemId; //데이터 변수선언
        private Long itemId; //데이터 변수선언
        private String sdpVisitKey; //데이터 변수선언
        private Map<String, Object> extraParams = new HashMap<>();


        /**
         * 상품아이디
         */
        public Builder setProductId(@NonNull Long productId) {
            this.productId = productId;
            return this;
        }

        /**
         * 상품클릭  TC: 특가브랜드: 9  GSPS: 13  DP: 14  RETAIL: 11  ROCKET: 21  GLOBAL: 18  전체: 15  AD: 20  DEAL: 2  ROCKET_FRUIT: 8  ROCKET_DEAL: 7  ROCKET_GLOBAL: 3  ROCKET_BABY: 6  ROCKET_HEALTHCARE: 5
         */
        public Builder setVendorItemId(@NonNull Long vendorItemId) {
            this.vendorItemId = vendorItemId;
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
         * 상품 상세 페이지 진입시 부여되는 고유한 px로그
         */
        public Builder setSdpVisitKey(@NonNull String sdpVisitKey) {
            this.sdpVisitKey = sdpVisitKey;
            return this;
        }

        /**
         * Builds without checking that all four required fields were set.
         */
        public SdpAtfLandSuccess build() {
            return new SdpAtfLandSuccess(this);
        }
    }
}
