/*
 * Callback contract for the title bar's back and close taps.
 */
package com.telvilia.mobile.platform.member.widget.titlebar;

public interface ITitlebarCallBack {

    /**
     * 뒤로가기
     */
    void onBackClick();

    /**
     * 닫기
     */
    void onCloseClick();
}
