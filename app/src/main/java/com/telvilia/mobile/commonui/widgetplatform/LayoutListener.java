/*
 * Single-method callback for being told a view finished layout.
 */
package com.telvilia.mobile.commonui.widgetplatform;

public interface LayoutListener {
    void onViewLayoutCompleted();
}
