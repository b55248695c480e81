package com.telvilia.mobile.domain.travel.tdp.vo;

import androidx.annotation.Nullable;

import com.telvilia.front.datamodel.common.definition.protocol.UWidgetVO;
import com.telvilia.mobile.common.dto.widget.TravelTextAttributeVO;
import com.telvilia.mobile.domain.travel.tlp.vo.TravelBackgroundTextVO;
import com.telvilia.mobile.domain.travel.tlp.vo.TravelBadgeImageVO;
import com.telvilia.mobile.foundation.dto.VO;

import java.io.Serializable;
import java.util.List;

/**
 * Price block used outside the accommodation rate view. It carries discountedSalePrice and
 * priceOptionsInfo, which PriceAccommodationVO does not have. No serialVersionUID is declared, so
 * any field change alters the computed one. Instances serialized before that change can then no
 * longer be read back.
 */
public class PriceVO implements VO, Serializable {

    private TravelBadgeImageVO badge;

    // 와우 캐쉬 백 문구
    private TravelWowCashBackTextVO cashBackBadge;

    // 오른쪽 혜택 설명 정보 리스트
    private List<TravelTextAttributeVO> descriptions;

    // 할인 정보 테이블에 대한 정보
    private @Nullable DiscountFlexBoxInfoVO discountFlexBoxInfo;

    // 최종 결제 가격 문구 리스트
    // 첫번째 아이템: "X 박" 일경우는 할인된 1박당 가격
    // 두번째 아이템: "로얄 스위트" 일경우 할인된 1박당 가격
    private List<TravelTextAttributeVO> discountPrice;

    // 최종 결제 가격 값
    private Long discountPriceValue;

    // 할인 문구
    private List<TravelTextAttributeVO> discountRate;

    // 할인 적용 가격의 정보
    // 첫번째 아이템: "XX 화" 일경우는 할인된 1박당 가격
    // 두번째 아이템: "XXXXX" 일경우 할인된 1박당 가격
    private List<TravelTextAttributeVO> discountedSalePrice;

    // 할인 적용 가격의 정보 값
    private Long discountedSalePriceValue;

    // 실시간 문구가 변경되는 영역
    private List<TravelTextAttributeVO> dynamicDiscountPrice;

    // 실시간으로 변경되는 동적 할인율 문구
    // e.g.) [47 OFF]
    private @Nullable List<TravelTextAttributeVO> dynamicDiscountRate;

    /**
     * Marked nullable, unlike priceTag, so check it before rendering.
     */
    private @Nullable TravelTextAttributeVO noWowMemberPriceTag;

    // 할인 전 가격
    private List<TravelTextAttributeVO> originalPrice;

    // 할인 전 가격 값
    private Long originalPriceValue;

    // 할인 배지 (지금 예약 시 OO 혜택)
    private @Nullable TravelBadgeImageVO priceBadge;

    private @Nullable TravelPriceOptionsInfoVO priceOptionsInfo;

    // UnitPriceWidget 데이터
    private TravelTextAttributeVO priceTag;

    // 업그레이드 모듈 가격
    private @Nullable UWidgetVO priceWidget;

    // 할인 적용 가격의 정보
    // 첫번째 아이템: +OOO
    // 두번째 아이템: "구매 수량" 에 따른 시나리오
    //   1. 구매 수량 -> 1박: 1박당 가격
    //   2. 구매 수량 -> 2박: 2박당 가격 (1박당 가격X)
    //   3. 구매 수량 -> 3박: 3박당 가격 (1박당 가격X)
    private List<TravelTextAttributeVO> salePrice;

    // 할인 적용 가격의 정보 값
    private Long salePriceValue;

    // 세금 및 기타비용 정보
    private List<TravelTextAttributeVO> taxDescriptions;

    // unitPrice list 데이터
    private List<TravelTextAttributeVO> unitPrice;

    // 긴급한 상황일 때 보여야 되는 메세지
    private List<TravelBackgroundTextVO> urgencyMessages;

    // 와우 멤버 여부 / 이미지 정보 등
    private @Nullable TravelWowMemberPriceVO wowMemberPrice;

    public TravelBadgeImageVO getBadge() {
        return badge;
    }

    public TravelWowCashBackTextVO getCashBackBadge() {
        return cashBackBadge;
    }

    /**
     * Returns the stored reference, not a copy. It is null when never set, not an empty list.
     */
    public List<TravelTextAttributeVO> getDescriptions() {
        return descriptions;
    }

    public @Nullable DiscountFlexBoxInfoVO getDiscountFlexBoxInfo() {
        return discountFlexBoxInfo;
    }

    public List<TravelTextAttributeVO> getDiscountPrice() {
        return discountPrice;
    }

    /**
     * A boxed Long that stays null until set. Unboxing it to long then throws
     * NullPointerException, and the other Long getters behave the same way.
     */
    public Long getDiscountPriceValue() {
        return discountPriceValue;
    }

    public List<TravelTextAttributeVO> getDiscountRate() {
        return discountRate;
    }

    public List<TravelTextAttributeVO> getDiscountedSalePrice() {
        return discountedSalePrice;
    }

    /**
     * The text list and this value are set separately. Nothing here keeps them describing the same
     * amount.
     */
    public Long getDiscountedSalePriceValue() {
        return discountedSalePriceValue;
    }

