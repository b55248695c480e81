/*
 * Carries the full price display for one accommodation rate plan and is held by RateCategoryVO's
 * price field. Styled text lists for each price line are paired with boxed Long amounts, alongside
 * badges, tags, a handle bar and an optional widget. Nothing here computes or reconciles values:
 * each setter stores the reference it is given and each getter returns it unchanged. Compared with
 * PriceVO it adds benefit tags, a handle bar, total amounts, unit price description rows and a wow
 * discount rate value, and it lacks the discounted sale price pair and price options info. Every
 * field is null until its setter runs, and no code here checks the @Nullable marks.
 */
package com.telvilia.mobile.domain.travel.tdp.vo;

import androidx.annotation.Nullable;

import com.telvilia.front.datamodel.common.definition.protocol.UWidgetVO;
import com.telvilia.front.datamodel.common.definition.rds.parts.TagVO;
import com.telvilia.mobile.common.dto.widget.TravelTextAttributeVO;
import com.telvilia.mobile.domain.travel.tdp.handlebar.model.TravelHandleBarVO;
import com.telvilia.mobile.domain.travel.tlp.vo.TravelBackgroundTextVO;
import com.telvilia.mobile.domain.travel.tlp.vo.TravelBadgeImageVO;
import com.telvilia.mobile.foundation.dto.VO;

import java.io.Serializable;
import java.util.List;

/**
 * Implements Serializable with no serialVersionUID, so the runtime derives one from the class
 * structure. Adding, removing or retyping a field makes earlier serialized instances fail to
 * deserialize, and every referenced type must itself be serializable for writing to succeed.
 */
public class PriceAccommodationVO implements VO, Serializable {

    /**
     * Kept apart from priceBadge even though both are TravelBadgeImageVO, and neither getter falls
     * back to the other.
     */
    private TravelBadgeImageVO badge;

    // 혜택 배지 데이터 리스트
    private @Nullable List<TagVO> benefitTags;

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

    // 실시간 문구가 변경되는 영역
    private List<TravelTextAttributeVO> dynamicDiscountPrice;

    // 실시간으로 변경되는 동적 할인율 문구
    // e.g.) [47 OFF]
    private @Nullable List<TravelTextAttributeVO> dynamicDiscountRate;

    // 해당 플랜에 적용할 수 있는 핸들 바
    private @Nullable TravelHandleBarVO handleBar;

    /**
     * Unlike most neighbouring text fields this is a single TravelTextAttributeVO rather than a
     * list, and it sits apart from wowMemberPrice; nothing here chooses between the two.
     */
    private @Nullable TravelTextAttributeVO noWowMemberPriceTag;

    // 할인 전 가격
    private List<TravelTextAttributeVO> originalPrice;

    // 할인 전 가격 값
    private Long originalPriceValue;

    // 할인 배지 (지금 예약 시 OO 혜택)
    private @Nullable TravelBadgeImageVO priceBadge;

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

    // 최종 결제 가격 값 (TP no param)
    private Long totalDiscountedPrice;

    // 할인 전 가격 값 (TP no param)
    private Long totalSalesPrice;

    // unitPrice list 데이터
    private List<TravelTextAttributeVO> unitPrice;

    // 할인 모듈 하단 문구
    private List<List<TravelTextAttributeVO>> unitPriceDescriptions;

    // 긴급한 상황일 때 보여야 되는 메세지
    private List<TravelBackgroundTextVO> urgencyMessages;

    // 와우 할인율 값
    private @Nullable Long wowDiscountRateValue;

    // 와우 멤버 여부 / 이미지 정보 등
    private @Nullable TravelWowMemberPriceVO wowMemberPrice;

    /**
     * Getters return the stored object itself, so a caller that mutates a returned list changes
     * this object's state for every other holder.
     */
    public TravelBadgeImageVO getBadge() {
        return badge;
    }

    public @Nullable List<TagVO> getBenefitTags() {
        return benefitTags;
    }

    public TravelWowCashBackTextVO getCashBackBadge() {
        return cashBackBadge;
    }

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
     * Returns a boxed Long that is null until set; assigning it to a primitive, as in long v =
     * getDiscountPriceValue() on a fresh instance, throws NullPointerException.
     */
    public Long getDiscountPriceValue() {
        return discountPriceValue;
    }

