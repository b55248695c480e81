package com.telvilia.mobile.domain.sdp.schema;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

/**
 <p>
 _id_ sdp_atf_link_click <br>
 description 데모앱 링크 지원 ATF 인터렉션에 대한 Processing로그
		type == string11, string12, string_link_support, link_other, link_other_text 인 경우
		<br>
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
 type event <br>
 mandatory.domain sdp <br>
 mandatory.eventName sdp_atf_link_click <br>
 mandatory.logCategory event <br>
 mandatory.logType click <br>
 mandatory.pageName sdp <br>
 _version_ 1 <br>
 */
public final class SdpAtfLinkClick implements SchemaModel {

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

     /*_id_ sdp_atf_link_click @description 데모앱 링크 지원 ATF 인터렉션에 대한 Processing로그
		type == string11, string12, string_link_support, link_other, link_other_text 인 경우
		<br>
		UIType : string11 -> C50034, C50035, C50036
		 <br>
		UIType : string12 -> C50037-C50043
		 <br>
		UIType : link_other -> C50037, C50045, C50046
		 <br>
		UIType : link_other_text ->C50045, C50046
		 <br>
		UIType : string_link_support -> C50047-C50050
		 @type event   */
	 private SdpAtfLinkClick(Builder builder) {
        // Unlike sdp_atf_link, the three ids here are annotated @NonNull and only sdpVisitKey is
        // @Nullable. The annotations are not enforced, so unset ids are logged as null.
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
     * 상품클릭 TC: 특가브랜드: 9 GSPS: 13 DP: 14 RETAIL: 11 ROCKET: 21 GLOBAL: 18 전체: 15 AD: 20 DEAL: 2 ROCKET_FRUIT: 8 ROCKET_DEAL: 7 ROCKET_GLOBAL: 3 ROCKET_BABY: 6 ROCKET_HEALTHCARE: 5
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


    /** 스키마 id 번호를 구한다.
    *
    *@return 스키마 id 번호 */
    @Override
    public String getId() {
        // Schema id for the link click. The impression schema for the same links is 1380.
        return "1393";
    }

    /** 스키마:sdp_atf_link_click productId : 상품클릭 TC: 특가브랜드: 9 GSPS: 13 DP: 14 RETAIL: 11 ROCKET: 21 GLOBAL: 18 전체: 15 AD: 20 DEAL: 2 ROCKET_FRUIT: 8 ROCKET_DEAL: 7 ROCKET_GLOBAL: 3 ROCKET_BABY: 6 ROCKET_HEALTHCARE: 5 */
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
        // logType "click" under logCategory "event" separates this from the link impression, which
        // uses impression/impression.
        mandatoryParams.put("logType", "click");
        mandatoryParams.put("pageName", "sdp");
        mandatoryParams.put("eventName", "sdp_atf_link_click");
        mandatoryParams.put("productId", productId);
        mandatoryParams.put("itemId", itemId);
        mandatoryParams.put("vendorItemId", vendorItemId);
        // A null sdpVisitKey is still written, as a key with a null value.
        mandatoryParams.put("sdpVisitKey", sdpVisitKey);
        return mandatoryParams;
    }

    /**
     * The setters may be called in any order, and chaining returns the same builder. Calling one
     * twice keeps the last value.
     */
    public static final class Builder {
        private Long productId; //데이터 변수선언
        private Long itemId; //데이터 변수선언
        private Long vendorItemId; //데이터 변수선언
        private String sdpVisitKey; //데이터 변수선언
        private Map<String, Object> extraParams = new HashMap<>();


        /**
         * 상품클릭 TC: 특가브랜드: 9 GSPS: 13 DP: 14 RETAIL: 11 ROCKET: 21 GLOBAL: 18 전체: 15 AD: 20 DEAL: 2 ROCKET_FRUIT: 8 ROCKET_DEAL: 7 ROCKET_GLOBAL: 3 ROCKET_BABY: 6 ROCKET_HEALTHCARE: 5
         */
        public Builder setItemId(@NonNull Long itemId) {
            this.itemId = itemId;
            return this;
        }

        /**
         * 상품클릭 TC: 특가브랜드: 9 GSPS: 13 DP: 14 RETAIL: 11 ROCKET: 21 GLOBAL: 18 전체: 15 AD: 20 DEAL: 2 ROCKET_FRUIT: 8 ROCKET_DEAL: 7 ROCKET_GLOBAL: 3 ROCKET_BABY: 6 ROCKET_HEALTHCARE: 5
         */
        public Builder setProductId(@NonNull Long productId) {
            this.productId = productId;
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
         * 상품클릭 TC: 특가브랜드: 9 GSPS: 13 DP: 14 RETAIL: 11 ROCKET: 21 GLOBAL: 18 전체: 15 AD: 20 DEAL: 2 ROCKET_FRUIT: 8 ROCKET_DEAL: 7 ROCKET_GLOBAL: 3 ROCKET_BABY: 6 ROCKET_HEALTHCARE: 5
         */
        public Builder setVendorItemId(@NonNull Long vendorItemId) {
            this.vendorItemId = vendorItemId;
            return this;
        }

        /**
         * Builds without checking that productId, itemId and vendorItemId were set.
         */
        public SdpAtfLinkClick build() {
            return new SdpAtfLinkClick(this);
        }
    }
}
