/*
 * Holds the state of one accommodation product on a travel detail page: its identifiers, display
 * texts, UI flags and the source objects that feed its sections. Instances come from newInstance()
 * and are filled through setters. Most setters return the same instance for chaining, but
 * setLoaded, setNudgingBox, setHotelCode and setChecked return void, so they end a chain. Two
 * methods do more than store a value: setLogDataInfo also relabels the log object it is given, and
 * refreshImageDetail rebuilds the image-detail source from productId, vendorItemPackageId and
 * imageViewDataList. For that reason refreshImageDetail should run after those three values are
 * set.
 */
package com.telvilia.mobile.domain.travel.tdp.model;

import com.telvilia.mobile.common.dto.messageboxnudging.MessageBoxNudgingVO;
import com.telvilia.mobile.domain.travel.common.model.dto.tdp.data.TravelLogDataInfo;
import com.telvilia.mobile.domain.travel.tdp.model.source.TravelDetailAboveTheFoldAccommodationSource;
import com.telvilia.mobile.domain.travel.tdp.model.source.TravelDetailEtcSource;
import com.telvilia.mobile.domain.travel.tdp.model.source.TravelDetailItemListAccommodationSource;
import com.telvilia.mobile.domain.travel.tdp.model.source.TravelDetailPageContentsAccommodationSource;
import com.telvilia.mobile.domain.travel.tdp.model.source.TravelDetailPageImageDetailSource;
import com.telvilia.mobile.domain.travel.tdp.model.source.TravelDetailPageWebViewSource;
import com.telvilia.mobile.domain.travel.tdp.vo.TravelWowCashBackSummaryVO;

import java.util.List;
import java.util.Locale;

public class TravelDetailContentsAccommodationModel {
    private String hotelCode;
    private String productId;

    private TravelDetailAboveTheFoldAccommodationSource aboveTheFoldSource;
    private TravelDetailPageContentsAccommodationSource pageContentsSource;
    private TravelDetailEtcSource etcSource;

    /**
     * sticky, expanded, checked and loaded are primitives, so each reads false on a new instance
     * until its setter runs.
     */
    private boolean sticky;
    private TravelDetailPageWebViewSource webViewSource;
    private TravelDetailPageImageDetailSource pageImageDetailSource;
    private TravelDetailItemListAccommodationSource itemListSource;
    private List imageViewDataList;
    /**
     * Starts null, and setNotices only ever replaces it with a non-null list.
     */
    private List notices;

    private String couponCode;
    private String priceText;
    private String vendorItemPackageId;
    private String checkInDate;
    private String optionName;
    private boolean expanded;

    private String ospText;

    private MessageBoxNudgingVO nudgingBox;

    private boolean checked;

    private TravelWowCashBackSummaryVO wowCashBackSummary;
    private boolean loaded;
    private String sellerName;
    private TravelLogDataInfo logDataInfo;

    /**
     * Empty and private, so no field gets a default and every getter returns null or false until
     * its setter is called.
     */
    private TravelDetailContentsAccommodationModel() {}

    public static TravelDetailContentsAccommodationModel newInstance() {
        return new TravelDetailContentsAccommodationModel();
    }

    public TravelDetailContentsAccommodationModel setSticky(boolean sticky) {
        this.sticky = sticky;
        return this;
    }

    public TravelDetailContentsAccommodationModel setEtcSource(TravelDetailEtcSource etcSource) {
        this.etcSource = etcSource;
        return this;
    }

    /**
     * Returns void, so unlike setSticky it cannot sit inside a setter chain and must be a separate
     * statement.
     */
    public void setLoaded(boolean loaded) {
        this.loaded = loaded;
    }

    public TravelDetailContentsAccommodationModel setPageImageDetailSource(TravelDetailPageImageDetailSource pageImageDetailSource) {
        this.pageImageDetailSource = pageImageDetailSource;
        return this;
    }

    public TravelDetailContentsAccommodationModel setImageViewDataList(List imageViewDataList) {
        this.imageViewDataList = imageViewDataList;
        return this;
    }

    public TravelDetailContentsAccommodationModel setOspText(String ospText) {
        this.ospText = ospText;
        return this;
    }

    public TravelDetailContentsAccommodationModel setItemListSource(TravelDetailItemListAccommodationSource itemListSource) {
        this.itemListSource = itemListSource;
        return this;
    }

    /**
     * Keeps a reference to the caller's object and, when it is not null, sets that object's log
     * label. Anyone else holding the same TravelLogDataInfo sees the new label too. Null is stored
     * without error.
     */
    public TravelDetailContentsAccommodationModel setLogDataInfo(TravelLogDataInfo logDataInfo) {
        this.logDataInfo = logDataInfo;

        if(logDataInfo != null) {
            // Lower-cases using the device's default locale, so the label follows that locale's
            // case rules; under Locale.US, for example, it becomes "tdp".
            logDataInfo.setLogLabel("TDP".toLowerCase(Locale.getDefault()));
        }

        return this;
    }

