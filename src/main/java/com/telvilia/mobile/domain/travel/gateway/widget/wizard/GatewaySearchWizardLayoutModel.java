/*
 * Holds the state of the gateway search wizard: guests, calendar range, keyword, display texts,
 * product type, search condition and the list sections. Most setters return this so calls can be
 * chained after create(). Objects and lists are stored and returned by reference with no copying.
 * A list obtained from a getter and then changed alters the model itself.
 */
package com.telvilia.mobile.domain.travel.gateway.widget.wizard;

import com.telvilia.mobile.domain.travel.common.model.KeywordData;
import com.telvilia.mobile.domain.travel.common.model.dto.AdultChildData;
import com.telvilia.mobile.domain.travel.common.model.dto.CalendarDate;
import com.telvilia.mobile.domain.travel.dto.gateway.TravelGatewaySearchLinkVO;
import com.telvilia.mobile.domain.travel.gateway.model.TravelGatewaySearchCondition;
import com.telvilia.mobile.domain.travel.input.vo.TravelChannelKeywordCategory;
import com.telvilia.mobile.domain.travel.model.dto.tdp.CalendarSelectSource;
import com.telvilia.mobile.domain.travel.model.enums.TravelProductType;
import com.telvilia.mobile.foundation.util.ListUtil;

import java.util.List;

public class GatewaySearchWizardLayoutModel {
    /**
     * Every field except keywordCategory, searchCondition and enabled starts non-null, so a fresh
     * model can be read without null checks on those fields.
     */
    private AdultChildData adultChildData = AdultChildData.create();
    private String query = "";
    private boolean enabled;
    private TravelChannelKeywordCategory keywordCategory;
    /**
     * The keyword starts as KeywordData built from an empty string rather than null.
     */
    private KeywordData keywordData = KeywordData.create("");
    /**
     * The date and customer texts start empty until a caller fills them in. The model never
     * derives them from calendarSource or adultChildData.
     */
    private String dateText = "";
    private String customerText = "";
    /**
     * Stays null until setSearchCondition is called, so readers of getSearchCondition must handle
     * null.
     */
    private TravelGatewaySearchCondition searchCondition;
    private TravelGatewaySearchLinkVO linkVo = new TravelGatewaySearchLinkVO();
    /**
     * The default range is built with setDayAfter(1) for the start and setDayAfter(2) for the end.
     * A new model therefore holds a range without any user input.
     */
    private CalendarSelectSource calendarSource = CalendarSelectSource.create().setStart(CalendarDate.create().setDayAfter(1)).setEnd(CalendarDate.create().setDayAfter(2));
    /**
     * Starts as TravelProductType.DEFAULT until setProductType replaces it.
     */
    private TravelProductType productType = TravelProductType.DEFAULT;
    /**
     * The list fields start as separate empty lists from ListUtil, so calling add on a fresh
     * model's list does not touch another instance.
     */
    private List suggestions = ListUtil.newArrayList();
    private List popularKeywords = ListUtil.newArrayList();
    private List recommendations = ListUtil.newArrayList();
    private List wizardItems = ListUtil.newArrayList();
    private List extraItems = ListUtil.newArrayList();

    /**
     * Static factory equal to the constructor, so chaining can start from create().
     */
    public static GatewaySearchWizardLayoutModel create() {
        return new GatewaySearchWizardLayoutModel();
    }

    /**
     * Returns void, unlike the other setters, so it cannot sit inside a setter chain.
     */
    public void setLinkVo(TravelGatewaySearchLinkVO travelGatewaySearchLinkVO) {
        this.linkVo = travelGatewaySearchLinkVO;
    }

    public AdultChildData getAdultChildData() {
        return this.adultChildData;
    }

    public CalendarSelectSource getCalendarSource() {
        return this.calendarSource;
    }

    public String getCustomerText() {
        return this.customerText;
    }

    public String getDateText() {
        return this.dateText;
    }

    public KeywordData getKeywordData() {
        return this.keywordData;
    }

    public TravelChannelKeywordCategory getKeywordCategory() {
        return this.keywordCategory;
    }

    public TravelGatewaySearchLinkVO getLinkVo() {
        return this.linkVo;
    }

    public List getPopularKeywords() {
        return this.popularKeywords;
    }

    public TravelProductType getProductType() {
        return this.productType;
    }

    public List getRecommendations() {
        return this.recommendations;
    }

    public TravelGatewaySearchCondition getSearchCondition() {
        return this.searchCondition;
    }

    public List getSuggestions() {
        return this.suggestions;
    }

    public List getWizardItems() {
        return this.wizardItems;
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    public GatewaySearchWizardLayoutModel setAdultChildData(AdultChildData adultChildData) {
        this.adultChildData = adultChildData;
        return this;
    }

    public GatewaySearchWizardLayoutModel setCalendarSource(CalendarSelectSource calendarSelectSource) {
        this.calendarSource = calendarSelectSource;
        return this;
    }

    public GatewaySearchWizardLayoutModel setCustomerText(String str) {
        this.customerText = str;
        return this;
    }

    public GatewaySearchWizardLayoutModel setDateText(String str) {
        this.dateText = str;
        return this;
    }

    public GatewaySearchWizardLayoutModel setEnabled(boolean z) {
        this.enabled = z;
        return this;
    }

    public GatewaySearchWizardLayoutModel setKeywordCategory(TravelChannelKeywordCategory travelChannelKeywordCategory) {
        this.keywordCategory = travelChannelKeywordCategory;
        return this;
    }

    public GatewaySearchWizardLayoutModel setKeywordData(KeywordData keywordData) {
        this.keywordData = keywordData;
        return this;
    }

    /**
     * The given list replaces the field as it is, and it may be null. The same applies to the
     * other list setters.
     */
    public GatewaySearchWizardLayoutModel setPopularKeywords(List list) {
        this.popularKeywords = list;
        return this;
    }

    public GatewaySearchWizardLayoutModel setProductType(TravelProductType travelProductType) {
        this.productType = travelProductType;
        return this;
    }

    public GatewaySearchWizardLayoutModel setQuery(String str) {
        this.query = str;
        return this;
    }

    public GatewaySearchWizardLayoutModel setRecommendations(List list) {
        this.recommendations = list;
        return this;
    }

    public GatewaySearchWizardLayoutModel setSearchCondition(TravelGatewaySearchCondition travelGatewaySearchCondition) {
        this.searchCondition = travelGatewaySearchCondition;
        return this;
    }

    public GatewaySearchWizardLayoutModel setSuggestions(List list) {
        this.suggestions = list;
        return this;
    }

    public GatewaySearchWizardLayoutModel setWizardItems(List list) {
        this.wizardItems = list;
        return this;
    }
}
