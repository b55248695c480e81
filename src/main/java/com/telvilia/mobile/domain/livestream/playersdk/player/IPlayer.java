/*
 * Minimal player lifecycle: set up with init and tear down with release. View containers for the
 * video surface and for animations are handed over separately, and either may be null.
 */
package com.telvilia.mobile.domain.livestream.playersdk.player;

import android.view.ViewGroup;

import org.jetbrains.annotations.Nullable;

public interface IPlayer {

    /**
     * 播放器初始化
     */
    void init();

    /**
     *  播放器释放资源，停止播放
     */
    void release();

    /**
     *  将PlayerView的容器传递给Player实现封装
     * @param container
     */
    void setPlayerContainer(@Nullable ViewGroup container);

    /**
     * 将animation进行统一封装
     * @param container
     */
    void setAnimationContainer(@Nullable ViewGroup container);
}
