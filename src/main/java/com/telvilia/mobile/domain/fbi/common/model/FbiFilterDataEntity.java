/*
 * Holds the mutable state that a filter bar and its host share: three delivery flags, dropdown
 * options with the selected key, static sub-filters, click listeners, and filterType and
 * deliveryType, which record what changed last. Most fields are plain get/set pairs, and update
 * replaces five display fields together by reference. Some getters create an empty default on
 * first read and keep it, so later reads return that same instance. getStaticFilters,
 * getFilterGroups and getExtraParams can return null.
 */
package com.telvilia.mobile.domain.fbi.common.model;

import android.view.View;

import com.telvilia.mobile.common.domainmodel.search.vo.StaticFilterInfoVO;
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.common.dto.search.filter.FilterGroup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FbiFilterDataEntity {
    private boolean rocketDelivery;
    private boolean oversea;
    private boolean rocketWow;
    private boolean secondaryFlag;
    /**
     * Has no setter, so only toggleEnabled changes it, starting from false.
     */
    private boolean enabled;

    private String selectedKey;
    /**
     * Keys are what selectedKey is matched against, and values are the labels the filter bar
     * shows.
     */
    private Map<String, String> dropdownOptions;

    private View.OnClickListener filterClickListener;
    private View.OnClickListener deliveryClickListener;

    /**
     * Stays NONE until a handler records which kind of filter changed.
     */
    private FilterType filterType = FilterType.NONE;

    private List<TextAttributeVO> textAttributes;
    private boolean expanded;
    private List<StaticFilterInfoVO> staticFilters;

    private String deliveryType;
    private boolean subFilterEnabled;

    private List<FilterGroup> filterGroups;

    private Map<String, String> extraParams;

    private String queryCode;
    private String referrer;

    /**
     * Stores the given references as they are, including null. Later reads of selectedKey,
     * dropdownOptions and textAttributes then fall back to their lazy defaults.
     */
    public void update(List<TextAttributeVO> textAttributes,
                       String selectedKey,
                       Map<String, String> dropdownOptions,
                       boolean expanded,
                       List<StaticFilterInfoVO> staticFilters) {
        this.textAttributes = textAttributes;
        this.selectedKey = selectedKey;
        this.dropdownOptions = dropdownOptions;
        this.expanded = expanded;
        this.staticFilters = staticFilters;
    }

    public boolean getRocketDelivery() {
        return rocketDelivery;
    }

    public void setRocketDelivery(boolean rocketDelivery) {
        this.rocketDelivery = rocketDelivery;
    }

    public boolean getOversea() {
        return oversea;
    }

    public void setOversea(boolean oversea) {
        this.oversea = oversea;
    }

    public boolean getRocketWow() {
        return rocketWow;
    }

    public void setRocketWow(boolean rocketWow) {
        this.rocketWow = rocketWow;
    }

    public boolean getSecondaryFlag() {
        return secondaryFlag;
    }

    public void setSecondaryFlag(boolean secondaryFlag) {
        this.secondaryFlag = secondaryFlag;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void toggleEnabled() {
        this.enabled = !this.enabled;
    }

    /**
     * Never returns null, because a null key is replaced by an empty string and kept.
     */
    public String getSelectedKey() {
        if (this.selectedKey == null) {
            this.selectedKey = "";
        }
        return selectedKey;
    }

    public void setSelectedKey(String selectedKey) {
        this.selectedKey = selectedKey;
    }

    /**
     * Never returns null. A fresh HashMap is created and kept, so entries a caller adds to it stay
     * in this entity.
     */
    public Map<String, String> getDropdownOptions() {
        if (dropdownOptions == null) {
            dropdownOptions = new HashMap<>();
        }
        return dropdownOptions;
    }

    public View.OnClickListener getFilterClickListener() {
        return filterClickListener;
    }

    public void setFilterClickListener(View.OnClickListener filterClickListener) {
        this.filterClickListener = filterClickListener;
    }

    public View.OnClickListener getDeliveryClickListener() {
        return deliveryClickListener;
    }

    public void setDeliveryClickListener(View.OnClickListener deliveryClickListener) {
        this.deliveryClickListener = deliveryClickListener;
    }

    public FilterType getFilterType() {
        return filterType;
    }

    public void setFilterType(FilterType filterType) {
        this.filterType = filterType;
    }

    public List<TextAttributeVO> getTextAttributes() {
        if (textAttributes == null) {
            textAttributes = new ArrayList<>();
        }
        return textAttributes;
    }

    public boolean isExpanded() {
        return expanded;
    }

    /**
     * Unlike the lazy getters, this may return null, for example before update supplies a list.
     */
    public List<StaticFilterInfoVO> getStaticFilters() {
        return staticFilters;
    }

    public String getDeliveryType() {
        return deliveryType;
    }

    public void setDeliveryType(String deliveryType) {
        this.deliveryType = deliveryType;
    }

    public boolean isSubFilterEnabled() {
        return subFilterEnabled;
    }

    public void setSubFilterEnabled(boolean subFilterEnabled) {
        this.subFilterEnabled = subFilterEnabled;
    }

    public List<FilterGroup> getFilterGroups() {
        return filterGroups;
    }

    public void setFilterGroups(List<FilterGroup> filterGroups) {
        this.filterGroups = filterGroups;
    }

    /**
     * Creates the map on the first put, so getExtraParams stays null until then. A repeated key
     * overwrites its value.
     */
    public void putExtraParam(String key, String value) {
        if (extraParams == null) {
            extraParams = new HashMap<>();
        }
        extraParams.put(key, value);
    }

    public Map<String, String> getExtraParams() {
        return extraParams;
    }

    public String getQueryCode() {
        return queryCode;
    }

    public void setQueryCode(String queryCode) {
        this.queryCode = queryCode;
    }

    public String getReferrer() {
        return referrer;
    }

    public void setReferrer(String referrer) {
        this.referrer = referrer;
    }

    /**
     * Kinds of filter change, each carrying a label. The filter bar also writes DATA_RANGE's label
     * into deliveryType.
     */
    public enum FilterType {
        NONE(""),
        OOS("fbi_list_stock"),
        DELIVERY("fbi_list_rocket"),
        DATA_RANGE("fbi_list_date_range"),
        ;

        private String label;

        FilterType(String label) {
            this.label = label;
        }

        public String getLabel() {
            return label;
        }
    }
}
