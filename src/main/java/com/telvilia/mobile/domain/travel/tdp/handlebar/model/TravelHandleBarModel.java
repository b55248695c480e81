/*
 * Mutable holder for a single TravelHandleBarVO; the field stays null until setHandleBar is
 * called.
 */
package com.telvilia.mobile.domain.travel.tdp.handlebar.model;

public final class TravelHandleBarModel {
    private TravelHandleBarVO handleBar;

    public final void setHandleBar(TravelHandleBarVO travelHandleBarVO) {
        this.handleBar = travelHandleBarVO;
    }

    public final TravelHandleBarVO getHandleBar() {
        return this.handleBar;
    }
}
