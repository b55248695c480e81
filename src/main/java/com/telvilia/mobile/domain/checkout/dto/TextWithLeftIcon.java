/*
 * Public-field pair of an icon URL string and a title made of TextAttributeVO items, with no
 * accessors or checks.
 */
package com.telvilia.mobile.domain.checkout.dto;

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.foundation.dto.VO;

import java.util.List;

public class TextWithLeftIcon implements VO {
    public String iconUrl;
    public List<TextAttributeVO> title;
}
