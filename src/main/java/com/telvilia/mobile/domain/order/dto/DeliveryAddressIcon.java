/*
 * Value object for an address label: a background color string and a list of styled title text.
 * Both stay null until their setters run, and are stored by reference without validation.
 */
package com.telvilia.mobile.domain.order.dto;

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.foundation.dto.VO;

import java.io.Serializable;
import java.util.List;

public class DeliveryAddressIcon implements VO, Serializable {
    private String            backgroundColor;
    private List<TextAttributeVO> title;


    public String getBackgroundColor() {
        return backgroundColor;
    }


    public List<TextAttributeVO> getTitle() {
        return title;
    }


    public void setBackgroundColor(String backgroundColor) {
        this.backgroundColor = backgroundColor;
    }


    public void setTitle(List<TextAttributeVO> title) {
        this.title = title;
    }
}
