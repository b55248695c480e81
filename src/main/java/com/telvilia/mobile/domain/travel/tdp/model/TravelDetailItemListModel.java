/*
 * Describes one item list section of a travel detail page: title, subtitle, sort key, code, state
 * flags, calendar date and selection, current value, primary and secondary items, price, messages
 * and links, availability, count, cash-back summary, sticky bar type, header, log data and a
 * rental car vendor entry. The class has an implicit public no-argument constructor. Most fields
 * start with non-null defaults, while sortKey, cashBackSummary, stickyBarType and rentalCarVendor
 * start null. Most setters return this for chaining, but five return void. Setters store
 * references without checking or copying them.
 */
package com.telvilia.mobile.domain.travel.tdp.model;

import com.telvilia.mobile.domain.travel.TravelTdpStickyBarType;
import com.telvilia.mobile.domain.travel.common.model.dto.tdp.TravelCurrentValueVO;
import com.telvilia.mobile.domain.travel.common.model.dto.tdp.data.AvailabilityStatusData;
import com.telvilia.mobile.domain.travel.common.model.dto.tdp.data.TravelLogDataInfo;
import com.telvilia.mobile.domain.travel.data.listitem.TravelIlpRentalCarVendorItemListItem;
import com.telvilia.mobile.domain.travel.model.dto.tdp.CalendarSelectSource;
import com.telvilia.mobile.domain.travel.model.enums.TravelProductType;
import com.telvilia.mobile.domain.travel.tdp.model.source.TravelDetailItemListHeaderSource;
import com.telvilia.mobile.domain.travel.tdp.vo.PriceVO;
import com.telvilia.mobile.domain.travel.tdp.vo.TravelCalendarDateVO;
import com.telvilia.mobile.domain.travel.tdp.vo.TravelDetailMessageLinkVO;
import com.telvilia.mobile.domain.travel.tdp.vo.TravelWowCashBackSummaryVO;
import com.telvilia.mobile.foundation.util.ListUtil;

import java.util.List;

public class TravelDetailItemListModel {
    private String title = "";
    private String subtitle = "";
    private String sortKey;
    /**
     * enabled starts true while available and expanded start false, so a new section is enabled
     * but neither available nor expanded until the setters change that.
     */
    private boolean enabled = true;
    private boolean available;
    private boolean expanded;
    /**
     * Defaults to TravelProductType.DEFAULT rather than null, so getProductType returns a value
     * even if setProductType is never called.
     */
    private TravelProductType productType = TravelProductType.DEFAULT;
    private String code = "";
    private String footer = "";
    /**
     * Read and written through getCalendarDate and setCalendarDate; the field name differs from
     * the accessor names, so search for the accessors when tracing this value.
     */
    private TravelCalendarDateVO calendarDate2 = new TravelCalendarDateVO();
    private CalendarSelectSource calendarSelect = CalendarSelectSource.create();
    private TravelCurrentValueVO currentValue = new TravelCurrentValueVO();
    /**
     * items and secondaryItems each start as a new empty list per instance. Their setters swap in
     * the caller's list, so later changes to that list show through the getters.
     */
    private List items = ListUtil.newArrayList();
    private PriceVO price = new PriceVO();
    private List secondaryItems = ListUtil.newArrayList();
    private String message = "";
    /**
     * The two message links get separate instances, so changing one through its getter does not
     * touch the other.
     */
    private TravelDetailMessageLinkVO messageLink = new TravelDetailMessageLinkVO();
    private TravelDetailMessageLinkVO secondaryMessageLink = new TravelDetailMessageLinkVO();
    private AvailabilityStatusData availabilityStatus = AvailabilityStatusData.empty();
    /**
     * Starts at 0 and changes only through setCount; no method here ties it to the size of items.
     */
    private int count;
    /**
     * cashBackSummary, stickyBarType and rentalCarVendor have no default and read as null until
     * set.
     */
    private TravelWowCashBackSummaryVO cashBackSummary;
    private TravelTdpStickyBarType stickyBarType;
    private TravelDetailItemListHeaderSource itemListHeader = TravelDetailItemListHeaderSource.create();
    private TravelLogDataInfo logData = new TravelLogDataInfo();
    private TravelIlpRentalCarVendorItemListItem rentalCarVendor;

    /**
     * Returns void, as do setMessageLink, setItemListHeader, setSecondaryMessageLink and
     * setRentalCarVendor, so each must be called as its own statement rather than inside a setter
     * chain.
     */
    public void setCalendarSelect(CalendarSelectSource calendarSelect) {
        this.calendarSelect = calendarSelect;
    }

    public TravelDetailItemListModel setCashBackSummary(
            TravelWowCashBackSummaryVO cashBackSummary) {
        this.cashBackSummary = cashBackSummary;
        return this;
    }

    public void setMessageLink(TravelDetailMessageLinkVO messageLink) {
        this.messageLink = messageLink;
    }

