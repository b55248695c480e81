/*
 * Contract for views that can be scrolled horizontally to a given x value.
 */
package com.telvilia.mobile.commonui.filter.widget.shortcut;

public interface HorizontalScrollable {
    void scrollToX(int x);
}
