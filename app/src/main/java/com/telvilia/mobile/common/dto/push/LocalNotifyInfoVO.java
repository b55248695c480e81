package com.telvilia.mobile.common.dto.push;

import com.telvilia.mobile.foundation.dto.VO;

import java.io.Serializable;

/**
 * A local notification image shown over a screen: what to show, where, how long and how often,
 * and the action data handed on when it is tapped.
 */
public class LocalNotifyInfoVO implements Serializable, VO {
    private int notiId;
    private int displayType;
    private int displayInterval;
    private int displayDuration;
    private String imageUrl;
    private int imageWidth;
    private int imageHeight;
    private int layoutMargin;
    private int layoutGravity;
    private String actionData;

    public int getNotiId() {
        return notiId;
    }

    public int getDisplayType() {
        return displayType;
    }

    public int getDisplayInterval() {
        return displayInterval;
    }

    public int getDisplayDuration() {
        return displayDuration;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public int getImageWidth() {
        return imageWidth;
    }

    public int getImageHeight() {
        return imageHeight;
    }

    public int getLayoutMargin() {
        return layoutMargin;
    }

    public int getLayoutGravity() {
        return layoutGravity;
    }

    public String getActionData() {
        return actionData;
    }
}
