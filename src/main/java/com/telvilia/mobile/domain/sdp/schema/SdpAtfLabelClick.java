package com.telvilia.mobile.domain.sdp.schema;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

/**
 <p>
 _id_ sdp_atf_label_click <br>
 description 셀렉션 라벨 클릭 이벤트 type event <br>
 mandatory.domain sdp <br>
 mandatory.eventName sdp_atf_label_click <br>
 mandatory.logCategory event <br>
 mandatory.logType click <br>
 mandatory.pageName sdp <br>
 _version_ 1 <br>
 */
public final class SdpAtfLabelClick implements SchemaModel {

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

     /*_id_ sdp_atf_label_click @description 셀렉션 라벨 클릭 이벤트 @type event   */
	 private SdpAtfLabelClick(Builder builder) {
        // The three ids are annotated @NonNull, while isLoyaltyMember, widgetName and labelName
        // are @Nullable. None are checked, so any of them can be logged as null.
        this.productId = builder.productId;
        this.itemId = builder.itemId;
        this.vendorItemId = builder.vendorItemId;
        this.sdpVisitKey = builder.sdpVisitKey;
        this.isLoyaltyMember = builder.isLoyaltyMember;
        this.widgetName = builder.widgetName;
        this.labelName = builder.labelName;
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
     * 상품슬릭 TC: 특가브랜드: 9 GSPS: 13 DP: 14 RETAIL: 11 ROCKET: 21 GLOBAL: 18 전체: 15 AD: 20 DEAL: 2 ROCKET_FRUIT: 8 ROCKET_DEAL: 7 ROCKET_GLOBAL: 3 ROCKET_BABY: 6 ROCKET_HEALTHCARE: 5
     */
    @NonNull
    private Long vendorItemId;

    /**
     * 상품 상세 페이지 진입시 부여되는 고유한 px로그
     */
    @Nullable
    private String sdpVisitKey;

    /**
     * 유저 로얄티 멤버 여부
     */
    @Nullable
    private Boolean isLoyaltyMember;

    /**
     * widgetName 위젯 이름  // 나중에 부모위젯 - 자식위젯 형식으로 변경될 수 있어 string으로 전송
     */
    @Nullable
    private String widgetName;

    /**
     * 셀렉션 라벨 이름
     */
    @Nullable
    private String labelName;


    /** 스키마 id 번호를 구한다.
    *
    *@return 스키마 id 번호 */
    @Override
    public String getId() {
        // Schema id for the selection-label click, returned as a String.
        return "3206";
    }

    /** 스키마:sdp_atf_label_click productId : 상품클릭 TC: 특가브랜드: 9 GSPS: 13 DP: 14 RETAIL: 11 ROCKET: 21 GLOBAL: 18 전체: 15 AD: 20 DEAL: 2 ROCKET_FRUIT: 8 ROCKET_DEAL: 7 ROCKET_GLOBAL: 3 ROCKET_BABY: 6 ROCKET_HEALTHCARE: 5 */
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
        mandatoryParams.put("logType", "click");
        mandatoryParams.put("pageName", "sdp");
        mandatoryParams.put("eventName", "sdp_atf_label_click");
        mandatoryParams.put("productId", productId);
        mandatoryParams.put("itemId", itemId);
        mandatoryParams.put("vendorItemId", vendorItemId);
        mandatoryParams.put("sdpVisitKey", sdpVisitKey);
        // isLoyaltyMember is a Boolean object. If its setter was never called, it is logged as
        // null rather than false.
        mandatoryParams.put("isLoyaltyMember", isLoyaltyMember);
        // widgetName is logged as a free-form String, per its field comment, so any format the
        // caller builds passes through unchanged.
        mandatoryParams.put("widgetName", widgetName);
        // labelName is put verbatim. An empty string and null are logged differently.
        mandatoryParams.put("labelName", labelName);
        return mandatoryParams;
    }

    /**
     * The setters are independent and may be called in any order. Calling one twice keeps the last
     * value.
     */
    public static final class Builder {
        private Long productId; //데이터 변수선언
        private Long itemId; //데이터 변수선언
        private Long vendorItemId; //데이터 변수선언
        private String sdpVisitKey; //데이터 변수선언
        private Boolean isLoyaltyMember; //데이터 변수선언
        private String widgetName; //데이터 변수선언
        private String labelName; //데이터 변수선언
        private Map<String, Object> extraParams = new HashMap<>();


        /**
         * 유저 로얄티 멤버 여부
         */
        public Builder setIsLoyaltyMember(@Nullable Boolean isLoyaltyMember) {
            this.isLoyaltyMember = isLoyaltyMember;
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
         * 셀렉션 라벨 이름
         */
        public Builder setLabelName(@Nullable String labelName) {
            this.labelName = labelName;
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
         * 상품슬릭 TC: 특가브랜드: 9 GSPS: 13 DP: 14 RETAIL: 11 ROCKET: 21 GLOBAL: 18 전체: 15 AD: 20 DEAL: 2 ROCKET_FRUIT: 8 ROCKET_DEAL: 7 ROCKET_GLOBAL: 3 ROCKET_BABY: 6 ROCKET_HEALTHCARE: 5
         */
        public Builder setVendorItemId(@NonNull Long vendorItemId) {
            this.vendorItemId = vendorItemId;
            return this;
        }

        /**
         * widgetName 위젯 이름  // 나중에 부모위젯 - 자식위젯 형식으로 변경될 수 있어 string으로 전송
         */
        public Builder setWidgetName(@Nullable String widgetName) {
            this.widgetName = widgetName;
            return this;
        }

        public SdpAtfLabelClick build() {
            return new SdpAtfLabelClick(this);
        }
    }
}
