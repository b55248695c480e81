/*
 * Holds the state of the accommodation item detail screen: page data, section sources for
 * above-the-fold, images, facilities, policies and two independent bottom overlays, the room list,
 * display text, handle bar, log data, ready and sticky flags, and price objects keyed by an int.
 * The constructor gives each section source, the room list and the page data a starting object and
 * sets displayText to empty; handleBar and logDataInfo stay null until set. Getters hand out the
 * stored references, so a change made through one is seen by every other reader.
 * prepareImageDetails reads the room list, so it must run after setRoomList.
 */
package com.telvilia.mobile.domain.travel.tdp.idp.model;

import android.util.SparseArray;

import com.telvilia.mobile.domain.travel.common.model.dto.tdp.data.TravelLogDataInfo;
import com.telvilia.mobile.domain.travel.tdp.handlebar.model.TravelHandleBarVO;
import com.telvilia.mobile.domain.travel.tdp.idp.data.ItemDetailPageAccommodationData;
import com.telvilia.mobile.domain.travel.tdp.idp.model.source.TravelItemDetailAccommodationAboveTheFoldSource;
import com.telvilia.mobile.domain.travel.tdp.idp.model.source.TravelItemDetailAccommodationBottomOverlaySource;
import com.telvilia.mobile.domain.travel.tdp.idp.model.source.TravelItemDetailFacilitySource;
import com.telvilia.mobile.domain.travel.tdp.idp.model.source.TravelItemDetailPolicySource;
import com.telvilia.mobile.domain.travel.tdp.idp.vo.ItemDetailPageAccommodationPriceVO;
import com.telvilia.mobile.domain.travel.tdp.model.source.TravelDetailPageImageDetailSource;
import com.telvilia.mobile.foundation.util.ListUtil;

import java.util.List;

public class TravelItemDetailContentsAccommodationModel {
    private ItemDetailPageAccommodationData pageData;
    private TravelDetailPageImageDetailSource imageDetailSource;
    private TravelItemDetailAccommodationAboveTheFoldSource aboveTheFoldSource;
    private TravelItemDetailFacilitySource facilitySource;
    private TravelItemDetailPolicySource policySource;
    /**
     * Raw List, so no element type is enforced; prepareImageDetails passes it to the image detail
     * source as is.
     */
    private List roomList;
    private String displayText;
    private TravelHandleBarVO handleBar;
    private TravelItemDetailAccommodationBottomOverlaySource bottomOverlaySource;
    /**
     * Starts as its own instance, separate from bottomOverlaySource, so filling one overlay never
     * changes the other.
     */
    private TravelItemDetailAccommodationBottomOverlaySource altBottomOverlaySource;

    private boolean ready;
    private TravelLogDataInfo logDataInfo;
    private boolean sticky;
    /**
     * Maps the int keys given to putPriceVO to their price objects; final, so only entries change,
     * never the map itself.
     */
    private final SparseArray priceVOs;

    /**
     * Returns void, unlike the chainable setters, so it cannot end a builder chain; the reference
     * is stored as given, and null makes getPolicySource return null.
     */
    public void setPolicySource(TravelItemDetailPolicySource policySource) {
        this.policySource = policySource;
    }

    public TravelItemDetailContentsAccommodationModel() {
        priceVOs = new SparseArray<>();
        sticky = false;
        displayText = "";
        roomList = ListUtil.newArrayList();
        aboveTheFoldSource = new TravelItemDetailAccommodationAboveTheFoldSource();
        imageDetailSource = TravelDetailPageImageDetailSource.create();
        facilitySource = new TravelItemDetailFacilitySource();
        policySource = new TravelItemDetailPolicySource();
        bottomOverlaySource = new TravelItemDetailAccommodationBottomOverlaySource();
        pageData = new ItemDetailPageAccommodationData();
        altBottomOverlaySource = new TravelItemDetailAccommodationBottomOverlaySource();
    }

    public TravelItemDetailContentsAccommodationModel setDisplayText(String displayText) {
        this.displayText = displayText;
        return this;
    }

