/*
 * Holds two mutable ints for scroll logging: a scroll state given at construction and a pop-view
 * state that starts at POP_VIEW_STATE_DESTROY. Callers change either through its setter and ask
 * isNotPaused() before acting.
 */
package com.telvilia.mobile.domain.cart.mornitoring.logger;

public class LogScrollActionsManager {

    private int scrollState ;

    /**
     * setPopViewState accepts any int and does not check it against these three codes.
     */
    public static final int POP_VIEW_STATE_CREATE = 0x10;
    public static final int POP_VIEW_STATE_PAUSE = 0x11;
    public static final int POP_VIEW_STATE_DESTROY = 0x12;

    private int popViewState = POP_VIEW_STATE_DESTROY;

    public LogScrollActionsManager(int scrollState) {
        this.scrollState = scrollState;
    }

    public int getPopViewState() {
        return popViewState;
    }

    public int getScrollState(){
        return scrollState;
    }

    /**
     * True for every value other than PAUSE, including CREATE, DESTROY and unlisted ints.
     */
    public boolean isNotPaused(){
        return !(popViewState == POP_VIEW_STATE_PAUSE);
    }

    public void setPopViewState(int popViewState) {
        this.popViewState = popViewState;
    }

    public void setScrollState(int scrollState) {
        this.scrollState = scrollState;
    }

}
