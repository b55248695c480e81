/*
 * Child side of the connected-scroll pair: the parent resizes it, reads its top and downward
 * scrollability, and forwards fling velocity.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.scrolling;

import androidx.annotation.Nullable;

public interface ConnectedScrollChild extends OnFlingListener {
    boolean canScrollDown();

    int getTop();

    void resetConnectedScrollChildHeight(int height);

    void setConnectedScrollParent(@Nullable ConnectedScrollParent parent);
}
