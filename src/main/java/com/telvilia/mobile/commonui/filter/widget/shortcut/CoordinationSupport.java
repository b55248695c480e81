/*
 * Declares one method through which an implementer reports a fixed height.
 */
package com.telvilia.mobile.commonui.filter.widget.shortcut;

public interface CoordinationSupport {
    int getFixedHeight();
}
