/*
 * Holds the price fields shown for an accommodation as a mutable bean, filled by the nested
 * Converter from a PriceAccommodationVO. Instances come only from create(), so every list field
 * starts as an empty list, badgeImage starts as a fresh TravelBadgeImageVO and the other object
 * fields start null; any setter call then replaces that default with the given reference.
 * Converter.fromAccommodationVo copies each VO value across with one setter per field, and picks
 * which discount rate slot to fill based on whether the VO has a dynamic discount price. Getters
 * hand back the stored references unchanged.
 */
package com.telvilia.mobile.domain.travel.tdp.data;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.front.datamodel.common.definition.protocol.UWidgetVO;
import com.telvilia.front.datamodel.common.definition.rds.parts.TagVO;
import com.telvilia.mobile.common.dto.widget.TravelTextAttributeVO;
import com.telvilia.mobile.domain.travel.common.model.dto.Data;
import com.telvilia.mobile.domain.travel.tdp.vo.DiscountFlexBoxInfoVO;
import com.telvilia.mobile.domain.travel.tdp.vo.PriceAccommodationVO;
import com.telvilia.mobile.domain.travel.tdp.vo.TravelWowCashBackTextVO;
import com.telvilia.mobile.domain.travel.tdp.vo.TravelWowMemberPriceVO;
import com.telvilia.mobile.domain.travel.tlp.vo.TravelBackgroundTextVO;
import com.telvilia.mobile.domain.travel.tlp.vo.TravelBadgeImageVO;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.ListUtil;

import java.util.List;

public class DisplayPriceAccommodationData extends Data {
    /**
     * Each list field starts empty, so readers see an empty list rather than null until a setter
     * runs; a setter given null replaces this default with null.
     */
    private List<TravelTextAttributeVO> dynamicDiscountPrice = ListUtil.newArrayList();
    private List<TravelTextAttributeVO> dynamicDiscountRate = ListUtil.newArrayList();
    private List<TravelTextAttributeVO> originalPrice = ListUtil.newArrayList();
    private List<TravelTextAttributeVO> salePrice = ListUtil.newArrayList();
    private List<TravelTextAttributeVO> unitPrice = ListUtil.newArrayList();
    private List<TravelTextAttributeVO> discountPrice = ListUtil.newArrayList();
    private List<TravelTextAttributeVO> discountRate = ListUtil.newArrayList();
    private List<TravelTextAttributeVO> taxDescription = ListUtil.newArrayList();
    private List<TravelTextAttributeVO> descriptions = ListUtil.newArrayList();
    private List<TravelBackgroundTextVO> urgencyMessages = ListUtil.newArrayList();
    /**
     * No initializer, so this and the other object fields without one stay null until set; among
     * the non-list fields only badgeImage gets a default instance.
     */
    private TravelTextAttributeVO priceTag;
    @Nullable
    private UWidgetVO priceWidget;
    private TravelBadgeImageVO badgeImage = new TravelBadgeImageVO();
    @Nullable
    private TravelBadgeImageVO priceBadge;
    /**
     * Nested list of text-attribute lists; the converter stores the VO's value as is, so both the
     * outer and the inner structure come straight from
     * PriceAccommodationVO.getUnitPriceDescriptions.
     */
    private List<List<TravelTextAttributeVO>> unitPriceDescriptions = ListUtil.newArrayList();
    /**
     * Boxed Long, so null means no total was set; unboxing it into a long without a check would
     * throw NullPointerException.
     */
    private Long totalSalesPrice;
    private Long totalDiscountedPrice;
    @Nullable
    private Long wowDiscountRateValue;
    private TravelWowCashBackTextVO cashBackBadge;
    @Nullable
    private TravelWowMemberPriceVO wowMemberPrice;
    @Nullable
    private TravelTextAttributeVO noWowMemberPriceTag;
    @Nullable
    private List<TagVO> benefitTags;
    @Nullable
    private DiscountFlexBoxInfoVO discountFlexBoxInfo;

