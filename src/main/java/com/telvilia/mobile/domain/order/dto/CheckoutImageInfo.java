/*
 * Public-field image description: a url, a size, four spaces around the image, and
 * isCenterVertical, the only field that defaults to true.
 */
package com.telvilia.mobile.domain.order.dto;

import com.telvilia.mobile.foundation.dto.VO;

import java.io.Serializable;

public class CheckoutImageInfo implements VO, Serializable {

    public String url;
    public int width;
    public int height;
    public int topSpace;
    public int bottomSpac;
    public int leftSpace;
    public int rightSpace;
    public boolean isCenterVertical = true;
}