    public TravelItemDetailAccommodationAboveTheFoldSource getAboveTheFoldSource() {
        return aboveTheFoldSource;
    }

    /**
     * Looks up by the key that was passed as dataType to putPriceVO; returns null when nothing was
     * stored under it, as SparseArray.get does. The cast holds because putPriceVO only accepts
     * ItemDetailPageAccommodationPriceVO.
     */
    public ItemDetailPageAccommodationPriceVO getPriceVO(int position) {
        return (ItemDetailPageAccommodationPriceVO) priceVOs.get(position);
    }

    public TravelItemDetailAccommodationBottomOverlaySource getBottomOverlaySource() {
        return bottomOverlaySource;
    }

    public TravelItemDetailAccommodationBottomOverlaySource getAltBottomOverlaySource() {
        return altBottomOverlaySource;
    }

    public TravelItemDetailFacilitySource getFacilitySource() {
        return facilitySource;
    }

    public List getRoomList() {
        return roomList;
    }

    public ItemDetailPageAccommodationData getPageData() {
        return pageData;
    }

    public TravelHandleBarVO getHandleBar() {
        return handleBar;
    }

    public TravelLogDataInfo getLogDataInfo() {
        return logDataInfo;
    }

    public TravelItemDetailPolicySource getPolicySource() {
        return policySource;
    }

    public String getDisplayText() {
        return displayText;
    }

    public boolean isReady() {
        return ready;
    }

    public boolean isSticky() {
        return sticky;
    }

    /**
     * Replaces imageDetailSource with a newly created one built from the current roomList; after
     * setRoomList(rooms) then this call, the images come from rooms, but a later setRoomList
     * leaves the image source as it was until this is called again.
     */
    public TravelItemDetailContentsAccommodationModel prepareImageDetails() {
        setImageDetailSource(TravelDetailPageImageDetailSource.create().setImageViewDataList(getRoomList()));
        return this;
    }

    public TravelItemDetailContentsAccommodationModel setAboveTheFoldSource(TravelItemDetailAccommodationAboveTheFoldSource aboveTheFoldSource) {
        this.aboveTheFoldSource = aboveTheFoldSource;
        return this;
    }

    /**
     * A second put under the same dataType replaces the first, since SparseArray.put overwrites an
     * existing key.
     */
    public void putPriceVO(int dataType, ItemDetailPageAccommodationPriceVO priceVO) {
        priceVOs.put(dataType, priceVO);
    }

    public void setBottomOverlaySource(TravelItemDetailAccommodationBottomOverlaySource bottomOverlaySource) {
        this.bottomOverlaySource = bottomOverlaySource;
    }

    public void setAltBottomOverlaySource(TravelItemDetailAccommodationBottomOverlaySource altBottomOverlaySource) {
        this.altBottomOverlaySource = altBottomOverlaySource;
    }

    public void setFacilitySource(TravelItemDetailFacilitySource facilitySource) {
        this.facilitySource = facilitySource;
    }

    public TravelItemDetailContentsAccommodationModel setImageDetailSource(TravelDetailPageImageDetailSource imageDetailSource) {
        this.imageDetailSource = imageDetailSource;
        return this;
    }

    public TravelItemDetailContentsAccommodationModel setRoomList(List roomList) {
        this.roomList = roomList;
        return this;
    }

    public TravelItemDetailContentsAccommodationModel setPageData(ItemDetailPageAccommodationData pageData) {
        this.pageData = pageData;
        return this;
    }

    public void setHandleBar(TravelHandleBarVO handleBar) {
        this.handleBar = handleBar;
    }

    public TravelItemDetailContentsAccommodationModel setLogDataInfo(TravelLogDataInfo logDataInfo) {
        this.logDataInfo = logDataInfo;
        return this;
    }

    /**
     * False until a caller sets it; nothing in this class changes it by itself.
     */
    public void setReady(boolean ready) {
        this.ready = ready;
    }

    /**
     * Starts false from the constructor and only changes through this setter.
     */
    public void setSticky(boolean sticky) {
        this.sticky = sticky;
    }
}
