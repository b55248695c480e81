package com.telvilia.mobile.domain.sdp.widget;

/**
 * View 가 Connected Scroll 중 parent view 의 역할을 하기 위한 필요 동작.
 * View works as parent of ConnectedScroll
 */
public interface ConnectedScrollParent extends OnFlingListener {

    /**
     * Same signature as View.getScrollY(), so a View subclass satisfies it directly.
     */
    int getScrollY();

    void setScrollLocked(final boolean scrollLocked);

    int getTitleBarHeight();

    void setFlingStatus(boolean finished);
}
