/*
 * Holds player state as LiveData that is exposed read-only and written only through setters, which
 * cast back to MutableLiveData. Observers therefore see only values set through this class. The
 * tracker reference is dropped when the ViewModel is cleared.
 */
package com.telvilia.mobile.domain.livestream.video.player

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.telvilia.mobile.domain.livestream.video.entity.InteractionType
import com.telvilia.mobile.domain.livestream.video.log.PlayerWeblogTracker

/**
 * 使用 [ViewModel] 将播放器状态与界面渲染解耦.
 *
 * @property muted 静音状态，true 表示静音.
 * @property interaction 记录播放器交互状态变化，供页面同步提示或交互反馈.
 */
open class PlayerViewModel : ViewModel() {
    private var active = true
    var weblogTracker: PlayerWeblogTracker? = null

    /**
     * playing has no public accessor, so setPlaying is its only writer.
     */
    private val playing: LiveData<Boolean> = MutableLiveData()
    /**
     * The setters assign value, which LiveData permits only on the main thread.
     */
    val muted: LiveData<Boolean> = MutableLiveData()
    val interaction: LiveData<Pair<Boolean, InteractionType>> = MutableLiveData()

    /**
     * 设置静音状态.
     *
     * @param value 值.
     */
    fun setMuted(value: Boolean) {
        (muted as MutableLiveData<Boolean>).value = value
    }

    /**
     * 设置播放状态值.
     *
     * @param value 值.
     */
    fun setPlaying(value: Boolean) {
        (playing as MutableLiveData<Boolean>).value = value
    }

    /**
     * 设置交互状态值，与当前值相同时不重复分发.
     *
     * @param isTouch 是否处于触摸交互状态.
     * @param reason 交互原因.
     */
    fun setInteraction(isTouch: Boolean, reason: InteractionType) {
        val next = isTouch to reason
        val current = interaction.value
        // Dispatches only when either half of the pair changes. For example, a current value of
        // (true, X) followed by a call with (true, X) is skipped, while a call with (false, X) is
        // delivered.
        if (current == null || current.first != isTouch || current.second != reason) {
            (interaction as MutableLiveData<Pair<Boolean, InteractionType>>).value = next
        }
    }

    override fun onCleared() {
        super.onCleared()
        active = false
        // Clearing the tracker reference lets the tracker be collected along with the ViewModel.
        weblogTracker = null
    }

}
