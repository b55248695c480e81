/*
 * Lets a caller register a ScrollCallback and turn scrolling on or off.
 */
package com.telvilia.mobile.domain.review;

public interface Scrollable {
    void setScrollCallback(ScrollCallback scrollCallback);

    void setScrollEnabled(boolean enable);
}
