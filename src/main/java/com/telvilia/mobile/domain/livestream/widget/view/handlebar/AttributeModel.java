/*
 * Declares what a product option selector reads and drives: two attributes with one current detail
 * each, a map from string option keys to vendor items, and a selected item. In the two-attribute
 * implementation shown here, processAttribute and processOption fill the model from raw product
 * data. The selection setters then either recompute the selected item from the current details or
 * replace it directly.
 */
package com.telvilia.mobile.domain.livestream.widget.view.handlebar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.SdpAttributeDetailVO;
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.SdpAttributeVO;
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.SdpVendorItemVO;
import com.telvilia.mobile.foundation.dto.DTO;

import java.util.List;
import java.util.Map;

public interface AttributeModel extends DTO {
    /**
     * Answers with the current detail of the given attribute; in the two-attribute implementation
     * the attribute's first flag decides which side is meant.
     */
    @Nullable SdpAttributeDetailVO getCurrentAttributeDetail(@NonNull SdpAttributeVO attribute);

    @NonNull SdpAttributeVO getFirstAttribute();

    @NonNull SdpAttributeDetailVO getFirstDetail();

    /**
     * Returns the current detail on the other side, which pairs with a detail of the given
     * attribute to form an option key.
     */
    @Nullable SdpAttributeDetailVO getOppositeAttributeDetail(@NonNull SdpAttributeVO attribute);

    @NonNull SdpAttributeVO getSecondAttribute();

    @NonNull SdpAttributeDetailVO getSecondDetail();

    /**
     * Never null; the two-attribute implementation hands back an empty item when no option matches
     * the current pair.
     */
    @NonNull SdpVendorItemVO getSelectedOption();

    @Nullable String getSelectedOptionImage();

    @Nullable List<TextAttributeVO> getUnavailableHint(@NonNull SdpAttributeDetailVO attributeDetail);

    @NonNull Map<String, SdpVendorItemVO> getVendorItemMap();

    void refreshSelectedOption();

    void setVendorItemMap(@NonNull Map<String, SdpVendorItemVO> vendorItemMap);

    @Nullable SdpVendorItemVO getOptionByAttrDetail(@NonNull SdpAttributeDetailVO attributeDetail);

    /**
     * Maps each value id on the opposing attribute to the option it forms with the given detail.
     */
    @NonNull Map<String, SdpVendorItemVO> getOptionMapByAttrDetail(@NonNull SdpAttributeDetailVO attributeDetail);

    @NonNull List<SdpAttributeVO> getAttributeList();

    @NonNull String getOptionUnavailableMsg();

    void processAttribute();

    void processOption();

    void setSelectedAttribute(@NonNull SdpAttributeDetailVO attributeDetail);

    void setSelectedOption(@NonNull SdpVendorItemVO option);

    boolean shouldShowSelector();
}
