/*
 * Pairs an icon URL with a title made of styled text attributes, both public fields with no
 * accessors.
 */
package com.telvilia.mobile.domain.order.dto;

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.foundation.dto.VO;

import java.util.List;

public class TextWithLeftIcon implements VO {
    public String iconUrl;
    public List<TextAttributeVO> title;
}
