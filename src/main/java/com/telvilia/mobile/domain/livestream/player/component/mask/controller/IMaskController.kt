/*
 * Contract that every mask controller implements. The mask host hands it callbacks, asks for a
 * layout, binds the inflated view and forwards player lifecycle events to it. Every member except
 * onFragmentDestroy has an empty default body, so implementers override only what they use.
 */
package com.telvilia.mobile.domain.livestream.player.component.mask.controller

import android.view.View
import com.telvilia.mobile.domain.livestream.player.base.PlayerMaskCallback
import com.telvilia.mobile.domain.livestream.player.component.mask.MaskEventCallback
import com.telvilia.mobile.domain.livestream.playercore.player.IMediaPlayer

interface IMaskController {

    /**
     * 设置Mask的回调
     */
    fun setPlayerMaskCallback(callback: PlayerMaskCallback?) {

    }

    /**
     * 设置事件回调
     */
    fun setMaskEventCallback(callback: MaskEventCallback?) {

    }

    /**
     * Activity/Fragment 销毁时
     */
    fun onFragmentDestroy()

    /**
     * 获取布局Id
     */
    fun getLayoutResId(): Int {
        // 0 is the default. MaskBlockController returns its own layout, while BaseMaskController
        // keeps 0.
        return 0
    }

    /**
     * 绑定布局
     */
    fun bindView(container: View) {

    }

    /**
     * Shows the mask immediately. BaseMaskController calls this from show() when no fade is used.
     */
    fun onShow() {

    }

    /**
     * 隐藏Mask
     */
    fun onHide() {

    }

    /**
     * 显示Loading界面
     */
    fun showBufferingView() {

    }

    /**
     * 隐藏loading界面
     */
    fun hideBufferingView() {

    }

    /**
     * 播放完结
     */
    fun onPlayerEnd() {

    }

    /**
     * 播放开始
     */
    fun onPlayerBegin() {

    }

    /**
     * 播放错误
     */
    fun onPlayerEndWithError(errorCode: Int) {

    }

    /**
     * 播放进度
     */
    fun onPlayerProgressUpdate(position: Long, duration: Long) {

    }

    /**
     * 播放状态变更
     */
    fun onPlayStateChange(preState: IMediaPlayer.PlayState, nowState: IMediaPlayer.PlayState) {

    }

    /**
     * 播放开始
     */
    fun onPlayStart(playMode: Int) {

    }

    /**
     * BaseMaskController uses this to start observing play state and to hide the mask initially.
     */
    fun onFinishInitView() {

    }

    /**
     * 释放资源
     */
    fun release() {

    }
}
