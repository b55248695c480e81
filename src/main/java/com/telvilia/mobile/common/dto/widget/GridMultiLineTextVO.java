/*
 * Pairs a grid position string with a BannerEntity that supplies the multi-line text for that
 * position; it is Serializable and has only getters and setters.
 */
package com.telvilia.mobile.common.dto.widget;

import com.telvilia.mobile.foundation.dto.VO;

import java.io.Serializable;

public class GridMultiLineTextVO implements Serializable, VO {

    private String gridPosition;
    private BannerEntity multiLineText;

    public String getGridPosition() {
        return gridPosition;
    }

    public BannerEntity getMultiLineText() {
        return multiLineText;
    }

    public void setGridPosition(String gridPosition) {
        this.gridPosition = gridPosition;
    }

    public void setMultiLineText(BannerEntity multiLineText) {
        this.multiLineText = multiLineText;
    }
}
