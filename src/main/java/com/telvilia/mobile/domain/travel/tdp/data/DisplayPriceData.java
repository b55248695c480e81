/*
 * Holds the price fields of a PriceVO as a mutable bean, filled by the nested Converter. create()
 * is the only way in, so list fields start empty, badgeImage starts as a fresh TravelBadgeImageVO
 * and the other object fields start null. Unlike the accommodation converter, fromPriceVo copies
 * every field one to one with no branching, and it also carries a discountedSalePrice list.
 * Getters and setters pass the stored references through without copying.
 */
package com.telvilia.mobile.domain.travel.tdp.data;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.front.datamodel.common.definition.protocol.UWidgetVO;
import com.telvilia.mobile.common.dto.widget.TravelTextAttributeVO;
import com.telvilia.mobile.domain.travel.common.model.dto.Data;
import com.telvilia.mobile.domain.travel.tdp.vo.DiscountFlexBoxInfoVO;
import com.telvilia.mobile.domain.travel.tdp.vo.PriceVO;
import com.telvilia.mobile.domain.travel.tdp.vo.TravelWowCashBackTextVO;
import com.telvilia.mobile.domain.travel.tdp.vo.TravelWowMemberPriceVO;
import com.telvilia.mobile.domain.travel.tlp.vo.TravelBackgroundTextVO;
import com.telvilia.mobile.domain.travel.tlp.vo.TravelBadgeImageVO;
import com.telvilia.mobile.foundation.util.ListUtil;

import java.util.List;

public class DisplayPriceData extends Data {
    /**
     * Each list starts empty so readers get an empty list rather than null until set; passing null
     * to a setter replaces the default with null.
     */
    private List<TravelTextAttributeVO> dynamicDiscountPrice = ListUtil.newArrayList();
    private List<TravelTextAttributeVO> dynamicDiscountRate = ListUtil.newArrayList();
    private List<TravelTextAttributeVO> originalPrice = ListUtil.newArrayList();
    private List<TravelTextAttributeVO> salePrice = ListUtil.newArrayList();
    private List<TravelTextAttributeVO> unitPrice = ListUtil.newArrayList();
    private List<TravelTextAttributeVO> discountPrice = ListUtil.newArrayList();
    /**
     * Field specific to this class, not held by DisplayPriceAccommodationData; filled from
     * PriceVO.getDiscountedSalePrice.
     */
    private List<TravelTextAttributeVO> discountedSalePrice = ListUtil.newArrayList();
    private List<TravelTextAttributeVO> discountRate = ListUtil.newArrayList();
    private List<TravelTextAttributeVO> taxDescription = ListUtil.newArrayList();
    private List<TravelTextAttributeVO> descriptions = ListUtil.newArrayList();
    private List<TravelBackgroundTextVO> urgencyMessages = ListUtil.newArrayList();
    /**
     * No initializer, so this and the other object fields without one stay null until a setter or
     * the converter assigns them.
     */
    private TravelTextAttributeVO priceTag;
    @Nullable
    private UWidgetVO priceWidget;
    /**
     * The only non-list field with a default instance, though the converter overwrites it with
     * whatever getBadge returns, null included.
     */
    private TravelBadgeImageVO badgeImage = new TravelBadgeImageVO();
    private TravelWowCashBackTextVO cashBackBadge;
    @Nullable
    private TravelWowMemberPriceVO wowMemberPrice;
    @Nullable
    private TravelTextAttributeVO noWowMemberPriceTag;
    @Nullable
    private TravelBadgeImageVO priceBadge;
    @Nullable
    private DiscountFlexBoxInfoVO discountFlexBoxInfo;

    /**
     * Private, so instances come only from create() or the Converter.
     */
    private DisplayPriceData() {

    }

    public static DisplayPriceData create() {
        return new DisplayPriceData();
    }

