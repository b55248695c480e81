/*
 * Holds the default contents of a travel detail page as a mutable bag of values: the request data
 * behind the page, title, product type, content id and URL, log data, and the above-the-fold and
 * web view sources. Instances come only from create(), which returns an object whose every field
 * is null. Callers fill it through setters and read it back through getters. No setter validates
 * or copies its argument, so a getter returns exactly the reference last stored, or null when its
 * setter was never called.
 */
package com.telvilia.mobile.domain.travel.tdp.model;

import com.telvilia.mobile.domain.travel.common.model.dto.tdp.data.TravelLogDataInfo;
import com.telvilia.mobile.domain.travel.model.enums.TravelProductType;
import com.telvilia.mobile.domain.travel.tdp.data.TravelDetailPageMandatoryReqData;
import com.telvilia.mobile.domain.travel.tdp.model.source.TravelDetailDefaultAboveTheFoldSource;
import com.telvilia.mobile.domain.travel.tdp.model.source.TravelDetailDefaultPageWebViewSource;
import com.telvilia.mobile.domain.travel.tdp.model.source.TravelDetailEtcSource;

public class TravelDetailDefaultContentsModel {
    /**
     * Starts null and stays null until setMandatoryReqData is called; like every field here it has
     * no default value.
     */
    private TravelDetailPageMandatoryReqData mandatoryReqData;
    private String contentTitle;
    private TravelProductType productType;
    private String contentId;
    private String contentUrl;
    private String displayName;
    private String footer;

    private TravelDetailEtcSource etcSource;
    private TravelLogDataInfo logData;

    /**
     * The above-the-fold and web view sources are independent references; setting one never fills
     * or clears the other.
     */
    private TravelDetailDefaultAboveTheFoldSource aboveTheFoldSource;
    private TravelDetailDefaultPageWebViewSource webViewSource;

    /**
     * Private so that create() is the only way to obtain an instance from outside this class.
     */
    private TravelDetailDefaultContentsModel() {
    }

    /**
     * Returns a new empty model on each call; nothing is cached or shared between calls.
     */
    public static TravelDetailDefaultContentsModel create() {
        return new TravelDetailDefaultContentsModel();
    }

    public TravelDetailDefaultAboveTheFoldSource getAboveTheFoldSource() {
        return aboveTheFoldSource;
    }

    public TravelDetailEtcSource getEtcSource() {
        return etcSource;
    }

    public TravelLogDataInfo getLogData() {
        return logData;
    }

    public TravelDetailPageMandatoryReqData getMandatoryReqData() {
        return mandatoryReqData;
    }

    public String getContentTitle() {
        return contentTitle;
    }

    public TravelProductType getProductType() {
        return productType;
    }

    public String getContentId() {
        return contentId;
    }

    public String getContentUrl() {
        return contentUrl;
    }

    public TravelDetailDefaultPageWebViewSource getWebViewSource() {
        return webViewSource;
    }

    /**
     * Unlike most models in this package, these setters return void, so they cannot be chained and
     * each must be called as its own statement.
     */
    public void setAboveTheFoldSource(TravelDetailDefaultAboveTheFoldSource aboveTheFoldSource) {
        this.aboveTheFoldSource = aboveTheFoldSource;
    }

    public void setEtcSource(TravelDetailEtcSource etcSource) {
        this.etcSource = etcSource;
    }

    public void setLogData(TravelLogDataInfo logData) {
        this.logData = logData;
    }

    public void setMandatoryReqData(
            TravelDetailPageMandatoryReqData mandatoryReqData) {
        this.mandatoryReqData = mandatoryReqData;
    }

    public void setContentTitle(String contentTitle) {
        this.contentTitle = contentTitle;
    }

    public void setProductType(TravelProductType productType) {
        this.productType = productType;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public void setFooter(String footer) {
        this.footer = footer;
    }

    public void setContentUrl(String contentUrl) {
        this.contentUrl = contentUrl;
    }

    public void setWebViewSource(TravelDetailDefaultPageWebViewSource webViewSource) {
        this.webViewSource = webViewSource;
    }
}
