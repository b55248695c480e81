/*
 * Single-method callback that receives a new minimum height as an int.
 */
package com.telvilia.mobile.commonui.widgetplatform;

public interface UpdateHeightListener {
    void updateMinimumHeight(int minHeight);
}
