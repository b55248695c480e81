/*
 * Answers every FlexibleAttributeModel call with a fixed result and keeps no state. Setters,
 * filters and process methods do nothing, lookups return null, and getters build a new empty list,
 * map or object on each call. Since nothing is stored, a value passed to setSelectedOption,
 * setSelectedAttribute, setVendorItemMap or putOptionFilter never shows up in a later getter. All
 * three visibility checks answer true, while shouldShowSelector answers false.
 */
package com.telvilia.mobile.domain.sdp.interstellar.model.attribute;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.HandlerBarOptionFilterVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpAttributeDetailVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpAttributeVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpVendorItemVO;
import com.telvilia.mobile.domain.sdp.common.model.enums.HandlerBarOptionFilterType;
import com.telvilia.mobile.domain.sdp.interstellar.model.FlexibleAttributeModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * {@link FlexibleAttributeModel}를 대체하는 더미 클래스입니다.
 */
class DummyAttributeModelImpl implements FlexibleAttributeModel {
    @Override
    public boolean shouldShowSelector() {
        return false;
    }

    @NonNull
    @Override
    public List<SdpAttributeVO> getAttributeList() {
        // A new list on each call, so any items a caller adds are gone on the next call.
        return new ArrayList<>();
    }

    @NonNull
    @Override
    public SdpAttributeVO getFirstAttribute() {
        // Never null, but each call creates a fresh SdpAttributeVO that holds only its constructor
        // defaults; the same holds for the second attribute and both detail getters.
        return new SdpAttributeVO();
    }

    @NonNull
    @Override
    public SdpAttributeVO getSecondAttribute() {
        return new SdpAttributeVO();
    }

    @NonNull
    @Override
    public SdpVendorItemVO getSelectedOption() {
        // A fresh empty SdpVendorItemVO each time; it does not reflect anything passed to
        // setSelectedOption.
        return new SdpVendorItemVO();
    }

    @Nullable
    @Override
    public SdpAttributeDetailVO getSelectedSizeAttribute() {
        return null;
    }

    @Nullable
    @Override
    public String getSelectedOptionImage() {
        return null;
    }

    @NonNull
    @Override
    public SdpAttributeDetailVO getFirstDetail() {
        return new SdpAttributeDetailVO();
    }

    @NonNull
    @Override
    public SdpAttributeDetailVO getSecondDetail() {
        return new SdpAttributeDetailVO();
    }

    @Nullable
    @Override
    public SdpAttributeDetailVO getCurrentDetailByTypeId(@NonNull String sdpAttributeTypeId) {
        return null;
    }

    @Nullable
    @Override
    public SdpAttributeVO getAttributeByTypeId(@NonNull String sdpAttributeTypeId) {
        return null;
    }

    @Nullable
    @Override
    public SdpAttributeVO getAttributeByIndex(int index) {
        return null;
    }

    @Override
    public void setSelectedAttribute(@NonNull SdpAttributeDetailVO sdpAttributeDetailSelected) {
    }

    @NonNull
    @Override
    public Map<String, SdpVendorItemVO> getOptionMapByAttribute(@NonNull SdpAttributeVO selectedAttribute) {
        return new HashMap<>();
    }

    @NonNull
    @Override
    public Map<String, SdpVendorItemVO> getOptionMapByAttrDetail(@NonNull SdpAttributeDetailVO selectedAttrDetail) {
        return new HashMap<>();
    }

    @Nullable
    @Override
    public SdpAttributeDetailVO getCurrentAttributeDetail(@NonNull SdpAttributeVO sdpAttribute) {
        return null;
    }

    @Override
    public void setSelectedOption(@NonNull SdpVendorItemVO currentSelectedVendorItem) {
    }

    @Nullable
    @Override
    public SdpAttributeDetailVO getOppositeAttributeDetail(@NonNull SdpAttributeVO sdpAttribute) {
        return null;
    }

    @Override
    public boolean isCurrentVendorItemVisible() {
        return true;
    }

    @Nullable
    @Override
    public SdpVendorItemVO findNextVisibleVendorItem() {
        return null;
    }

    @NonNull
    @Override
    public Map<HandlerBarOptionFilterType, HandlerBarOptionFilterVO> getOptionFilterMap() {
        return new HashMap<>();
    }

    @NonNull
    @Override
    public Map<String, SdpVendorItemVO> getVendorItemMap() {
        // A new empty map on each call, even after setVendorItemMap.
        return new HashMap<>();
    }

    @NonNull
    @Override
    public String getOptionUnavailableMsg() {
        return "";
    }

    @Override
    public boolean isVendorItemVisible(@Nullable SdpAttributeDetailVO fromDetail, @Nullable SdpAttributeDetailVO targetDetail) {
        return true;
    }

    @Nullable
    @Override
    public SdpVendorItemVO getOptionByAttrDetail(@NonNull SdpAttributeDetailVO newDetail) {
        return null;
    }

    @Nullable
    @Override
    public String getOtherSelectedAttrDetailDisplayNames(int attributeTypeIndex) {
        return null;
    }

    @Nullable
    @Override
    public SdpVendorItemVO findNextVisibleVendorItemFromOppositeAttribute(@NonNull SdpAttributeDetailVO sizeAttrDetail) {
        return null;
    }

    @Override
    public boolean isAttributeVisible(@Nullable SdpAttributeDetailVO detail) {
        return true;
    }

    @Nullable
    @Override
    public List<TextAttributeVO> getUnavailableHint(@NonNull SdpAttributeDetailVO detailVO) {
        return null;
    }

    @Override
    public void putOptionFilter(@NonNull HandlerBarOptionFilterType type, @Nullable HandlerBarOptionFilterVO changedData) {
    }

    @Override
    public void toggleRocketOnlyFilter(boolean anchor) {
    }

    @Override
    public void setVendorItemMap(@NonNull Map<String, SdpVendorItemVO> vendorItemMap) {
    }

    @Override
    public void processOption() {
    }

    @Override
    public void processAttribute() {
    }

    @Override
    public void refreshSelectedOption() {
    }
}
