/*
 * Describes one card installment option: its display text, whether it is selected, and optional
 * logging data, all through plain getters and setters.
 */
package com.telvilia.mobile.domain.checkout.dto;

import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.logging.LoggingVO;
import com.telvilia.mobile.foundation.dto.VO;

import java.io.Serializable;

public class PayboxCardInstallmentListItem implements VO, Serializable {
    @Nullable
    private String cardInstallmentInfo;
    /**
     * isSelect is a primitive boolean, so it is never null and starts false; the nullable
     * annotation does not change that.
     */
    @Nullable
    private boolean isSelect;
    @Nullable
    private LoggingVO logging;

    @Nullable
    public String getCardInstallmentInfo() {
        return cardInstallmentInfo;
    }

    @Nullable
    public LoggingVO getLogging() {
        return logging;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setCardInstallmentInfo(@Nullable String cardInstallmentInfo) {
        this.cardInstallmentInfo = cardInstallmentInfo;
    }

    public void setLogging(@Nullable LoggingVO logging) {
        this.logging = logging;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
