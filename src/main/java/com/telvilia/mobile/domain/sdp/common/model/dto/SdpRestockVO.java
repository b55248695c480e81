/*
 * Public mutable fields hold title and content text, a style string, a URL and a vendor item id,
 * with no logic; vendorItemId defaults to 0.
 */
package com.telvilia.mobile.domain.sdp.common.model.dto;

import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.foundation.dto.VO;

import java.util.List;

public class SdpRestockVO implements VO {
    @Nullable public List<TextAttributeVO> content;
    @Nullable public String style;
    @Nullable public List<TextAttributeVO> title;
    @Nullable public String url;
    public long vendorItemId;
}
