/*
 * Pairs an image with clickable info for an info icon; only getters exist, so both fields stay
 * null unless set by other means.
 */
package com.telvilia.mobile.domain.order.dto;

import com.telvilia.mobile.foundation.dto.VO;

import java.io.Serializable;

/**
 * checkout 의 infoicon
 */

public class CheckoutInfoIcon implements VO, Serializable {

    private ClickableInfo clickableInfo;
    private CheckoutImageInfo image;

    public ClickableInfo getClickableInfo() {
        return clickableInfo;
    }

    public CheckoutImageInfo getImage() {
        return image;
    }
}
