/*
 * Groups everything one product-detail response carries: the product page, option container, gift
 * card items, vendor item and its detail, restock alarm, price, track metadata, config and
 * miscellaneous settings, plus an invalid flag with its content. JsonProductDetailPageVO holds an
 * instance as its rData payload. Every field is a plain getter and setter pair with no defaults,
 * so any getter may return null and callers must check.
 */
package com.telvilia.mobile.domain.sdp.common.model.dto;

import com.telvilia.mobile.common.dto.product.ItemGroupVO;
import com.telvilia.mobile.common.dto.product.OptionContainerEntity;
import com.telvilia.mobile.foundation.dto.VO;

// data structure for JSON rdata
public class EnhancedPdpProductDetailPageVO implements VO {
    private ProductDetailPageVO product;
    private OptionContainerEntity optionContainer;
    /**
     * A single GiftCardItemVO, whose own getters return empty collections when its map or list is
     * null.
     */
    private GiftCardItemVO giftCardItems;
    /**
     * Uses ItemGroupVO from the shared product package, while vendorItem below uses this package's
     * VendorItemVO, so the two getters return different types.
     */
    private ItemGroupVO vendorItemDetail;
    private RestockAlarmEntity restockAlarm;
    private VendorItemVO vendorItem;

    private Miscellaneous miscellaneous; // "미분류"

    /**
     * Kept apart from invalidContent; neither setter touches the other field, so the flag and its
     * content can disagree if only one is set.
     */
    private boolean invalid;
    private InvalidContent invalidContent;
    private SdpTrackMeta trackMeta;
    /**
     * Typed as BrandPriceInfoEntity, not as the PriceInfoEntity in this package.
     */
    private BrandPriceInfoEntity price;
    private SdpConfig config;

    public ProductDetailPageVO getProduct() {
        return this.product;
    }

    public void setProduct(final ProductDetailPageVO product) {
        this.product = product;
    }

    public OptionContainerEntity getOptionContainer() {
        return this.optionContainer;
    }

    public void setOptionContainer(final OptionContainerEntity optionContainer) {
        this.optionContainer = optionContainer;
    }

    public GiftCardItemVO getGiftCardItems() {
        return this.giftCardItems;
    }

    public void setGiftCardItems(final GiftCardItemVO giftCardItems) {
        this.giftCardItems = giftCardItems;
    }

    public ItemGroupVO getVendorItemDetail() {
        return vendorItemDetail;
    }

    public void setVendorItemDetail(final ItemGroupVO vendorItemDetail) {
        this.vendorItemDetail = vendorItemDetail;
    }

    public RestockAlarmEntity getRestockAlarm() {
        return this.restockAlarm;
    }

    public void setRestockAlarm(final RestockAlarmEntity restockAlarm) {
        this.restockAlarm = restockAlarm;
    }

    public VendorItemVO getVendorItem() {
        return vendorItem;
    }

    public void setVendorItem(final VendorItemVO vendorItem) {
        this.vendorItem = vendorItem;
    }

    public Miscellaneous getMiscellaneous() {
        return this.miscellaneous;
    }

    public void setMiscellaneous(final Miscellaneous meta) {
        this.miscellaneous = meta;
    }

    public boolean isInvalid() {
        return invalid;
    }

    public void setInvalid(final boolean invalid) {
        this.invalid = invalid;
    }

    public InvalidContent getInvalidContent() {
        return invalidContent;
    }

    public void setInvalidContent(final InvalidContent invalidContent) {
        this.invalidContent = invalidContent;
    }

    public SdpTrackMeta getTrackMeta() {
        return trackMeta;
    }

    public void setTrackMeta(final SdpTrackMeta trackMeta) {
        this.trackMeta = trackMeta;
    }

    public BrandPriceInfoEntity getPrice() {
        return price;
    }

    public void setPrice(final BrandPriceInfoEntity price) {
        this.price = price;
    }

    public SdpConfig getConfig() {
        return config;
    }

    public void setConfig(final SdpConfig config) {
        this.config = config;
    }
}
