/*
 * Records fold state for a collapsible list: visible item count, whether it is unfolded, the
 * folded height, and one button description per state. No method here switches the state or picks
 * a button; setUnfolded only records the flag.
 */
package com.telvilia.mobile.domain.travel.tdp.vo;

import com.telvilia.mobile.foundation.dto.VO;

import java.io.Serializable;

/**
 * fold/unfold 를 위한 데이터
 */
public class TravelFoldingInfoVO implements VO, Serializable {
    private int visibleItemCount; // 노출하는 아이템 갯수
    /**
     * Accessors isUnfolded() and setUnfolded() give bean-style tools a property named unfolded,
     * while field-based mapping sees isUnfolded.
     */
    private boolean isUnfolded; // 펼침 상태
    /**
     * No range check, so zero or negative heights are stored as given.
     */
    private int foldedHeight; // 접힘 상태의 높이
    private TravelButtonInfoVO buttonFolded;
    private TravelButtonInfoVO buttonUnfolded;

    public TravelButtonInfoVO getButtonFolded() {
        return buttonFolded;
    }

    public TravelButtonInfoVO getButtonUnfolded() {
        return buttonUnfolded;
    }

    public int getFoldedHeight() {
        return foldedHeight;
    }

    public int getVisibleItemCount() {
        return visibleItemCount;
    }

    public boolean isUnfolded() {
        return isUnfolded;
    }

    public void setButtonFolded(TravelButtonInfoVO buttonFolded) {
        this.buttonFolded = buttonFolded;
    }

    public void setButtonUnfolded(TravelButtonInfoVO buttonUnfolded) {
        this.buttonUnfolded = buttonUnfolded;
    }

    public void setFoldedHeight(int foldedHeight) {
        this.foldedHeight = foldedHeight;
    }

    public void setUnfolded(boolean unfolded) {
        isUnfolded = unfolded;
    }

    public void setVisibleItemCount(int visibleItemCount) {
        this.visibleItemCount = visibleItemCount;
    }
}