    public List<TravelTextAttributeVO> getDiscountRate() {
        return discountRate;
    }

    public List<TravelTextAttributeVO> getDynamicDiscountPrice() {
        return dynamicDiscountPrice;
    }

    public @Nullable List<TravelTextAttributeVO> getDynamicDiscountRate() {
        return dynamicDiscountRate;
    }

    public @Nullable TravelHandleBarVO getHandleBar() {
        return handleBar;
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

    /**
     * The total pair is stored independently of discountPriceValue and originalPriceValue, and no
     * code here derives one from the other, so updating one leaves the others unchanged.
     */
    public Long getTotalDiscountedPrice() {
        return totalDiscountedPrice;
    }

    public Long getTotalSalesPrice() {
        return totalSalesPrice;
    }

    public List<TravelTextAttributeVO> getUnitPrice() {
        return unitPrice;
    }

    /**
     * Each outer element is an inner list of styled text; the class places no limit on either
     * list's size and performs no check for empty inner lists.
     */
    public List<List<TravelTextAttributeVO>> getUnitPriceDescriptions() {
        return unitPriceDescriptions;
    }

    public List<TravelBackgroundTextVO> getUrgencyMessages() {
        return urgencyMessages;
    }

    /**
     * Nullable boxed rate: null and a zero rate are different states, and a caller tells them
     * apart by checking for null before unboxing.
     */
    public @Nullable Long getWowDiscountRateValue() {
        return wowDiscountRateValue;
    }

    public @Nullable TravelWowMemberPriceVO getWowMemberPrice() {
        return wowMemberPrice;
    }

    /**
     * Setters return void except setUnitPrice, so they cannot be chained; a call like
     * setBadge(b).setPriceTag(t) does not compile.
     */
    public void setBadge(TravelBadgeImageVO badge) {
        this.badge = badge;
    }

    public void setBenefitTags(@Nullable List<TagVO> benefitTags) {
        this.benefitTags = benefitTags;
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

    /**
     * Setting the numeric value does not touch the matching discountPrice text list, so the
     * displayed text and the amount can disagree if only one is updated.
     */
    public void setDiscountPriceValue(Long discountPriceValue) {
        this.discountPriceValue = discountPriceValue;
    }

    public void setDiscountRate(List<TravelTextAttributeVO> discountRate) {
        this.discountRate = discountRate;
    }

    public void setDynamicDiscountPrice(List<TravelTextAttributeVO> dynamicDiscountPrice) {
        this.dynamicDiscountPrice = dynamicDiscountPrice;
    }

    public void setDynamicDiscountRate(@Nullable List<TravelTextAttributeVO> dynamicDiscountRate) {
        this.dynamicDiscountRate = dynamicDiscountRate;
    }

    public void setHandleBar(@Nullable TravelHandleBarVO handleBar) {
        this.handleBar = handleBar;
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

    public void setTotalDiscountedPrice(Long totalDiscountedPrice) {
        this.totalDiscountedPrice = totalDiscountedPrice;
    }

    public void setTotalSalesPrice(Long totalSalesPrice) {
        this.totalSalesPrice = totalSalesPrice;
    }

    /**
     * Returns this so it can sit inside a chain; for example new
     * PriceAccommodationVO().setUnitPrice(list).getUnitPrice() yields the same list.
     */
    public PriceAccommodationVO setUnitPrice(List<TravelTextAttributeVO> unitPrice) {
        this.unitPrice = unitPrice;
        return this;
    }

    public void setUnitPriceDescriptions(List<List<TravelTextAttributeVO>> unitPriceDescriptions) {
        this.unitPriceDescriptions = unitPriceDescriptions;
    }

    public void setUrgencyMessages(List<TravelBackgroundTextVO> urgencyMessages) {
        this.urgencyMessages = urgencyMessages;
    }

    /**
     * Accepts null to clear the rate, and no range is enforced, so any Long, including a negative
     * one, is stored as given.
     */
    public void setWowDiscountRateValue(@Nullable Long wowDiscountRateValue) {
        this.wowDiscountRateValue = wowDiscountRateValue;
    }

    public void setWowMemberPrice(@Nullable TravelWowMemberPriceVO wowMemberPrice) {
        this.wowMemberPrice = wowMemberPrice;
    }
}
