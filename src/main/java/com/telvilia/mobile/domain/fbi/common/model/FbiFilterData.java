/*
 * Mutable state for the list's filter bar and the controls around it. It keeps the filter items
 * and options, the sort and filter labels, the chosen FilterType, the flags for OOS removal and
 * the delivery and stock filters, edit mode, the search box and keyword, and the click listeners
 * the views call back. Callers fill it through the setters and setFilters, and the UI reads it
 * through the getters. Some getters create a default on first read, so getItems and getHeaderTitle
 * never return null.
 */
package com.telvilia.mobile.domain.fbi.common.model;

import android.view.View;

import androidx.annotation.NonNull;

import com.telvilia.front.datamodel.common.definition.rds.dynamiclayout.FlexBoxVO;
import com.telvilia.mobile.common.dto.search.SearchBoxVO;
import com.telvilia.mobile.common.dto.widget.MessageBoxVO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FbiFilterData {

    /**
     * Each constant carries a fixed event name string read through getEventName(); NONE is the
     * default of filterType and carries an empty one.
     */
    public enum FilterType {
        NONE(""),
        OOS("fbi_list_stock"),
        DELIVERY("fbi_list_rocket"),
        DATA_RANGE("fbi_list_date_range"),
        PRICE_DROP("fbi_list_price_drop");

        @NonNull
        private String eventName;

        FilterType(@NonNull String eventName) {
            this.eventName = eventName;
        }

        @NonNull
        public String getEventName() {
            return eventName;
        }
    }

    private List items;

    /**
     * Starts as an empty list, but setOptions stores whatever it is given, null included, so
     * getOptions can return null after that call.
     */
    private List options = new ArrayList<>();

    /**
     * Stays null until setFilters supplies it, because setFilters is the only method that writes
     * it.
     */
    private List filterOptions;

    private String pageName;
    private String feedId;

    private boolean selected;

    private boolean visible;

    private String searchKeyword;
    private boolean loadingMore;
    private boolean removeOos;
    private boolean oosEnabled;
    private String headerTitle;

    private String sortOption;
    private String filterTitle;
    /**
     * Defaults to NONE, so getFilterType returns a constant before any filter is chosen, unless
     * setFilterType is later called with null.
     */
    private FilterType filterType = FilterType.NONE;
    private MessageBoxVO messageBox;
    private android.view.View.OnClickListener onFilterClickListener;

    private List selectedItems;
    private FbiEditModeVO editMode;
    private android.view.View.OnClickListener onSortClickListener;
    private FlexBoxVO flexBox;
    private Map extraParameters;
    private boolean filtered;
    private Boolean rocketFresh;
    private boolean removeOosItem;

    private boolean showProductOnly;

    private boolean stockFilter;

    private boolean deliveryFilter;
    private SearchBoxVO searchBox;

    /**
     * Created only by putParam, so getParams returns null until the first put.
     */
    private Map<String, String> params;

    public void setSelectedState(boolean selected) {
        this.selected = selected;
    }

    public boolean isSelected() {
        return selected;
    }

    public List getItems() {
        // Creates and stores an empty list on first read, so items a caller adds to the returned
        // list are still there on later calls. If setFilters later sets the list to null, the next
        // read creates a fresh empty list.
        if(items == null) {
            items = new ArrayList<>();
        }
        return items;
    }

    public void setPageName(String pageName) {
        this.pageName = pageName;
    }

    public String getPageName() {
        return pageName;
    }

    public void setOptions(List options) {
        this.options = options;
    }

    public List getOptions() {
        return options;
    }

    public void setFeedId(String feedId) {
        this.feedId = feedId;
    }

    public String getFeedId() {
        return feedId;
    }

    public void setRocketFresh(Boolean rocketFresh) {
        this.rocketFresh = rocketFresh;
    }

    public Boolean getRocketFresh() {
        return rocketFresh;
    }

    public boolean isVisible() {
        return visible;
    }

    public boolean isDeliveryFilter() {
        return deliveryFilter;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public View.OnClickListener getOnSortClickListener() {
        return onSortClickListener;
    }

    public void setOnSortClickListener(View.OnClickListener onSortClickListener) {
        this.onSortClickListener = onSortClickListener;
    }

    public View.OnClickListener getOnFilterClickListener() {
        return onFilterClickListener;
    }

    public void setOnFilterClickListener(View.OnClickListener onFilterClickListener) {
        this.onFilterClickListener = onFilterClickListener;
    }

    public boolean isLoadingMore() {
        return loadingMore;
    }

    public void setLoadingMore(boolean loadingMore) {
        this.loadingMore = loadingMore;
    }

    public boolean isOosEnabled() {
        return oosEnabled;
    }

    // Also mirrors the value into rocketFresh
    public void setRemoveOos(boolean removeOos) {
        this.removeOos = removeOos;
        // rocketFresh is a nullable Boolean, so after this call getRocketFresh returns a value
        // until setRocketFresh(null) clears it.
        this.rocketFresh = removeOos;
    }

    /**
     * Sets only removeOos. For example, after setRemoveOos(true), a call to
     * setRemoveOosOnly(false) makes isRemoveOos false while getRocketFresh still returns true.
     */
    public void setRemoveOosOnly(boolean removeOos) {
        this.removeOos = removeOos;
    }

    public void setRemoveOosItem(boolean removeOosItem) {
        this.removeOosItem = removeOosItem;
    }

    public boolean isRemoveOos() {
        return removeOos;
    }

    public FbiEditModeVO getEditMode() {
        return editMode;
    }

    public void setEditMode(FbiEditModeVO editMode) {
        this.editMode = editMode;
    }

    public List getSelectedItems() {
        return selectedItems;
    }


    public void setSelectedItems(List selectedItems) {
        this.selectedItems = selectedItems;
    }

    public String getSearchKeyword() {
        return searchKeyword;
    }

    public void setSearchKeyword(String searchKeyword) {
        this.searchKeyword = searchKeyword;
    }

    /**
     * Replaces all five fields at once, so a call meant to change one must pass the current values
     * for the other four. Passing null items makes the next getItems create an empty list.
     */
    public void setFilters(List items, String headerTitle, Map extraParameters, boolean filtered, List filterOptions) {
        this.items = items;
        this.headerTitle = headerTitle;
        this.extraParameters = extraParameters;
        this.filtered = filtered;
        this.filterOptions = filterOptions;
    }

    public String getHeaderTitle() {
        // Replaces a null title with an empty string and stores it, so this getter never returns
        // null and later calls skip the check.
        if (headerTitle == null) {
            headerTitle = "";
        }
        return headerTitle;
    }

    public String getSortOption() {
        return sortOption;
    }

    public void setSortOption(String sortOption) {
        this.sortOption = sortOption;
    }

    public String getFilterTitle() {
        return filterTitle;
    }

    public void setFilterTitle(String filterTitle) {
        this.filterTitle = filterTitle;
    }

    public FilterType getFilterType() {
        return filterType;
    }

    public void setFilterType(FilterType filterType) {
        this.filterType = filterType;
    }

    public MessageBoxVO getMessageBox() {
        return messageBox;
    }

    public void setMessageBox(MessageBoxVO messageBox) {
        this.messageBox = messageBox;
    }

    public FlexBoxVO getFlexBox() {
        return flexBox;
    }

    public void setFlexBox(FlexBoxVO flexBox) {
        this.flexBox = flexBox;
    }

    public List getFilterOptions() {
        return filterOptions;
    }

    public boolean isFiltered() {
        return filtered;
    }

    public void putParam(String key, String value) {
        if (params == null) {
            params = new HashMap<>();
        }
        // A duplicate key overwrites the earlier value; HashMap also accepts null keys and values.
        params.put(key, value);
    }

    public Map<String, String> getParams() {
        return params;
    }

    public boolean isRemoveOosItem() {
        return removeOosItem;
    }

    public boolean isShowProductOnly() {
        return showProductOnly;
    }

    public void setShowProductOnly(boolean showProductOnly) {
        this.showProductOnly = showProductOnly;
    }

    public void setStockFilter(boolean stockFilter) {
        this.stockFilter = stockFilter;
    }

    public boolean isStockFilter() {
        return stockFilter;
    }

    public void setDeliveryFilter(boolean deliveryFilter) {
        this.deliveryFilter = deliveryFilter;
    }

    public SearchBoxVO getSearchBox() {
        return searchBox;
    }

    public void setSearchBox(SearchBoxVO searchBox) {
        this.searchBox = searchBox;
    }
}
