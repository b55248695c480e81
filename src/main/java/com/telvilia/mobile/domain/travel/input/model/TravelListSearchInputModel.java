/*
 * Holds the state of a travel search input screen: keyword, product filters, preset link and
 * presets, auto-complete results, category and flags taken from the launch data. fromIntentData is
 * the only way to build it. The private constructor sets the keyword to an empty string and
 * creates an empty auto-complete list and search meta, so these start non-null even when no intent
 * data is given. Other code then updates fields through the setters. Presets are normalised, so
 * getPresets never returns null.
 */
package com.telvilia.mobile.domain.travel.input.model;

import com.telvilia.mobile.domain.travel.common.model.dto.tdp.data.TravelLogDataInfo;
import com.telvilia.mobile.domain.travel.common.model.dto.tlp.TravelSearchMetaVO;
import com.telvilia.mobile.domain.travel.input.TravelSearchInputReason;
import com.telvilia.mobile.domain.travel.input.adapter.TravelListSearchInputIntentData;
import com.telvilia.mobile.domain.travel.input.vo.TravelAutoCompleteCategoryItemVO;
import com.telvilia.mobile.domain.travel.input.vo.TravelAutoCompleteListVO;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class TravelListSearchInputModel {
    private boolean fromGatewayHome;
    /**
     * Only setItems sets this, so getItems returns null until that has run.
     */
    private List items;
    private String keyword;
    private TravelAutoCompleteListVO autoCompleteList;
    private TravelAutoCompleteCategoryItemVO categoryItem;
    private boolean moveToListWhenFinish;
    private TravelSearchInputReason reason;
    private TravelLogDataInfo logDataInfo;
    private String presetLink;
    /**
     * This is null only until setPresets first runs; getPresets covers that case by handing back
     * an empty list.
     */
    private List presets;
    private String productType;
    private List productDetailTypes;
    private TravelSearchMetaVO searchMeta;

    private TravelListSearchInputModel() {
        this.autoCompleteList = new TravelAutoCompleteListVO();
        this.keyword = "";
        this.searchMeta = new TravelSearchMetaVO();
    }

    public static TravelListSearchInputModel fromIntentData(TravelListSearchInputIntentData intentData) {
        TravelListSearchInputModel model = new TravelListSearchInputModel();
        // With no intent data, the model keeps only the constructor defaults: an empty keyword,
        // null product type and detail types, and false flags.
        if (intentData == null) {
            return model;
        }

        if (intentData.getSearchCondition() != null) {
            // Product type and detail types are copied only when non-empty, so an empty string or
            // an empty list in the search condition leaves the field null.
            if (StringUtil.isNotEmpty(intentData.getSearchCondition().getProductType())) {
                model.setProductType(intentData.getSearchCondition().getProductType());
            }

            if (CollectionUtil.isNotEmpty(intentData.getSearchCondition().getProductDetailTypes())) {
                model.setProductDetailTypes(intentData.getSearchCondition().getProductDetailTypes());
            }

            // Missing keyword data resets the keyword to an empty string; otherwise the keyword is
            // taken as is, even if it is null. If there is no search condition at all, this step
            // is skipped and the constructor's empty keyword remains.
            model.setKeyword(intentData.getSearchCondition().getKeywordData() == null ? "" : intentData.getSearchCondition().getKeywordData().getKeyword());
        }

        // These fields are copied whatever their value, so a null log info, category, reason or
        // preset link in the intent data passes straight into the model.
        model.setMoveToListWhenFinish(intentData.isMoveToListWhenFinish());
        model.setLogDataInfo(intentData.getLogDataInfo());
        model.setCategoryItem(intentData.getCategoryItem());
        model.setReason(intentData.getReason());
        model.setPresetLink(intentData.getPresetLink());
        model.setFromGatewayHome(intentData.isFromGatewayHome());

        return model;
    }

    public TravelAutoCompleteCategoryItemVO getCategoryItem() {
        return categoryItem;
    }

    public List getItems() {
        return items;
    }

    public String getKeyword() {
        return keyword;
    }

    public TravelLogDataInfo getLogDataInfo() {
        return logDataInfo;
    }

    public String getPresetLink() {
        return presetLink;
    }

    public List getProductDetailTypes() {
        return productDetailTypes;
    }

    public String getProductType() {
        return productType;
    }

    public TravelSearchInputReason getReason() {
        return reason;
    }

    public TravelAutoCompleteListVO getAutoCompleteList() {
        return autoCompleteList;
    }

    public List getPresets() {
        // The list returned for an empty or unset value is not stored. For example, before
        // setPresets runs, getPresets().add(x) followed by getPresets() still yields an empty
        // list, so callers must use setPresets to keep presets.
        if (CollectionUtil.isEmpty(presets)) {
            return new ArrayList<>();
        }

        return presets;
    }

    public boolean isFromGatewayHome() {
        return fromGatewayHome;
    }

    public boolean isMoveToListWhenFinish() {
        return moveToListWhenFinish;
    }

    public void setCategoryItem(TravelAutoCompleteCategoryItemVO categoryItem) {
        this.categoryItem = categoryItem;
    }

    public void setFromGatewayHome(boolean fromGatewayHome) {
        this.fromGatewayHome = fromGatewayHome;
    }

    public void setItems(List items) {
        this.items = items;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setLogDataInfo(TravelLogDataInfo logDataInfo) {
        this.logDataInfo = logDataInfo;
    }

    public void setMoveToListWhenFinish(boolean moveToListWhenFinish) {
        this.moveToListWhenFinish = moveToListWhenFinish;
    }

    public void setPresetLink(String presetLink) {
        this.presetLink = presetLink;
    }

    public void setProductDetailTypes(List productDetailTypes) {
        this.productDetailTypes = productDetailTypes;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    public void setReason(TravelSearchInputReason reason) {
        this.reason = reason;
    }

    public void setAutoCompleteList(TravelAutoCompleteListVO autoCompleteList) {
        this.autoCompleteList = autoCompleteList;
    }

    public void setPresets(List presets) {
        // Null or empty input is replaced with a new empty list, so once this method has run the
        // field is never null.
        if (CollectionUtil.isEmpty(presets)) {
            this.presets = new ArrayList<>();
        } else {
            this.presets = presets;
        }
    }

    public void setSearchMeta(TravelSearchMetaVO searchMeta) {
        this.searchMeta = searchMeta;
    }
}