    /**
     * Private, so outside code builds instances through create() or the Converter.
     */
    private DisplayPriceAccommodationData() {

    }

    public static DisplayPriceAccommodationData create() {
        return new DisplayPriceAccommodationData();
    }

    /**
     * Getters return the stored reference rather than a copy, so a caller that changes a returned
     * list changes this object's state.
     */
    public TravelBadgeImageVO getBadgeImage() {
        return badgeImage;
    }

    @Nullable
    public List<TagVO> getBenefitTags() {
        return benefitTags;
    }

    public TravelWowCashBackTextVO getCashBackBadge() {
        return cashBackBadge;
    }

    public List<TravelTextAttributeVO> getDescriptions() {
        return descriptions;
    }

    @Nullable
    public DiscountFlexBoxInfoVO getDiscountFlexBoxInfo() {
        return discountFlexBoxInfo;
    }

    public List<TravelTextAttributeVO> getDiscountPrice() {
        return discountPrice;
    }

    public List<TravelTextAttributeVO> getDiscountRate() {
        return discountRate;
    }

    public List<TravelTextAttributeVO> getDynamicDiscountPrice() {
        return dynamicDiscountPrice;
    }

    public List<TravelTextAttributeVO> getDynamicDiscountRate() {
        return dynamicDiscountRate;
    }

    @Nullable
    public TravelTextAttributeVO getNoWowMemberPriceTag() {
        return noWowMemberPriceTag;
    }

    public List<TravelTextAttributeVO> getOriginalPrice() {
        return originalPrice;
    }

    @Nullable
    public TravelBadgeImageVO getPriceBadge() {
        return priceBadge;
    }

    public TravelTextAttributeVO getPriceTag() {
        return priceTag;
    }

    @Nullable
    public UWidgetVO getPriceWidget() {
        return priceWidget;
    }

    public List<TravelTextAttributeVO> getSalePrice() {
        return salePrice;
    }

    public List<TravelTextAttributeVO> getTaxDescription() {
        return taxDescription;
    }

    public Long getTotalDiscountedPrice() {
        return totalDiscountedPrice;
    }

    public Long getTotalSalesPrice() {
        return totalSalesPrice;
    }

    public List<TravelTextAttributeVO> getUnitPrice() {
        return unitPrice;
    }

    public List<List<TravelTextAttributeVO>> getUnitPriceDescriptions() {
        return unitPriceDescriptions;
    }

    public List<TravelBackgroundTextVO> getUrgencyMessages() {
        return urgencyMessages;
    }

    @Nullable
    public Long getWowDiscountRateValue() {
        return wowDiscountRateValue;
    }

    @Nullable
    public TravelWowMemberPriceVO getWowMemberPrice() {
        return wowMemberPrice;
    }

    /**
     * Returns this so calls can be chained; setters declared void, such as setBenefitTags and
     * setDynamicDiscountPrice, cannot sit in such a chain.
     */
    public DisplayPriceAccommodationData setBadgeImage(final TravelBadgeImageVO badgeImage) {
        this.badgeImage = badgeImage;
        return this;
    }

    public void setBenefitTags(@Nullable final List<TagVO> benefitTags) {
        this.benefitTags = benefitTags;
    }

    public DisplayPriceAccommodationData setCashBackBadge(final TravelWowCashBackTextVO cashBackBadge) {
        this.cashBackBadge = cashBackBadge;
        return this;
    }

    public DisplayPriceAccommodationData setDescriptions(final List<TravelTextAttributeVO> descriptions) {
        this.descriptions = descriptions;
        return this;
    }

    @Nullable
    public DisplayPriceAccommodationData setDiscountFlexBoxInfo(@Nullable final DiscountFlexBoxInfoVO discountFlexBoxInfo) {
        this.discountFlexBoxInfo = discountFlexBoxInfo;
        return this;
    }