    /**
     * Null leaves the previous list in place, so after setNotices(a) and then setNotices(null),
     * getNotices() still returns a. A fresh model that only ever receives null keeps returning
     * null.
     */
    public TravelDetailContentsAccommodationModel setNotices(List notices) {
        if(notices != null) {
            this.notices = notices;
        }

        return this;
    }

    /**
     * Returns void, unlike most setters here, so it cannot be chained.
     */
    public void setNudgingBox(MessageBoxNudgingVO nudgingBox) {
        this.nudgingBox = nudgingBox;
    }

    public TravelDetailContentsAccommodationModel setExpanded(boolean expanded) {
        this.expanded = expanded;
        return this;
    }

    /**
     * Returns void, so set the hotel code outside any setter chain.
     */
    public void setHotelCode(String hotelCode) {
        this.hotelCode = hotelCode;
    }


    public TravelDetailContentsAccommodationModel setProductId(String productId) {
        this.productId = productId;
        return this;
    }


    public TravelDetailContentsAccommodationModel setCouponCode(String couponCode) {
        this.couponCode = couponCode;
        return this;
    }



    public TravelDetailContentsAccommodationModel setSellerName(String sellerName) {
        this.sellerName = sellerName;
        return this;
    }
    public TravelDetailContentsAccommodationModel setPriceText(String priceText) {
        this.priceText = priceText;
        return this;
    }


    /**
     * Returns void here, while the same-named setter in TravelDetailContentsModel returns this.
     */
    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public TravelDetailContentsAccommodationModel setCheckInDate(String checkInDate) {
        this.checkInDate = checkInDate;
        return this;
    }

    public TravelDetailContentsAccommodationModel setOptionName(String optionName) {
        this.optionName = optionName;
        return this;
    }

    public TravelDetailContentsAccommodationModel setVendorItemPackageId(String vendorItemPackageId) {
        this.vendorItemPackageId = vendorItemPackageId;
        return this;
    }

    public TravelDetailContentsAccommodationModel setWebViewSource(TravelDetailPageWebViewSource webViewSource) {
        this.webViewSource = webViewSource;
        return this;
    }

    public TravelDetailAboveTheFoldAccommodationSource getAboveTheFoldSource() {
        return aboveTheFoldSource;
    }

    public TravelDetailPageContentsAccommodationSource getPageContentsSource() {
        return pageContentsSource;
    }

    public TravelDetailEtcSource getEtcSource() {
        return etcSource;
    }

    public List getImageViewDataList() {
        return imageViewDataList;
    }

    public String getOspText() {
        return ospText;
    }

    public TravelDetailItemListAccommodationSource getItemListSource() {
        return itemListSource;
    }

    public TravelLogDataInfo getLogDataInfo() {
        return logDataInfo;
    }

    public List getNotices() {
        return notices;
    }

    public MessageBoxNudgingVO getNudgingBox() {
        return nudgingBox;
    }



    public String getHotelCode() {
        return hotelCode;
    }

    public String getProductId() {
        return productId;
    }

    public String getCouponCode() {
        return couponCode;
    }


    public String getPriceText() {
        return priceText;
    }

    public String getCheckInDate() {
        return checkInDate;
    }

    public String getOptionName() {
        return optionName;
    }

    public String getVendorItemPackageId() {
        return vendorItemPackageId;
    }

    public TravelDetailPageWebViewSource getWebViewSource() {
        return webViewSource;
    }

    public boolean isSticky() {
        return sticky;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public boolean isChecked() {
        return checked;
    }

    /**
     * Builds a new TravelDetailPageImageDetailSource from the current productId,
     * vendorItemPackageId and getImageViewDataList(), then stores it and drops any earlier source.
     * Values set after this call are not reflected until it is called again. Returns this for
     * chaining.
     */
    public TravelDetailContentsAccommodationModel refreshImageDetail() {
        setPageImageDetailSource(TravelDetailPageImageDetailSource.create()
                .setProductId(productId)
                .setVendorItemPackageId(vendorItemPackageId)
                .setImageViewDataList(getImageViewDataList()));
        return this;
    }

    public TravelDetailContentsAccommodationModel setAboveTheFoldSource(TravelDetailAboveTheFoldAccommodationSource aboveTheFoldSource) {
        this.aboveTheFoldSource = aboveTheFoldSource;
        return this;
    }

    /**
     * Stores the summary as given, with no null check.
     */
    public TravelDetailContentsAccommodationModel setWowCashBackSummary(TravelWowCashBackSummaryVO wowCashBackSummary) {
        this.wowCashBackSummary = wowCashBackSummary;
        return this;
    }

    public TravelDetailContentsAccommodationModel setPageContentsSource(TravelDetailPageContentsAccommodationSource pageContentsSource) {
        this.pageContentsSource = pageContentsSource;
        return this;
    }
}
