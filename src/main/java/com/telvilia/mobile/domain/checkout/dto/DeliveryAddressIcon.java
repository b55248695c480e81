/*
 * Styles a small address badge with a background color, a corner radius and title text.
 */
package com.telvilia.mobile.domain.checkout.dto;

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.foundation.dto.VO;

import java.io.Serializable;
import java.util.List;

public class DeliveryAddressIcon implements VO, Serializable {
    private String backgroundColor;
    /**
     * radius starts at -1 and has no setter, so getRadius returns -1 unless the field is filled by
     * some means other than this class's methods.
     */
    private float radius = -1;
    private List<TextAttributeVO> title;

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public float getRadius() {
        return radius;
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
