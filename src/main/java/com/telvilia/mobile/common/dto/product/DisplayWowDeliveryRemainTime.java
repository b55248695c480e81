/*
 * Pairs a show flag with the remaining-time text for a delivery notice. The flag starts false and
 * the text null, and nothing here ties the two together, so a caller can set the flag with no
 * text.
 */
package com.telvilia.mobile.common.dto.product;

import com.telvilia.mobile.foundation.dto.VO;

public class DisplayWowDeliveryRemainTime implements VO {
    private boolean showWowDeliveryRemainTime;
    private String textWowDeliveryRemainTime;

    public String getTextWowDeliveryRemainTime() {
        return textWowDeliveryRemainTime;
    }

    public boolean isShowWowDeliveryRemainTime() {
        return showWowDeliveryRemainTime;
    }

    public void setShowWowDeliveryRemainTime(boolean showWowDeliveryRemainTime) {
        this.showWowDeliveryRemainTime = showWowDeliveryRemainTime;
    }

    public void setTextWowDeliveryRemainTime(String textWowDeliveryRemainTime) {
        this.textWowDeliveryRemainTime = textWowDeliveryRemainTime;
    }
}
