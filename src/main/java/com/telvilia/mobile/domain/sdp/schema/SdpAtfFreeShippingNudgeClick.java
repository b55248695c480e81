package com.telvilia.mobile.domain.sdp.schema;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

/**
 <p>
 _id_ sdp_atf_free_shipping_nudge_click <br>
 description null type event <br>
 mandatory.domain sdp <br>
 mandatory.eventName sdp_atf_free_shipping_nudge_click <br>
 mandatory.logCategory event <br>
 mandatory.logType click <br>
 mandatory.pageName sdp <br>
 _version_ 1 <br>
 */
public final class SdpAtfFreeShippingNudgeClick implements SchemaModel {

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

     /*_id_ sdp_atf_free_shipping_nudge_click @description null @type event   */
	 private SdpAtfFreeShippingNudgeClick(Builder builder) {
        // @NonNull on productId, itemId and vendorItemId is only an annotation. Neither the
        // setters nor build() check it, so an unset id reaches getMandatory as null.
        this.productId = builder.productId;
        this.itemId = builder.itemId;
        this.vendorItemId = builder.vendorItemId;
        this.sdpVisitKey = builder.sdpVisitKey;
        extraParams.putAll(builder.extraParams);
	}

    /**
     * Mandatory Description
     */

    /**
     * 상품 클릭  TC: 특가브랜드: 9  GSPS: 13  DP: 14  RETAIL: 11  ROCKET: 21  GLOBAL: 18  전체: 15  AD: 20  DEAL: 2  ROCKET_FRUIT: 8  ROCKET_DEAL: 7  ROCKET_GLOBAL: 3  ROCKET_BABY: 6  ROCKET_HEALTHCARE: 5
     */
    @NonNull
    private Long productId;

    /**
     * 상품 클릭  TC: 특가브랜드: 9  GSPS: 13  DP: 14  RETAIL: 11  ROCKET: 21  GLOBAL: 18  전체: 15  AD: 20  DEAL: 2  ROCKET_FRUIT: 8  ROCKET_DEAL: 7  ROCKET_GLOBAL: 3  ROCKET_BABY: 6  ROCKET_HEALTHCARE: 5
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


    /** 스키마 id 번호를 구한다.
    *
    *@return 스키마 id 번호 */
    @Override
    public String getId() {
        // The impression schema for the same nudge uses id 2172. The two share their id fields but
        // are logged as separate schemas.
        return "2171";
    }

    /** 스키마:sdp_atf_free_shipping_nudge_click productId : 상품 클릭  TC: 특가브랜드: 9  GSPS: 13  DP: 14  RETAIL: 11  ROCKET: 21  GLOBAL: 18  전체: 15  AD: 20  DEAL: 2  ROCKET_FRUIT: 8  ROCKET_DEAL: 7  ROCKET_GLOBAL: 3  ROCKET_BABY: 6  ROCKET_HEALTHCARE: 5 */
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
        // logCategory "event" with logType "click" is what separates this schema from the
        // impression schema with the same id fields.
        mandatoryParams.put("domain", "sdp");
        mandatoryParams.put("logCategory", "event");
        mandatoryParams.put("logType", "click");
        mandatoryParams.put("pageName", "sdp");
        mandatoryParams.put("eventName", "sdp_atf_free_shipping_nudge_click");
        mandatoryParams.put("productId", productId);
        mandatoryParams.put("itemId", itemId);
        mandatoryParams.put("vendorItemId", vendorItemId);
        // sdpVisitKey is the only nullable field. When it is null, the key is still written with a
        // null value, which HashMap permits.
        mandatoryParams.put("sdpVisitKey", sdpVisitKey);
        return mandatoryParams;
    }

    public static final class Builder {
        private Long productId; //데이터 변수선언
        private Long itemId; //데이터 변수선언
        private Long vendorItemId; //데이터 변수선언
        private String sdpVisitKey; //데이터 변수선언
        private Map<String, Object> extraParams = new HashMap<>();


        /**
         * 상품 클릭  TC: 특가브랜드: 9  GSPS: 13  DP: 14  RETAIL: 11  ROCKET: 21  GLOBAL: 18  전체: 15  AD: 20  DEAL: 2  ROCKET_FRUIT: 8  ROCKET_DEAL: 7  ROCKET_GLOBAL: 3  ROCKET_BABY: 6  ROCKET_HEALTHCARE: 5
         */
        public Builder setProductId(@NonNull Long productId) {
            this.productId = productId;
            return this;
        }

        /**
         * 상품 클릭  TC: 특가브랜드: 9  GSPS: 13  DP: 14  RETAIL: 11  ROCKET: 21  GLOBAL: 18  전체: 15  AD: 20  DEAL: 2  ROCKET_FRUIT: 8  ROCKET_DEAL: 7  ROCKET_GLOBAL: 3  ROCKET_BABY: 6  ROCKET_HEALTHCARE: 5
         */
        public Builder setItemId(@NonNull Long itemId) {
            this.itemId = itemId;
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
         * 상품 상세 페이지 진입시 부여되는 고유한 px로그
         */
        public Builder setSdpVisitKey(@Nullable String sdpVisitKey) {
            this.sdpVisitKey = sdpVisitKey;
            return this;
        }

        /**
         * Builds without validation. The required ids are read as whatever the setters last
         * stored.
         */
        public SdpAtfFreeShippingNudgeClick build() {
            return new SdpAtfFreeShippingNudgeClick(this);
        }
    }
}
