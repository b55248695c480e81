/*
 * Holds two int settings, pauseHour and hideInterval, exposed only through getters; both start at
 * 0.
 */
package com.telvilia.mobile.domain.sdp.common.model.dto;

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
