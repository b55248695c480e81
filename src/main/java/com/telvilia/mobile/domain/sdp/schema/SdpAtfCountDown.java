package com.telvilia.mobile.domain.sdp.schema;

import androidx.annotation.Nullable;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

/**
 <p>
 _id_ sdp_atf_count_down <br>
 description null type event <br>
 mandatory.domain sdp <br>
 mandatory.eventName sdp_atf_count_down <br>
 mandatory.logCategory event <br>
 mandatory.logType click <br>
 mandatory.pageName sdp <br>
 _version_ 1 <br>
 */
public final class SdpAtfCountDown implements SchemaModel {

    /**
     * Rebuilt on every getMandatory call rather than at construction. The same map instance is
     * returned each time, and each put overwrites the previous value under that key.
     */
    private final Map<String, Object> mandatoryParams = new HashMap<>();
    /**
     * Filled once from the builder in the constructor, so changes to the builder after build() do
     * not reach this instance.
     */
    private final Map<String, Object> extraParams = new HashMap<>();

     /*_id_ sdp_atf_count_down @description null @type event   */
	 private SdpAtfCountDown(Builder builder) {
        // All five fields are @Nullable and nothing here checks them. An unset field is stored in
        // the mandatory map as a null value under its key.
        this.vendorItemId = builder.vendorItemId;
        this.productId = builder.productId;
        this.itemId = builder.itemId;
        this.sdpVisitKey = builder.sdpVisitKey;
        this.status = builder.status;
        extraParams.putAll(builder.extraParams);
	}

    /**
     * Mandatory Description
     */

    /**
     * 벤더아이템 아이디
     */
    @Nullable
    private Long vendorItemId;

    /**
     * 프로덕트아이디
     */
    @Nullable
    private Long productId;

    /**
     * 아이템 아이디
     */
    @Nullable
    private Long itemId;

    /**
     * 상품 상세 페이지 진입시 부여되는 고유한 px로그
     */
    @Nullable
    private String sdpVisitKey;

    /**
     * // 알수없음: unknown, 예약구매중: reserving, 프로모션런칭: launching, 완료: endSoon, 구매하기: buyNow
     */
    @Nullable
    private String status;


    /** 스키마 id 번호를 구한다.
    *
    *@return 스키마 id 번호 */
    @Override
    public String getId() {
        return "1382";
    }

    /** 스키마:sdp_atf_count_down vendorItemId : 벤더아이템 아이디 */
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
        // Returns the internal map, not a copy, so a caller that mutates it changes this event.
        // This builder has no way to add extras, so the map is always empty here.
        return extraParams;
    }

    @Override
    public Map<String, Object> getMandatory() {
        // These five fixed values must match the mandatory.* lines of the class header. HashMap
        // does not keep this insertion order.
        mandatoryParams.put("domain", "sdp");
        mandatoryParams.put("logCategory", "event");
        mandatoryParams.put("logType", "click");
        mandatoryParams.put("pageName", "sdp");
        mandatoryParams.put("eventName", "sdp_atf_count_down");
        mandatoryParams.put("vendorItemId", vendorItemId);
        mandatoryParams.put("productId", productId);
        mandatoryParams.put("itemId", itemId);
        mandatoryParams.put("sdpVisitKey", sdpVisitKey);
        // status is free text. The field comment lists the expected values, but none is enforced
        // here.
        mandatoryParams.put("status", status);
        return mandatoryParams;
    }

    public static final class Builder {
        private Long vendorItemId; //데이터 변수선언
        private Long productId; //데이터 변수선언
        private Long itemId; //데이터 변수선언
        private String sdpVisitKey; //데이터 변수선언
        private String status; //데이터 변수선언
        private Map<String, Object> extraParams = new HashMap<>();


        /**
         * 벤더아이템 아이디
         */
        public Builder setVendorItemId(@Nullable Long vendorItemId) {
            this.vendorItemId = vendorItemId;
            return this;
        }

        /**
         * 프로덕트아이디
         */
        public Builder setProductId(@Nullable Long productId) {
            this.productId = productId;
            return this;
        }

        /**
         * 아이템 아이디
         */
        public Builder setItemId(@Nullable Long itemId) {
            this.itemId = itemId;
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
         * // 알수없음: unknown, 예약구매중: reserving, 프로모션런칭: launching, 완료: endSoon, 구매하기: buyNow
         */
        public Builder setStatus(@Nullable String status) {
            this.status = status;
            return this;
        }

        /**
         * Each call creates a new instance from the builder's current values, so one builder can
         * produce several events.
         */
        public SdpAtfCountDown build() {
            return new SdpAtfCountDown(this);
        }
    }
}
