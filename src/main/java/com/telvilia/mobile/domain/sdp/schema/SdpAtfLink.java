package com.telvilia.mobile.domain.sdp.schema;

import androidx.annotation.Nullable;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

/**
 <p>
 _id_ sdp_atf_link <br>
 description 링크지원 Land<br>
		UIType가 string11, string12, string_link_support, link_other, link_other_text 인 경우 내려주는 로깅<br>
		UIType : string11 -> C50034, C50035, C50036
		 <br>
		UIType : string12 -> C50037-C50043
		 <br>
		UIType : link_other -> C50037, C50045, C50046
		 <br>
		UIType : link_other_text ->C50045, C50046
		 <br>
		UIType : string_link_support -> C50047-C50050
		 <br>
		MA video control에서 내려주는 로그.
		 <br>
		Idx number PK를 sdp_visit_key로 사용한다
 type impression <br>
 mandatory.domain sdp <br>
 mandatory.eventName sdp_atf_link <br>
 mandatory.logCategory impression <br>
 mandatory.logType impression <br>
 mandatory.pageName sdp <br>
 _version_ 1 <br>
 */
public final class SdpAtfLink implements SchemaModel {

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

     /*_id_ sdp_atf_link @description 링크지원 Land<br>
		UIType가 string11, string12, string_link_support, link_other, link_other_text 인 경우 내려주는 로깅<br>
		UIType : string11 -> C50034, C50035, C50036
		 <br>
		UIType : string12 -> C50037-C50043
		 <br>
		UIType : link_other -> C50037, C50045, C50046
		 <br>
		UIType : link_other_text ->C50045, C50046
		 <br>
		UIType : string_link_support -> C50047-C50050
		 <br>
		MA video control에서 내려주는 로그.
		 <br>
		Idx number PK를 sdp_visit_key로 사용한다 @type impression   */
	 private SdpAtfLink(Builder builder) {
        // Every field in this impression schema is @Nullable. An event built with no setters sends
        // all four id keys with null values.
        this.vendorItemId = builder.vendorItemId;
        this.productId = builder.productId;
        this.itemId = builder.itemId;
        this.sdpVisitKey = builder.sdpVisitKey;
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


    /** 스키마 id 번호를 구한다.
    *
    *@return 스키마 id 번호 */
    @Override
    public String getId() {
        // Schema id for the link impression. The matching click schema is sdp_atf_link_click with
        // id 1393.
        return "1380";
    }

    /** 스키마:sdp_atf_link vendorItemId : 벤더아이템 아이디 */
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
        // Both logCategory and logType are "impression", unlike sdp_atf_link_click, which logs
        // event/click.
        mandatoryParams.put("logCategory", "impression");
        mandatoryParams.put("logType", "impression");
        mandatoryParams.put("pageName", "sdp");
        mandatoryParams.put("eventName", "sdp_atf_link");
        // The keys are written in vendorItemId-first order to follow the field declarations.
        // HashMap output order does not depend on it.
        mandatoryParams.put("vendorItemId", vendorItemId);
        mandatoryParams.put("productId", productId);
        mandatoryParams.put("itemId", itemId);
        mandatoryParams.put("sdpVisitKey", sdpVisitKey);
        return mandatoryParams;
    }

    public static final class Builder {
        private Long vendorItemId; //데이터 변수선언
        private Long productId; //데이터 변수선언
        private Long itemId; //데이터 변수선언
        private String sdpVisitKey; //데이터 변수선언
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
         * Each call creates a new instance from the builder's current values. Nothing is
         * validated, because every field may be null.
         */
        public SdpAtfLink build() {
            return new SdpAtfLink(this);
        }
    }
}
