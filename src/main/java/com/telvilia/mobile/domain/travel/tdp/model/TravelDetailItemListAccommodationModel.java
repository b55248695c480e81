/*
 * Carries the state of one accommodation item list on a travel detail page: stay dates, rate and
 * room, sold-out and selection flags, guest texts, price, calendar selection, availability and log
 * data. Instances come from create(). Most fields start with a non-null default (empty strings,
 * fresh value objects or factory results), so a freshly created model can be read without null
 * checks; productCode, closedSaleLink and reservationRequest start null. Most setters return this
 * for chaining, but setItemList and setReservationRequest return void. No setter checks or copies
 * its argument.
 */
package com.telvilia.mobile.domain.travel.tdp.model;

import com.telvilia.mobile.domain.travel.common.model.dto.AdultChildData;
import com.telvilia.mobile.domain.travel.common.model.dto.tdp.TravelCurrentValueAccommodationVO;
import com.telvilia.mobile.domain.travel.common.model.dto.tdp.data.AvailabilityStatusData;
import com.telvilia.mobile.domain.travel.common.model.dto.tdp.data.TravelLogDataInfo;
import com.telvilia.mobile.domain.travel.model.dto.tdp.CalendarSelectSource;
import com.telvilia.mobile.domain.travel.tdp.idp.data.ItemReservationRequestData;
import com.telvilia.mobile.domain.travel.tdp.model.source.TravelDetailItemListHeaderSource;
import com.telvilia.mobile.domain.travel.tdp.vo.PriceAccommodationVO;
import com.telvilia.mobile.domain.travel.tdp.vo.TravelDetailClosedSaleLinkAccommodationVO;
import com.telvilia.mobile.foundation.util.ListUtil;

import java.util.List;

public class TravelDetailItemListAccommodationModel {
    /**
     * Defaults to true, so a model counts as visible unless setVisible(false) is called; soldOut
     * and selected default to false.
     */
    private boolean visible = true;
    /**
     * The empty-string defaults mean these getters return "" rather than null until a setter
     * stores something else, which may itself be null.
     */
    private String startDate = "";
    private String endDate = "";
    private String rateCode = "";
    private String roomName = "";
    private boolean soldOut;
    /**
     * Unlike the other string fields, this one has no default and reads as null until
     * setProductCode is called.
     */
    private String productCode;
    private boolean selected;
    /**
     * Each instance gets its own value objects here, so two models never share these defaults; a
     * setter replaces the reference rather than copying into the existing object.
     */
    private TravelCurrentValueAccommodationVO currentValue = new TravelCurrentValueAccommodationVO();
    private CalendarSelectSource calendarSelect = CalendarSelectSource.create();
    /**
     * A new list from ListUtil for each instance; setItemList swaps in the caller's list reference
     * instead of copying its elements.
     */
    private List itemList = ListUtil.newArrayList();
    /**
     * Null until setClosedSaleLink is called, so getClosedSaleLink may return null.
     */
    private TravelDetailClosedSaleLinkAccommodationVO closedSaleLink;
    private ItemReservationRequestData reservationRequest;
    private PriceAccommodationVO price = new PriceAccommodationVO();
    private String personText = "";
    private String childText = "";
    private String infantText = "";
    private String message = "";
    private AdultChildData adultChild = AdultChildData.create();
    private TravelLogDataInfo logData = new TravelLogDataInfo();
    private TravelDetailItemListHeaderSource itemListHeader = TravelDetailItemListHeaderSource.create();
    private AvailabilityStatusData availabilityStatus = AvailabilityStatusData.empty();

    /**
     * Private so that create() is the only entry point from outside this class.
     */
    private TravelDetailItemListAccommodationModel() {
    }

    public static TravelDetailItemListAccommodationModel create() {
        return new TravelDetailItemListAccommodationModel();
    }

    /**
     * Stores the reference as given. Passing null replaces the non-null default, and getAdultChild
     * then returns null.
     */
    public TravelDetailItemListAccommodationModel setAdultChild(AdultChildData adultChild) {
        this.adultChild = adultChild;
        return this;
    }

    public TravelDetailItemListAccommodationModel setCalendarSelect(
            CalendarSelectSource calendarSelect) {
        this.calendarSelect = calendarSelect;
        return this;
    }

    public TravelDetailItemListAccommodationModel setClosedSaleLink(
            TravelDetailClosedSaleLinkAccommodationVO closedSaleLink) {
        this.closedSaleLink = closedSaleLink;
        return this;
    }