    /**
     * Getters hand out the stored reference, so changing a returned list also changes this object.
     */
    public TravelBadgeImageVO getBadgeImage() {
        return badgeImage;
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

    public List<TravelTextAttributeVO> getDiscountedSalePrice() {
        return discountedSalePrice;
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

    public List<TravelTextAttributeVO> getUnitPrice() {
        return unitPrice;
    }

    public List<TravelBackgroundTextVO> getUrgencyMessages() {
        return urgencyMessages;
    }

    @Nullable
    public TravelWowMemberPriceVO getWowMemberPrice() {
        return wowMemberPrice;
    }

    /**
     * Returns this for chaining; the void setters cannot be chained and must be called as separate
     * statements.
     */
    public DisplayPriceData setBadgeImage(final TravelBadgeImageVO badgeImage) {
        this.badgeImage = badgeImage;
        return this;
    }

    public DisplayPriceData setCashBackBadge(final TravelWowCashBackTextVO cashBackBadge) {
        this.cashBackBadge = cashBackBadge;
        return this;
    }

    public DisplayPriceData setDescriptions(final List<TravelTextAttributeVO> descriptions) {
        this.descriptions = descriptions;
        return this;
    }

    /**
     * Void here but chaining in DisplayPriceAccommodationData, and the same holds for
     * setPriceWidget; setNoWowMemberPriceTag and setPriceBadge go the other way, returning this
     * here but void there.
     */
    public void setDiscountFlexBoxInfo(@Nullable final DiscountFlexBoxInfoVO discountFlexBoxInfo) {
        this.discountFlexBoxInfo = discountFlexBoxInfo;
    }

    public DisplayPriceData setDiscountPrice(final List<TravelTextAttributeVO> discountPrice) {
        this.discountPrice = discountPrice;
        return this;
    }

    public DisplayPriceData setDiscountRate(final List<TravelTextAttributeVO> discountRate) {
        this.discountRate = discountRate;
        return this;
    }

    public void setDiscountedSalePrice(final List<TravelTextAttributeVO> discountedSalePrice) {
        this.discountedSalePrice = discountedSalePrice;
    }

    public void setDynamicDiscountPrice(final List<TravelTextAttributeVO> dynamicDiscountPrice) {
        this.dynamicDiscountPrice = dynamicDiscountPrice;
    }

    public void setDynamicDiscountRate(final List<TravelTextAttributeVO> dynamicDiscountRate) {
        this.dynamicDiscountRate = dynamicDiscountRate;
    }

    @NonNull
    public DisplayPriceData setNoWowMemberPriceTag(@Nullable final TravelTextAttributeVO noWowMemberPriceTag) {
        this.noWowMemberPriceTag = noWowMemberPriceTag;
        return this;
    }

    public DisplayPriceData setOriginalPrice(final List<TravelTextAttributeVO> originalPrice) {
        this.originalPrice = originalPrice;
        return this;
    }

    @NonNull
    public DisplayPriceData setPriceBadge(@Nullable final TravelBadgeImageVO priceBadge) {
        this.priceBadge = priceBadge;
        return this;
    }

    public DisplayPriceData setPriceTag(final TravelTextAttributeVO priceTag) {
        this.priceTag = priceTag;
        return this;
    }

    public void setPriceWidget(@Nullable final UWidgetVO priceWidget) {
        this.priceWidget = priceWidget;
    }

    public DisplayPriceData setSalePrice(final List<TravelTextAttributeVO> salePrice) {
        this.salePrice = salePrice;
        return this;
    }

    public DisplayPriceData setTaxDescription(final List<TravelTextAttributeVO> taxDescription) {
        this.taxDescription = taxDescription;
        return this;
    }

    public DisplayPriceData setUnitPrice(final List<TravelTextAttributeVO> unitPrice) {
        this.unitPrice = unitPrice;
        return this;
    }

    public DisplayPriceData setUrgencyMessages(final List<TravelBackgroundTextVO> urgencyMessages) {
        this.urgencyMessages = urgencyMessages;
        return this;
    }

    @NonNull
    public DisplayPriceData setWowMemberPrice(@Nullable final TravelWowMemberPriceVO wowMemberPrice) {
        this.wowMemberPrice = wowMemberPrice;
        return this;
    }

    /**
     * Static-only helper mapping a PriceVO into this display model, with no state of its own.
     */
    public static class Converter {

        /**
         * Returns a new instance on every call and never null; a null VO yields one holding only
         * the create() defaults.
         */
        public static DisplayPriceData fromPriceVo(final PriceVO priceVO) {
            DisplayPriceData instance = DisplayPriceData.create();

            if (priceVO != null) {
                // Every copied value replaces the field default as is, so the VO's null or empty
                // results become the stored values.
                instance.setDynamicDiscountPrice(priceVO.getDynamicDiscountPrice());
                instance.setOriginalPrice(priceVO.getOriginalPrice());
                instance.setSalePrice(priceVO.getSalePrice());
                instance.setUnitPrice(priceVO.getUnitPrice());
                instance.setDiscountPrice(priceVO.getDiscountPrice());
                // Both rates are copied side by side, without the fallback in
                // DisplayPriceAccommodationData.Converter. Example: a PriceVO with dynamic price
                // [p], an empty dynamic rate and discount rate [r] yields a dynamicDiscountRate
                // holding the VO's empty list and a discountRate of [r].
                instance.setDynamicDiscountRate(priceVO.getDynamicDiscountRate());
                instance.setDiscountRate(priceVO.getDiscountRate());
                instance.setDiscountedSalePrice(priceVO.getDiscountedSalePrice());
                instance.setPriceTag(priceVO.getPriceTag());
                instance.setTaxDescription(priceVO.getTaxDescriptions());
                instance.setDescriptions(priceVO.getDescriptions());
                instance.setUrgencyMessages(priceVO.getUrgencyMessages());
                instance.setBadgeImage(priceVO.getBadge());
                instance.setCashBackBadge(priceVO.getCashBackBadge());
                // wowMemberPrice, noWowMemberPriceTag, priceBadge, discountFlexBoxInfo and
                // priceWidget are @Nullable fields, so null from the VO is an expected stored
                // value.
                instance.setWowMemberPrice(priceVO.getWowMemberPrice());
                instance.setNoWowMemberPriceTag(priceVO.getNoWowMemberPriceTag());
                instance.setPriceBadge(priceVO.getPriceBadge());
                instance.setDiscountFlexBoxInfo(priceVO.getDiscountFlexBoxInfo());
                instance.setPriceWidget(priceVO.getPriceWidget());
            }
            return instance;
        }
    }
}
