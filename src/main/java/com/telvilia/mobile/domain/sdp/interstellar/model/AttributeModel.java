/*
 * Declares a data object that holds product attributes, their details and a map of vendor items
 * keyed by string, along with the selected option and selected attribute details. The annotations
 * set the contract. The first and second attribute and detail, the selected option, the vendor
 * item map and the filter map are declared never null, while lookups by attribute or detail may
 * return null. Setters and the process and refresh methods return nothing, so callers read results
 * back through the getters afterwards.
 */
package com.telvilia.mobile.domain.sdp.interstellar.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.HandlerBarOptionFilterVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpAttributeDetailVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpAttributeVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpVendorItemVO;
import com.telvilia.mobile.domain.sdp.common.model.enums.HandlerBarOptionFilterType;
import com.telvilia.mobile.foundation.dto.DTO;

import java.util.List;
import java.util.Map;

public interface AttributeModel extends DTO {

    @NonNull
    List<SdpAttributeVO> getAttributeList();

    @Nullable
    SdpAttributeDetailVO getCurrentAttributeDetail(@NonNull SdpAttributeVO attribute);

    @NonNull
    SdpAttributeVO getFirstAttribute();

    @NonNull
    SdpAttributeDetailVO getFirstDetail();

    @NonNull
    SdpAttributeVO getSecondAttribute();

    @NonNull
    SdpAttributeDetailVO getSecondDetail();

    @Nullable
    SdpAttributeDetailVO getOppositeAttributeDetail(@NonNull SdpAttributeVO attribute);

    @Nullable
    SdpVendorItemVO getOptionByAttrDetail(@NonNull SdpAttributeDetailVO attributeDetail);

    @NonNull
    SdpVendorItemVO getSelectedOption();

    @Nullable
    SdpAttributeDetailVO getSelectedSizeAttribute();

    @Nullable
    List<TextAttributeVO> getUnavailableHint(@NonNull SdpAttributeDetailVO attributeDetail);

    @Nullable
    SdpVendorItemVO findNextVisibleVendorItem();

    @Nullable
    SdpVendorItemVO findNextVisibleVendorItemFromOppositeAttribute(@NonNull SdpAttributeDetailVO noStockDetail);

    /**
     * Declared never null, so a detail with no matching options must yield an empty map rather
     * than null.
     */
    @NonNull
    Map<String, SdpVendorItemVO> getOptionMapByAttrDetail(@NonNull SdpAttributeDetailVO attributeDetail);

    @NonNull
    String getOptionUnavailableMsg();

    @Nullable
    String getSelectedOptionImage();

    @NonNull
    Map<String, SdpVendorItemVO> getVendorItemMap();

    void processAttribute();

    void processOption();

    void refreshSelectedOption();

    void setSelectedAttribute(@NonNull SdpAttributeDetailVO attributeDetail);

    void setSelectedOption(@NonNull SdpVendorItemVO vendorItem);

    void setVendorItemMap(@NonNull Map<String, SdpVendorItemVO> vendorItemMap);

    boolean shouldShowSelector();

    void toggleRocketOnlyFilter(boolean isEnabled);

    /**
     * Both visibility checks accept null details, so callers may pass a missing detail without
     * checking for null first.
     */
    boolean isAttributeVisible(@Nullable SdpAttributeDetailVO detail);

    boolean isCurrentVendorItemVisible();

    boolean isVendorItemVisible(@Nullable SdpAttributeDetailVO first, @Nullable SdpAttributeDetailVO second);

    /**
     * Entries are keyed by filter type, and putOptionFilter accepts a null option for a type.
     */
    @NonNull
    Map<HandlerBarOptionFilterType, HandlerBarOptionFilterVO> getOptionFilterMap();

    void putOptionFilter(@NonNull HandlerBarOptionFilterType type, @Nullable HandlerBarOptionFilterVO option);
}
