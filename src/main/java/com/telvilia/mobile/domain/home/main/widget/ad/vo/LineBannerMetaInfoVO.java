/*
 * Data holder for one line banner's settings: its ad info and call-to-action, both nullable, plus
 * an int pause-hour value, a long scroll interval and a scroll-enable flag, each exposed only by a
 * getter.
 */
package com.telvilia.mobile.domain.home.main.widget.ad.vo;

import android.support.annotation.Nullable;

import com.telvilia.mobile.foundation.dto.VO;

public class LineBannerMetaInfoVO implements VO {

    @Nullable
    private LineBannerAdInfoVO adInfo;

    @Nullable
    private LineBannerActionVO callToAction;

    private int pauseHour;

    private long scrollInterval;

    private boolean scrollEnable;

    public LineBannerAdInfoVO getAdInfo() {
        return adInfo;
    }

    public LineBannerActionVO getCallToAction() {
        return callToAction;
    }

    public int getPauseHour() {
        return pauseHour;
    }

    public long getScrollInterval() {
        return scrollInterval;
    }

    public boolean isScrollEnable() {
        return scrollEnable;
    }
}
