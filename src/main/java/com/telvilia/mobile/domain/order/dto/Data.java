package com.telvilia.mobile.domain.order.dto;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.logger.fluent.newlog.EventModel;
import com.telvilia.mobile.domain.order.util.CloneUtil;
import com.telvilia.mobile.foundation.dto.VO;

import java.io.Serializable;
import java.util.List;

/**
 * Section model for the checkout screen. The server's templateId picks the SectionType. It
 * implements Cloneable, but clone() goes through CloneUtil.deepCopy instead of super.clone().
 */
public class Data implements VO, Serializable, Cloneable {

    public String sectionId;
    public String templateId;

    /**
     * Null when the section carries no list of log events, so callers must check before iterating.
     */
    @Nullable
    private List<EventModel> loggings;

    public ClickableInfo clickableInfo;
    public int index;
    public EventModel logging;
    public String verifyFailedColor;

    /**
     * Starts false on every new instance, including ones built by the no-argument constructor.
     */
    public boolean isSendLog = false;

    public Data() {

    }

    /**
     * Public override so callers outside the package can copy a section. The result comes from
     * CloneUtil.deepCopy, not Object.clone.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
      return CloneUtil.deepCopy(this);
    }

    @Nullable  public List<EventModel> getLoggings() {
        return loggings;
    }


    public String getSectionId() {
        return sectionId;
    }


    public String getTemplateId() {
        return templateId;
    }


    /**
     * Never returns null. A null or empty templateId gives UNKNOWN. So does any string that is not
     * an exact, case-sensitive constant name, because valueOf throws and the catch maps the throw
     * to UNKNOWN. Example: "CHECKOUT_BTN" gives CHECKOUT_BTN, and "checkout_btn" gives UNKNOWN.
     */
    @NonNull
    public SectionType getType() {
        try {
            return TextUtils.isEmpty(templateId) ? SectionType.UNKNOWN : SectionType.valueOf(templateId);
        } catch (Exception e) {
            return SectionType.UNKNOWN;
        }
    }


    public void setLoggings(@Nullable List<EventModel> loggings) {
        this.loggings = loggings;
    }


    public void setSectionId(String sectionId) {
        this.sectionId = sectionId;
    }


    public void setTemplateId(String templateId) {
        this.templateId = templateId;
    }

    /**
     * Constant names must match templateId strings exactly. Renaming a constant turns the matching
     * sections into UNKNOWN.
     */
    public enum SectionType {
        UNKNOWN                                     /** 알수 없는 타입 **/
        , CHECKOUT_MSG_BOX                             /** 메시지 박스 템플릿 **/
        , CHECKOUT_BTN_WITH_BADGES                     /** 쿠폭 뱃지가 있는 버튼 **/
        , CHECKOUT_BTN                                 /**버튼 **/
        , CHECKOUT_RADIO_BTN                           /**라디오 버튼 **/
        , CHECKOUT_SELECT_LIST                         /**라디오 버튼 리스트 **/
        , CHECKOUT_SECTION_HEADER                      /** 약관 동의 헤더 **/
        , CHECKOUT_SECTION_HEADER_WITH_TEXT            /** 텍스트가 있는 동의 헤더  **/
        , CHECKOUT_SELECT_TYPE_CHECKBOX                /** 선택형 약관 동의 섹션 헤더 **/
        , CHECKOUT_HEADER_WITH_ICON                    /** 아이콘이 있는 섹션 헤더 **/
        , CHECKOUT_PDD_RESERVATION_SECTION             /** 예약 구매 섹션 **/
        , CHECKOUT_LIST_ITEM                           /** 리스트 아이템 **/
        , CHECKOUT_PAY_BOX                             /** 결제 정보 섹션 **/
        , CHECKOUT_PRICE_INFO                          /** 계산서 **/
        , CHECKOUT_STATEMENT                           /** 특정 컨텐츠에 대한 입력 정보 **/
        , CHECKOUT_BUYER_INFO                          /** 주문자 기본정보 **/
        , CHECKOUT_PAYINFO                             /** 주문자 결제 정보 섹션  **/
        , CHECKOUT_FREEBIE                             /** 사은품 섹션 **/
        , CHECKOUT_BANNER                              /** 배너 섹션 **/
        , CHECKOUT_CASHBACK                            /** 캐쉬백 적립 금액 섹션 **/
        , CHECKOUT_TOOL_TIPS                           /** 툴팁 섹션 **/
        , CHECKOUT_CHECKBOX_WITH_BTN                   /** 체크박스, 텍스트, 버튼 섹션 **/
        , CHECKOUT_TEXT_WITH_BTN                       /** 텍스트, 버튼 섹션 **/
        , CHECKOUT_DIVIDER                             /** 구분자 아래 연한 회색 선 삽입   **/
        , CHECKOUT_EVENT_BTN                           /** 클릭 이벤트 필요한 경우 넣는 완전 기본 버튼 섹션 **/
        , CHECKOUT_DELIVERY_EMAIL                      /** 입력 섹션 **/
        , CHECKOUT_ITEM_INFO                           /** ETC 상품 아이템 정보  **/
        , CHECKOUT_RECEIVER_INFO                       /** CE 수취인 정보 **/
        , CHECKOUT_GIVER_NAME                          /** CE 보내는 사람 정보  **/
        , CHECKOUT_FRESH_BAG_INFO                      /** 반품 프레시백 수거 & 용량/보증금 안내  **/
        , CHECKOUT_RETURN_FRESH_BAG_INFO               /** 활용 & 간편신청  **/
        , CHECKOUT_SECTION_TITLE_IMAGE_CONTENT         /** 계산서 스퀘어 **/
        , CHECKOUT_CE_INSURANCE_AGREEMENT              /** CE 보험 동의 섹션  **/
        , CHECKOUT_RDS_MESSAGE_BOX                     /** RDS 바로 구매 예약 배송과 함께 있는 플로팅 배너 섹션  **/
        , CHECKOUT_SECTION_GROUP_TEXT_TAGS             /** 태그 섹션  **/
        , CHECKOUT_ONE_CLICK_PURCHASE_ITEM_SUMMARY     /** 1-Click 구매 요약  **/
        , CHECKOUT_ONE_CLICK_PURCHASE_ITEM_DETAIL      /** 1-Click 구매 상세  **/
        , CHECKOUT_ONE_CLICK_PURCHASE_DISCLAIMER_AREA_TOP  /** 1-Click 구매 top 설명 영역 */
        , CHECKOUT_ONE_CLICK_PURCHASE_DISCLAIMER_AREA_BOTTOM   /**1-Click 구매 bottom 설명 영역 */
        , CHECKOUT_ONE_CLICK_PURCHASE_ORDER_BTN     /** 1-Click 구매 결제 버튼 */
        , CHECKOUT_ONE_CLICK_PURCHASE_DIVIDER       /** 구분선 **/
        , PAY_BOX_PAYMENT_METHOD_ROCKET_BANK
        , PAY_BOX_PAYMENT_METHOD_ROCKET_CARD
    }
}