    public TravelDetailItemListModel setAvailable(boolean available) {
        this.available = available;
        return this;
    }

    public TravelDetailItemListModel setCurrentValue(TravelCurrentValueVO currentValue) {
        this.currentValue = currentValue;
        return this;
    }

    public TravelDetailItemListModel setItems(List items) {
        this.items = items;
        return this;
    }

    public TravelDetailItemListModel setEnabled(boolean enabled) {
        this.enabled = enabled;
        return this;
    }

    public void setItemListHeader(
            TravelDetailItemListHeaderSource itemListHeader) {
        this.itemListHeader = itemListHeader;
    }

    public TravelDetailItemListModel setLogData(TravelLogDataInfo logData) {
        this.logData = logData;
        return this;
    }

    public void setSecondaryMessageLink(TravelDetailMessageLinkVO secondaryMessageLink) {
        this.secondaryMessageLink = secondaryMessageLink;
    }

    public TravelDetailItemListModel setExpanded(boolean expanded) {
        this.expanded = expanded;
        return this;
    }

    public TravelDetailItemListModel setCount(int count) {
        this.count = count;
        return this;
    }

    public void setRentalCarVendor(TravelIlpRentalCarVendorItemListItem rentalCarVendor) {
        this.rentalCarVendor = rentalCarVendor;
    }

    public TravelDetailItemListModel setTitle(String title) {
        this.title = title;
        return this;
    }

    public TravelDetailItemListModel setProductType(TravelProductType productType) {
        this.productType = productType;
        return this;
    }

    public TravelDetailItemListModel setPrice(PriceVO price) {
        this.price = price;
        return this;
    }

    public TravelDetailItemListModel setMessage(String message) {
        this.message = message;
        return this;
    }

    public TravelDetailItemListModel setSubtitle(String subtitle) {
        this.subtitle = subtitle;
        return this;
    }

    public TravelDetailItemListModel setAvailabilityStatus(
            AvailabilityStatusData availabilityStatus) {
        this.availabilityStatus = availabilityStatus;
        return this;
    }

    public TravelDetailItemListModel setStickyBarType(TravelTdpStickyBarType stickyBarType) {
        this.stickyBarType = stickyBarType;
        return this;
    }

    public TravelDetailItemListModel setSecondaryItems(List secondaryItems) {
        this.secondaryItems = secondaryItems;
        return this;
    }

    public TravelDetailItemListModel setFooter(String footer) {
        this.footer = footer;
        return this;
    }

    public TravelDetailItemListModel setSortKey(String sortKey) {
        this.sortKey = sortKey;
        return this;
    }

    public TravelDetailItemListModel setCode(String code) {
        this.code = code;
        return this;
    }

    /**
     * Returns the object stored in calendarDate2, which is a fresh TravelCalendarDateVO until
     * setCalendarDate replaces it.
     */
    public TravelCalendarDateVO getCalendarDate() {
        return calendarDate2;
    }

    public CalendarSelectSource getCalendarSelect() {
        return calendarSelect;
    }

    public TravelWowCashBackSummaryVO getCashBackSummary() {
        return cashBackSummary;
    }

    public TravelDetailMessageLinkVO getMessageLink() {
        return messageLink;
    }

    public TravelCurrentValueVO getCurrentValue() {
        return currentValue;
    }

    public List getItems() {
        return items;
    }

    public TravelDetailItemListHeaderSource getItemListHeader() {
        return itemListHeader;
    }

    public TravelLogDataInfo getLogData() {
        return logData;
    }

    public TravelDetailMessageLinkVO getSecondaryMessageLink() {
        return secondaryMessageLink;
    }

    public int getCount() {
        return count;
    }

    public TravelIlpRentalCarVendorItemListItem getRentalCarVendor() {
        return rentalCarVendor;
    }

    public String getTitle() {
        return title;
    }

    public TravelProductType getProductType() {
        return productType;
    }

    public PriceVO getPrice() {
        return price;
    }

    public String getMessage() {
        return message;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public AvailabilityStatusData getAvailabilityStatus() {
        return availabilityStatus;
    }

    public TravelTdpStickyBarType getStickyBarType() {
        return stickyBarType;
    }

    public List getSecondaryItems() {
        return secondaryItems;
    }

    public String getFooter() {
        return footer;
    }

    /**
     * May return null, since sortKey has no default.
     */
    public String getSortKey() {
        return sortKey;
    }

    public String getCode() {
        return code;
    }

    public boolean isAvailable() {
        return available;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isExpanded() {
        return expanded;
    }

    /**
     * Replaces the calendarDate2 reference and returns this; a null argument makes getCalendarDate
     * return null.
     */
    public TravelDetailItemListModel setCalendarDate(TravelCalendarDateVO calendarDate) {
        this.calendarDate2 = calendarDate;
        return this;
    }
}
