/*
 * Extends AttributeModel with lookups by attribute type id and by position, both of which may
 * return null. It also adds a per-attribute option map declared never null, so an attribute
 * without options must yield an empty map.
 */
package com.telvilia.mobile.domain.sdp.interstellar.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.domain.sdp.common.model.dto.SdpAttributeDetailVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpAttributeVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpVendorItemVO;

import java.util.Map;

public interface FlexibleAttributeModel extends AttributeModel {

    @Nullable
    SdpAttributeDetailVO getCurrentDetailByTypeId(@NonNull String typeId);

    @Nullable
    SdpAttributeVO getAttributeByTypeId(@NonNull String typeId);

    @Nullable
    SdpAttributeVO getAttributeByIndex(int index);

    @NonNull
    Map<String, SdpVendorItemVO> getOptionMapByAttribute(@NonNull SdpAttributeVO attribute);

    @Nullable
    String getOtherSelectedAttrDetailDisplayNames(int index);
}
