/*
 * Holds the state of a general item detail screen: page data, above-the-fold and image detail
 * sources, filter and room lists, display text, a bottom overlay, log data and a ready flag. The
 * constructor gives each field except logDataInfo and ready a starting value, so getters return
 * those until a caller replaces them; logDataInfo stays null and ready false until set. Most
 * setters return this for chaining, while setBottomOverlaySource and setReady return void.
 * prepareImageDetails reads roomList, so it must follow setRoomList.
 */
package com.telvilia.mobile.domain.travel.tdp.idp.model;

import com.telvilia.mobile.domain.travel.common.model.dto.tdp.data.TravelLogDataInfo;
import com.telvilia.mobile.domain.travel.tdp.idp.data.ItemDetailPageData;
import com.telvilia.mobile.domain.travel.tdp.idp.model.source.TravelItemDetailBottomOverlaySource;
import com.telvilia.mobile.domain.travel.tdp.model.source.TravelDetailAboveTheFoldSource;
import com.telvilia.mobile.domain.travel.tdp.model.source.TravelDetailPageImageDetailSource;
import com.telvilia.mobile.foundation.util.ListUtil;

import java.util.List;

public class TravelItemDetailContentsModel {
    private ItemDetailPageData pageData;
    private TravelDetailAboveTheFoldSource aboveTheFoldSource;
    private TravelDetailPageImageDetailSource imageDetailSource;

    /**
     * Raw List kept apart from roomList; setFilterList stores the caller's list itself, so later
     * changes to it show here.
     */
    private List filterList;
    private List roomList;
    private String displayText;
    private TravelItemDetailBottomOverlaySource bottomOverlaySource;

    private boolean ready;
    private TravelLogDataInfo logDataInfo;

    public TravelItemDetailContentsModel() {
        this.pageData = new ItemDetailPageData();

        displayText = "";
        roomList = ListUtil.newArrayList();
        aboveTheFoldSource = TravelDetailAboveTheFoldSource.create();
        imageDetailSource = TravelDetailPageImageDetailSource.create();
        filterList = ListUtil.newArrayList();
        bottomOverlaySource = new TravelItemDetailBottomOverlaySource();
    }

    public TravelDetailAboveTheFoldSource getAboveTheFoldSource() {
        return aboveTheFoldSource;
    }

    public TravelItemDetailBottomOverlaySource getBottomOverlaySource() {
        return bottomOverlaySource;
    }

    /**
     * Returns the stored list itself, so adding to it changes this model's state directly.
     */
    public List getFilterList() {
        return filterList;
    }

    public List getRoomList() {
        return roomList;
    }

    public ItemDetailPageData getPageData() {
        return pageData;
    }

    public TravelLogDataInfo getLogDataInfo() {
        return logDataInfo;
    }

    public String getDisplayText() {
        return displayText;
    }

    public boolean isReady() {
        return ready;
    }

    /**
     * Builds a newly created image detail source from the current roomList and stores it; a later
     * setRoomList does not reach it until this is called again.
     */
    public TravelItemDetailContentsModel prepareImageDetails() {
        setImageDetailSource(TravelDetailPageImageDetailSource.create().setImageViewDataList(getRoomList()));
        return this;
    }

    public TravelItemDetailContentsModel setAboveTheFoldSource(TravelDetailAboveTheFoldSource aboveTheFoldSource) {
        this.aboveTheFoldSource = aboveTheFoldSource;
        return this;
    }

    /**
     * Stores the reference as given, so passing null makes getBottomOverlaySource return null.
     */
    public void setBottomOverlaySource(TravelItemDetailBottomOverlaySource bottomOverlaySource) {
        this.bottomOverlaySource = bottomOverlaySource;
    }

    public TravelItemDetailContentsModel setFilterList(List filterList) {
        this.filterList = filterList;
        return this;
    }

    public TravelItemDetailContentsModel setImageDetailSource(TravelDetailPageImageDetailSource imageDetailSource) {
        this.imageDetailSource = imageDetailSource;
        return this;
    }

    public TravelItemDetailContentsModel setRoomList(List roomList) {
        this.roomList = roomList;
        return this;
    }

    public TravelItemDetailContentsModel setPageData(ItemDetailPageData pageData) {
        this.pageData = pageData;
        return this;
    }

    public TravelItemDetailContentsModel setLogDataInfo(TravelLogDataInfo logDataInfo) {
        this.logDataInfo = logDataInfo;
        return this;
    }

    public void setReady(boolean ready) {
        this.ready = ready;
    }

    public TravelItemDetailContentsModel setDisplayText(String displayText) {
        this.displayText = displayText;
        return this;
    }
}
