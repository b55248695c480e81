/*
 * Single-method listener that takes a MotionEvent, for code handling touches on a float view.
 */
package com.telvilia.mobile.domain.livestream.player.component.floatview.interfaces;

import android.view.MotionEvent;

import org.jetbrains.annotations.NotNull;

public interface OnFloatTouchListener {

    /**
     * 处理拖拽事件
     *
     * @param event 触摸事件
     */
    void onTouch(@NotNull MotionEvent event);
}
