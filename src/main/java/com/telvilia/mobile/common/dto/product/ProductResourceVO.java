/*
 * Pairs a delivery badge image with a list of images as a serializable value object with plain
 * accessors.
 */
package com.telvilia.mobile.common.dto.product;

import com.telvilia.mobile.common.dto.widget.ImageVO;
import com.telvilia.mobile.foundation.dto.VO;

import java.io.Serializable;
import java.util.List;

public class ProductResourceVO implements Serializable, VO {
    private ImageVO deliveryBadge;
    private List<ImageVO> images;

    public ImageVO getDeliveryBadge() {
        return deliveryBadge;
    }

    /**
     * The accessor pair is named imageList rather than after the images field, and it shares the
     * stored list by reference.
     */
    public List<ImageVO> getImageList() {
        return images;
    }

    public void setDeliveryBadge(ImageVO deliveryBadge) {
        this.deliveryBadge = deliveryBadge;
    }

    public void setImageList(List<ImageVO> images) {
        this.images = images;
    }
}
