/*
 * Declares getters and setters for the minimum and maximum width and height of a size-bounded
 * view; the interface itself sets no units or checks.
 */
package com.telvilia.mobile.domain.livestream.player.view;

public interface LimitSizeView {

    int getMaximumWidth();

    int getMaximumHeight();

    void setMaximumWidth(final int maxWidth);

    void setMaximumHeight(final int maxHeight);

    void setMinimumWidth(final int minWidth);

    void setMinimumHeight(final int minHeight);

    int getMinimumWidth();

    int getMinimumHeight();
}
