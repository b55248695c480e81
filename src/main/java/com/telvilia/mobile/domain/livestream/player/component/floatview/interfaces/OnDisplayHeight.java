/*
 * Contract for a pluggable way to read the display's real height from an application Context.
 */
package com.telvilia.mobile.domain.livestream.player.component.floatview.interfaces;

import android.content.Context;

import org.jetbrains.annotations.NotNull;

public interface OnDisplayHeight {
    /**
     * 获取显示屏幕高度
     */
    int getDisplayRealHeight(@NotNull Context applicationContext);
}
