/*
 * Lets a caller register a ScrollCallback and switch scrolling on or off with a boolean.
 */
package com.telvilia.mobile.domain.review.presentation.view.widget.listener;

public interface Scrollable {
    void setScrollCallback(ScrollCallback scrollCallback);

    void setScrollable(boolean z);
}
