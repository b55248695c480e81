/*
 * Carries a logging payload and a flag that decides whether the adult image opt-in prompt is
 * shown; it can be Java-serialized.
 */
package com.telvilia.mobile.common.dto.widget;

import com.telvilia.mobile.common.dto.logging.LoggingVO;
import com.telvilia.mobile.foundation.dto.VO;

import java.io.Serializable;

public class AdultImageOptInVO implements Serializable, VO {
    private LoggingVO logging;
    /**
     * Defaults to false, so the prompt stays hidden unless a setter or deserialization sets it
     * true.
     */
    private boolean showAdultOptInPrompt;

    public LoggingVO getLogging() {
        return logging;
    }

    public boolean isShowAdultOptInPrompt() {
        return showAdultOptInPrompt;
    }

    public void setLogging(LoggingVO logging) {
        this.logging = logging;
    }

    public void setShowAdultOptInPrompt(boolean showAdultOptInPrompt) {
        this.showAdultOptInPrompt = showAdultOptInPrompt;
    }
}