    public List<TravelTextAttributeVO> getDynamicDiscountPrice() {
        return dynamicDiscountPrice;
    }

    public @Nullable List<TravelTextAttributeVO> getDynamicDiscountRate() {
        return dynamicDiscountRate;
    }

    public @Nullable TravelTextAttributeVO getNoWowMemberPriceTag() {
        return noWowMemberPriceTag;
    }

    public List<TravelTextAttributeVO> getOriginalPrice() {
        return originalPrice;
    }

    public Long getOriginalPriceValue() {
        return originalPriceValue;
    }

    public @Nullable TravelBadgeImageVO getPriceBadge() {
        return priceBadge;
    }

    /**
     * Marked nullable, so check for null before reading options.
     */
    public @Nullable TravelPriceOptionsInfoVO getPriceOptionsInfo() {
        return priceOptionsInfo;
    }

    public TravelTextAttributeVO getPriceTag() {
        return priceTag;
    }

    public @Nullable UWidgetVO getPriceWidget() {
        return priceWidget;
    }

    public List<TravelTextAttributeVO> getSalePrice() {
        return salePrice;
    }

    public Long getSalePriceValue() {
        return salePriceValue;
    }

    public List<TravelTextAttributeVO> getTaxDescriptions() {
        return taxDescriptions;
    }

    public List<TravelTextAttributeVO> getUnitPrice() {
        return unitPrice;
    }

    public List<TravelBackgroundTextVO> getUrgencyMessages() {
        return urgencyMessages;
    }

    public @Nullable TravelWowMemberPriceVO getWowMemberPrice() {
        return wowMemberPrice;
    }

    public void setBadge(TravelBadgeImageVO badge) {
        this.badge = badge;
    }

    public void setCashBackBadge(TravelWowCashBackTextVO cashBackBadge) {
        this.cashBackBadge = cashBackBadge;
    }

    public void setDescriptions(List<TravelTextAttributeVO> descriptions) {
        this.descriptions = descriptions;
    }

    public void setDiscountFlexBoxInfo(@Nullable DiscountFlexBoxInfoVO discountFlexBoxInfo) {
        this.discountFlexBoxInfo = discountFlexBoxInfo;
    }

    public void setDiscountPrice(List<TravelTextAttributeVO> discountPrice) {
        this.discountPrice = discountPrice;
    }

    public void setDiscountPriceValue(Long discountPriceValue) {
        this.discountPriceValue = discountPriceValue;
    }

    public void setDiscountRate(List<TravelTextAttributeVO> discountRate) {
        this.discountRate = discountRate;
    }

    public void setDiscountedSalePrice(List<TravelTextAttributeVO> discountedSalePrice) {
        this.discountedSalePrice = discountedSalePrice;
    }

    public void setDiscountedSalePriceValue(Long discountedSalePriceValue) {
        this.discountedSalePriceValue = discountedSalePriceValue;
    }

    public void setDynamicDiscountPrice(List<TravelTextAttributeVO> dynamicDiscountPrice) {
        this.dynamicDiscountPrice = dynamicDiscountPrice;
    }

    public void setDynamicDiscountRate(@Nullable List<TravelTextAttributeVO> dynamicDiscountRate) {
        this.dynamicDiscountRate = dynamicDiscountRate;
    }

    public void setNoWowMemberPriceTag(@Nullable TravelTextAttributeVO noWowMemberPriceTag) {
        this.noWowMemberPriceTag = noWowMemberPriceTag;
    }

    public void setOriginalPrice(List<TravelTextAttributeVO> originalPrice) {
        this.originalPrice = originalPrice;
    }

    public void setOriginalPriceValue(Long originalPriceValue) {
        this.originalPriceValue = originalPriceValue;
    }

    public void setPriceBadge(@Nullable TravelBadgeImageVO priceBadge) {
        this.priceBadge = priceBadge;
    }

    public void setPriceOptionsInfo(@Nullable TravelPriceOptionsInfoVO priceOptionsInfo) {
        this.priceOptionsInfo = priceOptionsInfo;
    }

    public void setPriceTag(TravelTextAttributeVO priceTag) {
        this.priceTag = priceTag;
    }

    public void setPriceWidget(@Nullable UWidgetVO priceWidget) {
        this.priceWidget = priceWidget;
    }

    public void setSalePrice(List<TravelTextAttributeVO> salePrice) {
        this.salePrice = salePrice;
    }

    public void setSalePriceValue(Long salePriceValue) {
        this.salePriceValue = salePriceValue;
    }

    public void setTaxDescriptions(List<TravelTextAttributeVO> taxDescriptions) {
        this.taxDescriptions = taxDescriptions;
    }

    /**
     * Returns this so calls can be chained, while every other setter returns void. A strict
     * JavaBeans reading does not count a non-void method as the unitPrice setter.
     */
    public PriceVO setUnitPrice(List<TravelTextAttributeVO> unitPrice) {
        this.unitPrice = unitPrice;
        return this;
    }

    /**
     * The given list is stored without copying, so later edits by the caller are visible here.
     */
    public void setUrgencyMessages(List<TravelBackgroundTextVO> urgencyMessages) {
        this.urgencyMessages = urgencyMessages;
    }

    public void setWowMemberPrice(@Nullable TravelWowMemberPriceVO wowMemberPrice) {
        this.wowMemberPrice = wowMemberPrice;
    }

}