    public DisplayPriceAccommodationData setDiscountPrice(final List<TravelTextAttributeVO> discountPrice) {
        this.discountPrice = discountPrice;
        return this;
    }

    public DisplayPriceAccommodationData setDiscountRate(final List<TravelTextAttributeVO> discountRate) {
        this.discountRate = discountRate;
        return this;
    }

    public void setDynamicDiscountPrice(final List<TravelTextAttributeVO> dynamicDiscountPrice) {
        this.dynamicDiscountPrice = dynamicDiscountPrice;
    }

    public void setDynamicDiscountRate(final List<TravelTextAttributeVO> dynamicDiscountRate) {
        this.dynamicDiscountRate = dynamicDiscountRate;
    }

    public void setNoWowMemberPriceTag(@Nullable final TravelTextAttributeVO noWowMemberPriceTag) {
        this.noWowMemberPriceTag = noWowMemberPriceTag;
    }

    public DisplayPriceAccommodationData setOriginalPrice(final List<TravelTextAttributeVO> originalPrice) {
        this.originalPrice = originalPrice;
        return this;
    }

    public void setPriceBadge(@Nullable final TravelBadgeImageVO priceBadge) {
        this.priceBadge = priceBadge;
    }

    public DisplayPriceAccommodationData setPriceTag(final TravelTextAttributeVO priceTag) {
        this.priceTag = priceTag;
        return this;
    }

    @Nullable
    public DisplayPriceAccommodationData setPriceWidget(@Nullable final UWidgetVO priceWidget) {
        this.priceWidget = priceWidget;
        return this;
    }

    public DisplayPriceAccommodationData setSalePrice(final List<TravelTextAttributeVO> salePrice) {
        this.salePrice = salePrice;
        return this;
    }

    public DisplayPriceAccommodationData setTaxDescription(final List<TravelTextAttributeVO> taxDescription) {
        this.taxDescription = taxDescription;
        return this;
    }

    public DisplayPriceAccommodationData setTotalDiscountedPrice(final Long totalDiscountedPrice) {
        this.totalDiscountedPrice = totalDiscountedPrice;
        return this;
    }

    public DisplayPriceAccommodationData setTotalSalesPrice(final Long totalSalesPrice) {
        this.totalSalesPrice = totalSalesPrice;
        return this;
    }

    public DisplayPriceAccommodationData setUnitPrice(final List<TravelTextAttributeVO> unitPrice) {
        this.unitPrice = unitPrice;
        return this;
    }

    public DisplayPriceAccommodationData setUnitPriceDescriptions(final List<List<TravelTextAttributeVO>> unitPriceDescriptions) {
        this.unitPriceDescriptions = unitPriceDescriptions;
        return this;
    }

    public DisplayPriceAccommodationData setUrgencyMessages(final List<TravelBackgroundTextVO> urgencyMessages) {
        this.urgencyMessages = urgencyMessages;
        return this;
    }

    @NonNull
    public DisplayPriceAccommodationData setWowDiscountRateValue(@Nullable final Long wowDiscountRateValue) {
        this.wowDiscountRateValue = wowDiscountRateValue;
        return this;
    }

    @NonNull
    public DisplayPriceAccommodationData setWowMemberPrice(@Nullable final TravelWowMemberPriceVO wowMemberPrice) {
        this.wowMemberPrice = wowMemberPrice;
        return this;
    }

    /**
     * Static-only helper that maps a PriceAccommodationVO into this display model and keeps no
     * state of its own.
     */
    public static class Converter {

