/*
 * Holds the state of one travel product on a detail page: product identifiers, texts, UI flags,
 * and the source objects used for its sections. newInstance() returns an empty model that callers
 * fill through setters. Many setters return this for chaining, but setInventoryType,
 * setItemListHeaderSource, setNudgingBox, setActive, setOspLink, setProductCode,
 * setRecommendationBanner and setOpen return void. buildImageDetailSource reads productType,
 * productCode, productTitle, the image list and logDataInfo at the moment it is called, so those
 * must be set first. setLogDataInfo relabels the log object it receives, and that object is then
 * passed on to the image-detail source.
 */
package com.telvilia.mobile.domain.travel.tdp.model;

import com.telvilia.mobile.common.dto.messageboxnudging.MessageBoxNudgingVO;
import com.telvilia.mobile.domain.travel.common.model.dto.tdp.TravelCurrentValueVO;
import com.telvilia.mobile.domain.travel.common.model.dto.tdp.data.TravelLogDataInfo;
import com.telvilia.mobile.domain.travel.common.model.enums.TravelInventoryType;
import com.telvilia.mobile.domain.travel.model.enums.TravelProductType;
import com.telvilia.mobile.domain.travel.tdp.banner.data.TravelRecommendationBannerVO;
import com.telvilia.mobile.domain.travel.tdp.data.TravelDetailPageMandatoryReqData;
import com.telvilia.mobile.domain.travel.tdp.model.source.TravelDetailAboveTheFoldSource;
import com.telvilia.mobile.domain.travel.tdp.model.source.TravelDetailEtcSource;
import com.telvilia.mobile.domain.travel.tdp.model.source.TravelDetailItemListHeaderSource;
import com.telvilia.mobile.domain.travel.tdp.model.source.TravelDetailPageImageDetailSource;
import com.telvilia.mobile.domain.travel.tdp.vo.TravelOspLinkVO;

import java.util.List;
import java.util.Locale;

public class TravelDetailContentsModel {
    /**
     * Null until setProductType runs; buildImageDetailSource maps null to an empty string.
     */
    private TravelProductType productType;
    private String productCode;
    private String accommodationId;
    private String sessionKey;
    private String productId;
    private String vendorItemPackageId;
    private TravelRecommendationBannerVO recommendationBanner;
    private TravelCurrentValueVO currentValue;
    private List imageList;
    private List itemList;
    private String productTitle;
    private TravelInventoryType inventoryType;
    private String tagText;
    private String priceText;
    private TravelOspLinkVO ospLink;
    private TravelDetailPageMandatoryReqData mandatoryReqData;

    private TravelDetailAboveTheFoldSource aboveTheFoldSource;
    private TravelDetailEtcSource etcSource;

    /**
     * The five flags are primitives and read false on a new instance.
     */
    private boolean ready;
    private boolean active;
    private boolean checked;
    private boolean enabled;
    private boolean open;

    private TravelDetailPageImageDetailSource pageImageDetailSource;
    private TravelDetailItemListHeaderSource itemListHeaderSource;
    private List dataList;
    private TravelLogDataInfo logDataInfo;
    private MessageBoxNudgingVO nudgingBox;

    /**
     * Private and empty, so newInstance() is the only way to get an instance and every field
     * starts null or false.
     */
    private TravelDetailContentsModel() {}

    public static TravelDetailContentsModel newInstance() {
        return new TravelDetailContentsModel();
    }

    public boolean isChecked() {
        return checked;
    }

    public boolean isOpen() {
        return open;
    }

    /**
     * Creates a new image-detail source on each call and stores it through
     * setPageImageDetailSource, replacing any earlier one. customerNotice is passed through as
     * given, null included. Fields are read at call time, so a later setImageList or
     * setProductTitle does not update the stored source until this runs again.
     */
    public TravelDetailContentsModel buildImageDetailSource(List customerNotice) {
        setPageImageDetailSource(
                TravelDetailPageImageDetailSource
                        .create()
                        .setProductType(this.productType == null ? "" : this.productType.name())
                        .setProductId(productCode)
                        .setVendorItemPackageId(productTitle)
                        .setImageViewDataList(getImageList())
                        .setCustomerNotice(customerNotice)
                        .setLogDataInfo(logDataInfo)
        );

        return this;
    }

    public TravelDetailContentsModel setAboveTheFoldSource(TravelDetailAboveTheFoldSource aboveTheFoldSource) {
        this.aboveTheFoldSource = aboveTheFoldSource;
        return this;
    }

    public TravelDetailContentsModel setEnabled(boolean enabled) {
        this.enabled = enabled;
        return this;
    }

    public TravelDetailContentsModel setCurrentValue(TravelCurrentValueVO currentValue) {
        this.currentValue = currentValue;
        return this;
    }

    public TravelDetailContentsModel setSessionKey(String sessionKey) {
        this.sessionKey = sessionKey;
        return this;
    }

