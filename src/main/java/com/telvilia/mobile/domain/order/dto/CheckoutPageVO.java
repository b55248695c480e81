/*
 * Holds the data of one checkout page: section data and positions, a redirect URL, the checkout
 * id, store data, tracking events, extra data, API info, popup data and verification results. Most
 * fields sit behind getters and setters, while subPageData, verifyFailedSections, scrollTo,
 * isVerification and popupData are public. The class is Serializable, so writing it succeeds only
 * if every referenced object, including each value in extraData, is serializable too.
 */
package com.telvilia.mobile.domain.order.dto;

import androidx.annotation.Nullable;

import com.telvilia.mobile.common.logger.fluent.newlog.EventModel;
import com.telvilia.mobile.domain.order.dto.subpage.PageDataVO;
import com.telvilia.mobile.domain.order.dto.subpage.SubPageData;
import com.telvilia.mobile.foundation.dto.VO;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

public class CheckoutPageVO implements VO, Serializable {
    private ApiInfo apiInfo;
    private String checkoutId;
    private HashMap<String, Object> extraData;

    /**
     * Nullable. getSimplifiedPayBoxData checks it before reading, so callers get null rather than
     * an exception when it is missing.
     */
    @Nullable
    public SubPageData subPageData;

    public List<String> verifyFailedSections;

    public String scrollTo;

    /**
     * Private and false by default, unlike the public isVerification; it is changed through
     * setIncrement.
     */
    private boolean isIncrement = false;
    public boolean isVerification = false;
    public CheckoutPopupData popupData;
    private List<String> position;
    private String redirectUrl;
    private List<SectionData> sectionData;
    private OrederRequestData store;
    private List<EventModel> tracking;

    public ApiInfo getApiInfo() {
        return this.apiInfo;
    }

    public String getCheckoutId() {
        return this.checkoutId;
    }

    public HashMap<String, Object> getExtraData() {
        return this.extraData;
    }

    public List<String> getPosition() {
        return this.position;
    }

    public String getRedirectUrl() {
        return this.redirectUrl;
    }

    public List<SectionData> getSectionData() {
        return this.sectionData;
    }

    /**
     * Reads the field once into a local variable. Returns null when there is no sub-page data, and
     * otherwise the result of SubPageData.getSimplifiedPayBox.
     */
    @Nullable
    public PageDataVO getSimplifiedPayBoxData() {
        SubPageData subPageData = this.subPageData;
        if (subPageData == null) {
            return null;
        }
        return subPageData.getSimplifiedPayBox();
    }

    public OrederRequestData getStore() {
        return this.store;
    }

    public List<EventModel> getTracking() {
        return this.tracking;
    }

    public boolean isIncrement() {
        return this.isIncrement;
    }

    public void setApiInfo(ApiInfo apiInfo) {
        this.apiInfo = apiInfo;
    }

    public void setCheckoutId(String checkoutId) {
        this.checkoutId = checkoutId;
    }

    public void setExtraData(HashMap<String, Object> extraData) {
        this.extraData = extraData;
    }

    public void setIncrement(boolean isIncrement) {
        this.isIncrement = isIncrement;
    }

    public void setPosition(List<String> position) {
        this.position = position;
    }

    public void setRedirectUrl(String redirectUrl) {
        this.redirectUrl = redirectUrl;
    }

    public void setSectionData(List<SectionData> sectionData) {
        this.sectionData = sectionData;
    }

    public void setStore(OrederRequestData store) {
        this.store = store;
    }

    public void setTracking(List<EventModel> tracking) {
        this.tracking = tracking;
    }
}
