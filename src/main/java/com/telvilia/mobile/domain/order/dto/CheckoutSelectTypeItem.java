/*
 * One selectable notice entry: a name, a checked flag, and styled title, description and notice
 * texts, all public fields with no accessors.
 */
package com.telvilia.mobile.domain.order.dto;

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.foundation.dto.VO;

import java.util.List;

public class CheckoutSelectTypeItem implements VO {
    public List<TextAttributeVO> description;
    public boolean isChecked;
    public String name;
    public List<TextAttributeVO> notice;
    public List<TextAttributeVO> title;
}
