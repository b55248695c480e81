/*
 * Contract that lets a caller switch a pager's swipe handling on or off.
 */
package com.telvilia.mobile.commonui.widget.viewpager;

public interface NestedSwipeListener {
    void setAllowSwiping(boolean allow);
}
