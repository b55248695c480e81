/*
 * Image descriptor with a URL and integer width and height, all public fields that default to null
 * and 0.
 */
package com.telvilia.mobile.domain.order.dto;

import com.telvilia.mobile.domain.order.util.CloneUtil;
import com.telvilia.mobile.foundation.dto.VO;

import java.io.Serializable;

public class DeliveryIcon implements VO, Serializable {
    public int height;
    public String url;
    public int width;


    @Override
    protected Object clone() throws CloneNotSupportedException {
        return CloneUtil.deepCopy(this);
    }
}
