package com.telvilia.mobile.domain.livestream.player.component.floatview.interfaces;

import android.view.MotionEvent;
import android.view.View;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Float window lifecycle callbacks. When createdResult reports failure with isCreated false,
 * message and view may both be null, so implementations should check them.
 */
public interface OnFloatCallbacks {

    /**
     * 浮窗创建回调
     *
     * @param isCreated 是否创建成功 true 成功  false 失败
     * @param message   相应描述信息
     * @param view      浮窗视图
     */
    void createdResult(boolean isCreated, @Nullable String message, @Nullable View view);

    /**
     * 浮窗显示
     */
    void show(@NotNull View view);

    /**
     * 浮窗隐藏
     */
    void hide(@NotNull View view);

    /**
     * 浮窗移除
     */
    void dismiss();

    /**
     * 触摸浮窗之后进行的操作
     *
     * @param view  当前浮窗对象
     * @param event 触摸事件
     */
    void touchEvent(@NotNull View view, @NotNull MotionEvent event);

    /**
     * 拖拽事件
     *
     * @param view  当前浮窗对象
     * @param event 拖拽事件
     */
    void drag(@NotNull View view, @NotNull MotionEvent event);

    /**
     * 拖拽最终事件
     *
     * @param view 当前浮窗对象
     */
    void dragEnd(@NotNull View view);
}
