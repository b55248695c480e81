/*
 * Getter-only value object for two integer ad behavior settings; the class itself never assigns
 * them, so both read 0 unless filled externally.
 */
package com.telvilia.mobile.domain.advertising.dto;

import com.telvilia.mobile.foundation.dto.VO;

public class BehaviorVO implements VO {

    private int pauseHour;
    private int hideInterval;

    public int getHideInterval() {
        return hideInterval;
    }

    public int getPauseHour() {
        return pauseHour;
    }
}