    public TravelDetailContentsModel setItemList(List itemList) {
        this.itemList = itemList;
        return this;
    }

    public TravelDetailContentsModel setEtcSource(TravelDetailEtcSource etcSource) {
        this.etcSource = etcSource;
        return this;
    }

    public TravelDetailContentsModel setPageImageDetailSource(TravelDetailPageImageDetailSource pageImageDetailSource) {
        this.pageImageDetailSource = pageImageDetailSource;
        return this;
    }

    public TravelDetailContentsModel setImageList(List imageList) {
        this.imageList = imageList;
        return this;
    }

    public void setInventoryType(TravelInventoryType inventoryType) {
        this.inventoryType = inventoryType;
    }

    public TravelDetailContentsModel setAccommodationId(String accommodationId) {
        this.accommodationId = accommodationId;
        return this;
    }

    public void setItemListHeaderSource(TravelDetailItemListHeaderSource itemListHeaderSource) {
        this.itemListHeaderSource = itemListHeaderSource;
    }

    /**
     * Keeps the caller's object and, if it is non-null, sets its log label in place, so every
     * holder of that object sees the change. Null is stored without error.
     */
    public TravelDetailContentsModel setLogDataInfo(TravelLogDataInfo logDataInfo) {
        this.logDataInfo = logDataInfo;

        if(logDataInfo != null) {
            // The default locale decides the lower-casing; with Locale.US the label is "tdp".
            logDataInfo.setLogLabel("TDP".toLowerCase(Locale.getDefault()));
        }


        return this;
    }

    public void setNudgingBox(MessageBoxNudgingVO nudgingBox) {
        this.nudgingBox = nudgingBox;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    /**
     * Unlike setActive and setOpen, this returns this and can be chained.
     */
    public TravelDetailContentsModel setChecked(boolean checked) {
        this.checked = checked;
        return this;
    }

    public void setOspLink(TravelOspLinkVO ospLink) {
        this.ospLink = ospLink;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public TravelDetailContentsModel setProductType(TravelProductType productType) {
        this.productType = productType;
        return this;
    }

    public void setRecommendationBanner(TravelRecommendationBannerVO recommendationBanner) {
        this.recommendationBanner = recommendationBanner;
    }

    public TravelDetailContentsModel setProductId(String productId) {
        this.productId = productId;
        return this;
    }

    public TravelDetailContentsModel setVendorItemPackageId(String vendorItemPackageId) {
        this.vendorItemPackageId = vendorItemPackageId;
        return this;
    }

    public TravelDetailContentsModel setDataList(List dataList) {
        this.dataList = dataList;
        return this;
    }

    public void setOpen(boolean open) {
        this.open = open;
    }

    public TravelDetailContentsModel setTagText(String tagText) {
        this.tagText = tagText;
        return this;
    }

    public TravelDetailContentsModel setPriceText(String priceText) {
        this.priceText = priceText;
        return this;
    }

    public TravelDetailContentsModel setProductTitle(String productTitle) {
        this.productTitle = productTitle;
        return this;
    }

    public TravelDetailAboveTheFoldSource getAboveTheFoldSource() {
        return aboveTheFoldSource;
    }

    public TravelCurrentValueVO getCurrentValue() {
        return currentValue;
    }

    public List getItemList() {
        return itemList;
    }

    public TravelDetailEtcSource getEtcSource() {
        return etcSource;
    }

    public TravelDetailPageImageDetailSource getPageImageDetailSource() {
        return pageImageDetailSource;
    }

    /**
     * Returns the stored list itself; buildImageDetailSource passes this same reference into the
     * image-detail source.
     */
    public List getImageList() {
        return imageList;
    }

    public TravelInventoryType getInventoryType() {
        return inventoryType;
    }

    public String getAccommodationId() {
        return accommodationId;
    }

    public TravelDetailItemListHeaderSource getItemListHeaderSource() {
        return itemListHeaderSource;
    }

    public TravelLogDataInfo getLogDataInfo() {
        return logDataInfo;
    }

    public TravelDetailPageMandatoryReqData getMandatoryReqData() {
        return mandatoryReqData;
    }

    public MessageBoxNudgingVO getNudgingBox() {
        return nudgingBox;
    }

    public TravelOspLinkVO getOspLink() {
        return ospLink;
    }

    public String getProductCode() {
        return productCode;
    }

    public TravelProductType getProductType() {
        return productType;
    }

    public TravelRecommendationBannerVO getRecommendationBanner() {
        return recommendationBanner;
    }

    public String getProductId() {
        return productId;
    }

    public String getVendorItemPackageId() {
        return vendorItemPackageId;
    }

    public List getDataList() {
        return dataList;
    }

    public String getTagText() {
        return tagText;
    }

    public String getPriceText() {
        return priceText;
    }

    public String getProductTitle() {
        return productTitle;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isReady() {
        return ready;
    }

    public boolean isActive() {
        return active;
    }
}
