/*
 * A null-object attribute model. Every query returns null, an empty string, an empty collection or
 * a freshly made blank object, and every mutator does nothing. The selector is never shown.
 * Because objects are created anew on each call, changes a caller makes to a returned attribute,
 * detail, item or map are not kept.
 */
package com.telvilia.mobile.domain.livestream.widget.view.handlebar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.SdpAttributeDetailVO;
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.SdpAttributeVO;
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.SdpVendorItemVO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class DummyAttributeModelImpl implements FlexibleAttributeModel {
    @Override @Nullable
    public SdpAttributeVO getAttributeByIndex(int index) {
        return null;
    }

    @Override @Nullable
    public SdpAttributeVO getAttributeByTypeId(@NonNull String typeId) {
        return null;
    }

    @Override @NonNull
    public SdpAttributeVO getFirstAttribute() {
        // A new blank attribute on each call, so two calls never return the same instance.
        return new SdpAttributeVO();
    }

    @Override @Nullable
    public SdpAttributeDetailVO getCurrentAttributeDetail(@NonNull SdpAttributeVO attributeVO) {
        return null;
    }

    @Override @NonNull
    public SdpAttributeDetailVO getFirstDetail() {
        return new SdpAttributeDetailVO();
    }

    @Override @Nullable
    public SdpAttributeDetailVO getOppositeAttributeDetail(@NonNull SdpAttributeVO attributeVO) {
        return null;
    }

    @Override @NonNull
    public SdpAttributeVO getSecondAttribute() {
        return new SdpAttributeVO();
    }

    @Override @NonNull
    public SdpAttributeDetailVO getSecondDetail() {
        return new SdpAttributeDetailVO();
    }

    @Override @NonNull
    public SdpVendorItemVO getSelectedOption() {
        // A fresh empty item each time, so a caller's edits to it are lost on the next call.
        return new SdpVendorItemVO();
    }

    @Override @Nullable
    public String getSelectedOptionImage() {
        return null;
    }

    @Nullable
    @Override
    public List<TextAttributeVO> getUnavailableHint(@NonNull SdpAttributeDetailVO attributeDetailVO) {
        return null;
    }

    @Override @NonNull
    public Map<String, SdpVendorItemVO> getVendorItemMap() {
        // Entries put into this map are lost; the next call returns another empty map.
        return new HashMap<>();
    }

    @Override @Nullable
    public SdpAttributeDetailVO getCurrentDetailByTypeId(@NonNull String typeId) {
        return null;
    }

    @Override @Nullable
    public String getOtherSelectedAttrDetailDisplayNames(int index) {
        return null;
    }

    @Override
    public void refreshSelectedOption() {}

    /**
     * The map is ignored, so getVendorItemMap stays empty.
     */
    @Override
    public void setVendorItemMap(@NonNull Map<String, SdpVendorItemVO> vendorItemMap) {}

    @Nullable
    @Override
    public SdpVendorItemVO getOptionByAttrDetail(@NonNull SdpAttributeDetailVO attributeDetailVO) {
        return null;
    }

    @Override @NonNull
    public Map<String, SdpVendorItemVO> getOptionMapByAttribute(@NonNull SdpAttributeVO attribute) {
        return new HashMap<>();
    }

    @Override @NonNull
    public Map<String, SdpVendorItemVO> getOptionMapByAttrDetail(@NonNull SdpAttributeDetailVO attributeDetailVO) {
        return new HashMap<>();
    }

    @NonNull @Override
    public List<SdpAttributeVO> getAttributeList() {
        return new ArrayList<>();
    }

    @NonNull @Override
    public String getOptionUnavailableMsg() {
        return "";
    }

    @Override
    public void processAttribute() {}

    @Override
    public void processOption() {}

    @Override
    public void setSelectedAttribute(@NonNull SdpAttributeDetailVO attributeDetailVO) {}

    @Override
    public void setSelectedOption(@NonNull SdpVendorItemVO optionDetail) {}

    @Override
    public boolean shouldShowSelector() {
        // False, so callers that check it treat this model as having nothing to select.
        return false;
    }
}