        /**
         * Returns a new instance on every call and never null; a null VO yields one holding only
         * the create() defaults: empty lists, a fresh badge image and null elsewhere.
         */
        public static DisplayPriceAccommodationData fromAccommodationVo(final PriceAccommodationVO priceAccommodationVO) {
            DisplayPriceAccommodationData instance = DisplayPriceAccommodationData.create();

            if (priceAccommodationVO != null) {
                // Each copied value replaces the field default as is, so whatever the VO getter
                // returns, including null or an empty list, becomes the stored value.
                instance.setDynamicDiscountPrice(priceAccommodationVO.getDynamicDiscountPrice());
                instance.setOriginalPrice(priceAccommodationVO.getOriginalPrice());
                instance.setSalePrice(priceAccommodationVO.getSalePrice());
                instance.setUnitPrice(priceAccommodationVO.getUnitPrice());
                instance.setDiscountPrice(priceAccommodationVO.getDiscountPrice());
                // Only one of the two rate slots is filled from the VO, and the other keeps its
                // empty default. With a dynamic discount price present, the rate goes to
                // dynamicDiscountRate, otherwise to discountRate. Example: dynamic price [p],
                // dynamic rate [], discount rate [r] gives dynamicDiscountRate [r] and
                // discountRate []; dynamic price [], discount rate [r] gives discountRate [r] and
                // dynamicDiscountRate [].
                if (CollectionUtil.isNotEmpty(priceAccommodationVO.getDynamicDiscountPrice())) {
                    if (CollectionUtil.isNotEmpty(priceAccommodationVO.getDynamicDiscountRate())) {
                        instance.setDynamicDiscountRate(priceAccommodationVO.getDynamicDiscountRate());
                    } else {
                        // Falls back to the plain discount rate, so dynamicDiscountRate still
                        // holds a rate when the VO sends a dynamic price but an empty dynamic
                        // rate.
                        instance.setDynamicDiscountRate(priceAccommodationVO.getDiscountRate());
                    }
                } else {
                    // Reached when the dynamic discount price is empty; the VO's dynamic rate is
                    // then ignored even if it has entries.
                    instance.setDiscountRate(priceAccommodationVO.getDiscountRate());
                }
                instance.setPriceTag(priceAccommodationVO.getPriceTag());
                instance.setNoWowMemberPriceTag(priceAccommodationVO.getNoWowMemberPriceTag());
                // The VO getters getTaxDescriptions and getBadge feed the differently named fields
                // taxDescription and badgeImage.
                instance.setTaxDescription(priceAccommodationVO.getTaxDescriptions());
                instance.setDescriptions(priceAccommodationVO.getDescriptions());
                instance.setUrgencyMessages(priceAccommodationVO.getUrgencyMessages());
                // Overwrites the default TravelBadgeImageVO from create(), so a null from getBadge
                // leaves badgeImage null even though the field started non-null.
                instance.setBadgeImage(priceAccommodationVO.getBadge());
                instance.setPriceBadge(priceAccommodationVO.getPriceBadge());
                instance.setUnitPriceDescriptions(priceAccommodationVO.getUnitPriceDescriptions());
                // Both totals are copied as boxed Longs with no check; the converter does no
                // arithmetic between the sale total and the discounted total.
                instance.setTotalSalesPrice(priceAccommodationVO.getTotalSalesPrice());
                instance.setTotalDiscountedPrice(priceAccommodationVO.getTotalDiscountedPrice());
                // wowDiscountRateValue, wowMemberPrice, benefitTags, discountFlexBoxInfo and
                // priceWidget are @Nullable fields, so a null from the VO is an expected stored
                // value for them.
                instance.setWowDiscountRateValue(priceAccommodationVO.getWowDiscountRateValue());
                instance.setCashBackBadge(priceAccommodationVO.getCashBackBadge());
                instance.setWowMemberPrice(priceAccommodationVO.getWowMemberPrice());
                instance.setBenefitTags(priceAccommodationVO.getBenefitTags());
                instance.setDiscountFlexBoxInfo(priceAccommodationVO.getDiscountFlexBoxInfo());
                instance.setPriceWidget(priceAccommodationVO.getPriceWidget());
            }
            return instance;
        }
    }
}