    public TravelDetailItemListAccommodationModel setSoldOut(boolean soldOut) {
        this.soldOut = soldOut;
        return this;
    }

    public TravelDetailItemListAccommodationModel setCurrentValue(
            TravelCurrentValueAccommodationVO currentValue) {
        this.currentValue = currentValue;
        return this;
    }

    public TravelDetailItemListAccommodationModel setVisible(boolean visible) {
        this.visible = visible;
        return this;
    }

    public TravelDetailItemListAccommodationModel setChildText(String childText) {
        this.childText = childText;
        return this;
    }

    public TravelDetailItemListAccommodationModel setPersonText(String personText) {
        this.personText = personText;
        return this;
    }

    public TravelDetailItemListAccommodationModel setItemListHeader(
            TravelDetailItemListHeaderSource itemListHeader) {
        this.itemListHeader = itemListHeader;
        return this;
    }

    public TravelDetailItemListAccommodationModel setLogData(TravelLogDataInfo logData) {
        this.logData = logData;
        return this;
    }

    /**
     * Returns void, so it cannot sit in the middle of a setter chain. Call it as a separate
     * statement, for example: model = create().setRoomName(r).setRateCode(c);
     * model.setItemList(list);
     */
    public void setItemList(List itemList) {
        this.itemList = itemList;
    }

    public TravelDetailItemListAccommodationModel setSelected(boolean selected) {
        this.selected = selected;
        return this;
    }

    /**
     * Also returns void; getReservationRequest returns null until this is called.
     */
    public void setReservationRequest(ItemReservationRequestData reservationRequest) {
        this.reservationRequest = reservationRequest;
    }

    public TravelDetailItemListAccommodationModel setEndDate(String endDate) {
        this.endDate = endDate;
        return this;
    }

    public TravelDetailItemListAccommodationModel setStartDate(String startDate) {
        this.startDate = startDate;
        return this;
    }

    public TravelDetailItemListAccommodationModel setPrice(PriceAccommodationVO price) {
        this.price = price;
        return this;
    }

    public TravelDetailItemListAccommodationModel setProductCode(String productCode) {
        this.productCode = productCode;
        return this;
    }

    public TravelDetailItemListAccommodationModel setInfantText(String infantText) {
        this.infantText = infantText;
        return this;
    }

    /**
     * Replaces the AvailabilityStatusData.empty() default; a null argument makes
     * getAvailabilityStatus return null.
     */
    public TravelDetailItemListAccommodationModel setAvailabilityStatus(
            AvailabilityStatusData availabilityStatus) {
        this.availabilityStatus = availabilityStatus;
        return this;
    }

    public TravelDetailItemListAccommodationModel setRoomName(String roomName) {
        this.roomName = roomName;
        return this;
    }

    public TravelDetailItemListAccommodationModel setMessage(String message) {
        this.message = message;
        return this;
    }

    public TravelDetailItemListAccommodationModel setRateCode(String rateCode) {
        this.rateCode = rateCode;
        return this;
    }

    public AdultChildData getAdultChild() {
        return adultChild;
    }

    public CalendarSelectSource getCalendarSelect() {
        return calendarSelect;
    }

    public TravelDetailClosedSaleLinkAccommodationVO getClosedSaleLink() {
        return closedSaleLink;
    }

    public TravelCurrentValueAccommodationVO getCurrentValue() {
        return currentValue;
    }

    public String getChildText() {
        return childText;
    }

    public String getPersonText() {
        return personText;
    }

    public TravelDetailItemListHeaderSource getItemListHeader() {
        return itemListHeader;
    }

    public TravelLogDataInfo getLogData() {
        return logData;
    }

    public ItemReservationRequestData getReservationRequest() {
        return reservationRequest;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getProductCode() {
        return productCode;
    }

    public String getInfantText() {
        return infantText;
    }

    public AvailabilityStatusData getAvailabilityStatus() {
        return availabilityStatus;
    }

    public String getRoomName() {
        return roomName;
    }

    public String getRateCode() {
        return rateCode;
    }

    /**
     * soldOut, visible and selected are independent flags; no method here derives one from
     * another.
     */
    public boolean isSoldOut() {
        return soldOut;
    }

    public boolean isVisible() {
        return visible;
    }

    public boolean isSelected() {
        return selected;
    }
}
