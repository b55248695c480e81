/*
 * Serializable holder of a warning message and an over-limit flag, each with a getter and setter;
 * PdpFdsLimitJson returns it typed as its payload.
 */
package com.telvilia.mobile.domain.sdp.vo;

import com.telvilia.mobile.foundation.dto.DTO;

import java.io.Serializable;

public class FdsLimitVO implements DTO, Serializable {
    private String warningMessage;
    /**
     * Defaults to false until setOverLimit is called.
     */
    private boolean overLimit;

    public String getWarningMessage() {
        return warningMessage;
    }

    public boolean isOverLimit() {
        return overLimit;
    }

    public void setWarningMessage(String warningMessage) {
        this.warningMessage = warningMessage;
    }

    public void setOverLimit(boolean overLimit) {
        this.overLimit = overLimit;
    }
}
