/*
 * Mutable holder for the data of one gateway page, filled through setters and read through
 * getters. Most fields start as empty strings or new objects, so their getters return non-null
 * values until a setter stores null. etcVO, searchCondition and channelKeywordCategory start as
 * null. Most setters return this for chaining, while setLogDataInfo, setAvailabilityStatus and
 * setSearchWizardContainer return void.
 */
package com.telvilia.mobile.domain.travel.gateway.model;

import com.telvilia.mobile.domain.travel.common.model.dto.tdp.data.AvailabilityStatusData;
import com.telvilia.mobile.domain.travel.common.model.dto.tdp.data.TravelLogDataInfo;
import com.telvilia.mobile.domain.travel.dto.gateway.TravelSearchWizardContainerVO;
import com.telvilia.mobile.domain.travel.gateway.vo.TravelGatewayEtcVO;
import com.telvilia.mobile.domain.travel.input.vo.TravelChannelKeywordCategory;
import com.telvilia.mobile.domain.travel.tlp.vo.TravelListNoResultMessageVO;
import com.telvilia.mobile.domain.travel.tlp.vo.TravelPaginationVO;
import com.telvilia.mobile.foundation.util.ListUtil;

import java.util.ArrayList;
import java.util.List;

public class TravelGatewayContentsModel {
    private String keyword = "";
    private String title = "";
    private String trackingId = "";
    private TravelLogDataInfo logDataInfo = new TravelLogDataInfo();
    private TravelGatewayEtcVO etcVO;
    private TravelPaginationVO pagination = new TravelPaginationVO();
    /**
     * Raw List, so the types of its elements are not checked here.
     */
    private List list = ListUtil.newArrayList();
    /**
     * Has no setter, so getNoResultMessage always returns the instance created here.
     */
    private TravelListNoResultMessageVO noResultMessage = new TravelListNoResultMessageVO();
    private TravelGatewaySearchCondition searchCondition;
    /**
     * Starts from AvailabilityStatusData.empty() rather than null.
     */
    private AvailabilityStatusData availabilityStatus = AvailabilityStatusData.empty();
    private TravelSearchWizardContainerVO searchWizardContainer = new TravelSearchWizardContainerVO();
    private TravelChannelKeywordCategory channelKeywordCategory;

    public void setLogDataInfo(final TravelLogDataInfo logDataInfo) {
        this.logDataInfo = logDataInfo;
    }

    /**
     * Replaces a null list with a new ArrayList before returning it, so the result is never null;
     * for example, after setList(null) the next call stores and returns an empty ArrayList.
     */
    public List getList() {
        if (list == null) {
            list = new ArrayList();
        }
        return list;
    }

    public TravelGatewayEtcVO getEtcVO() {
        return etcVO;
    }

    public String getTrackingId() {
        return trackingId;
    }

    public TravelLogDataInfo getLogDataInfo() {
        return logDataInfo;
    }

    public TravelListNoResultMessageVO getNoResultMessage() {
        return noResultMessage;
    }

    public TravelPaginationVO getPagination() {
        return pagination;
    }

    public TravelGatewaySearchCondition getSearchCondition() {
        return searchCondition;
    }

    public TravelSearchWizardContainerVO getSearchWizardContainer() {
        return searchWizardContainer;
    }

    public AvailabilityStatusData getAvailabilityStatus() {
        return availabilityStatus;
    }

    public void setAvailabilityStatus(final AvailabilityStatusData availabilityStatus) {
        this.availabilityStatus = availabilityStatus;
    }

    public TravelGatewayContentsModel setKeyword(final String keyword) {
        this.keyword = keyword;
        return this;
    }

    public TravelGatewayContentsModel setChannelKeywordCategory(final TravelChannelKeywordCategory channelKeywordCategory) {
        this.channelKeywordCategory = channelKeywordCategory;
        return this;
    }

    /**
     * Stores the given reference as it is, including null; getList replaces a null later.
     */
    public TravelGatewayContentsModel setList(final List list) {
        this.list = list;
        return this;
    }

    public TravelGatewayContentsModel setEtcVO(final TravelGatewayEtcVO etcVO) {
        this.etcVO = etcVO;
        return this;
    }

    public TravelGatewayContentsModel setTrackingId(final String trackingId) {
        this.trackingId = trackingId;
        return this;
    }

    public TravelGatewayContentsModel setPagination(final TravelPaginationVO pagination) {
        this.pagination = pagination;
        return this;
    }

    public TravelGatewayContentsModel setSearchCondition(final TravelGatewaySearchCondition searchCondition) {
        this.searchCondition = searchCondition;
        return this;
    }

    public void setSearchWizardContainer(final TravelSearchWizardContainerVO searchWizardContainer) {
        this.searchWizardContainer = searchWizardContainer;
    }
}
