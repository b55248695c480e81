package com.telvilia.mobile.domain.sdp.widget;

import androidx.annotation.Nullable;

/**
 * View 가 Connected Scroll 중 child view 의 역할을 하기 위한 필요 동작.
 * View works as child of ConnectedScroll
 */
public interface ConnectedScrollChild extends OnFlingListener {

    void setConnectedScrollParent(@Nullable ConnectedScrollParent connectedScrollParent);

    /**
     * Same signature as View.getTop(), so a View subclass satisfies it without extra code.
     */
    int getTop();

    void setScrollOffset(int offset);
}
