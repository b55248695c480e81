/*
 * Plain holder for restock details: public nullable style, attributed title and content, and a
 * URL, plus a primitive vendorItemId that reads 0 when unset.
 */
package com.telvilia.mobile.domain.sdp.interfaces.model.dto;

import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.foundation.dto.VO;

import java.util.List;

public class SdpRestockVO implements VO {

    @Nullable
    public String style;
    @Nullable
    public List<TextAttributeVO> title;
    @Nullable
    public List<TextAttributeVO> content;
    @Nullable
    public String url;
    public long vendorItemId;
}
