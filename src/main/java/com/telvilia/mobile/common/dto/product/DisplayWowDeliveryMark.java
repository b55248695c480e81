/*
 * Wraps a single flag saying whether a delivery mark is shown; it starts false and the product
 * list entity holds one.
 */
package com.telvilia.mobile.common.dto.product;

import com.telvilia.mobile.foundation.dto.VO;

public class DisplayWowDeliveryMark implements VO {
    private boolean showWowDeliveryMark;

    public boolean isShowWowDeliveryMark() {
        return showWowDeliveryMark;
    }

    public void setShowWowDeliveryMark(boolean showWowDeliveryMark) {
        this.showWowDeliveryMark = showWowDeliveryMark;
    }
}
