/*
 * Recovers playback after player errors by posting retry, give-up or room-closed messages to the
 * dispatcher's main handler, which handleMessage carries out. onError for code -257 and
 * tryToRecovery count attempts and pick the message, and handleMessage stops and resets the player
 * before reloading the stored source or rerunning the start-play task. onInfo and receive update
 * the shared retryCount, streamInterrupted and stopLiveRequested state from player info codes and
 * bus events. start2 must run first, since it registers the listeners, receivers, handler callback
 * and service.
 */
package com.telvilia.mobile.domain.livestream.player.processor

import android.os.Bundle
import android.os.Handler
import android.os.Message
import com.telvilia.mobile.domain.livestream.player.service.IPlayerRecoveryService
import com.telvilia.mobile.domain.livestream.playercore.player.IMediaPlayer
import com.telvilia.mobile.domain.livestream.playersdk.eventcenter.Event
import com.telvilia.mobile.domain.livestream.playersdk.eventcenter.EventPlayEndWithRoomClosed
import com.telvilia.mobile.domain.livestream.playersdk.eventcenter.EventPlayEndWithStreamError
import com.telvilia.mobile.domain.livestream.playersdk.eventcenter.EventPlayStreamingStateChange
import com.telvilia.mobile.domain.livestream.playersdk.eventcenter.EventPlayerStarted
import com.telvilia.mobile.domain.livestream.playersdk.eventcenter.IMCustomEvent
import com.telvilia.mobile.domain.livestream.playersdk.eventcenter.IReceiver
import com.telvilia.mobile.domain.livestream.playersdk.framework.processor.AbsBusinessProcessor
import com.telvilia.mobile.foundation.util.device.NetworkInfoUtil

class PlayerRecoveryProcessor : AbsBusinessProcessor(), IPlayerRecoveryService,
        IMediaPlayer.OnErrorListener, IReceiver, Handler.Callback, IMediaPlayer.OnInfoListener {

    companion object {
        const val tag = "PlayerRecoveryProcessor"
        const val WHAT_RETRY_PLAY_URL = 906
        const val WHAT_RETRY_END = 907
        const val WHAT_LIVE_ROOM_CLOSED = 908
        const val RETRY_INTERVAL = 500L
    }

    /**
     * After a reset to 0, tryToRecovery raises it to 1 and 2, which retry, and then to 3, which
     * exceeds maxRetryCount and ends playback. The initial value of 1 allows only one retry before
     * the first reset.
     */
    private var retryCount = 1
    /**
     * True while the last EventPlayStreamingStateChange carried false. It chooses the retry speed
     * and the error code sent on give-up.
     */
    private var streamInterrupted = false
    /**
     * Set by the "stopLive" custom event and cleared only by onInfo code 1.
     */
    private var stopLiveRequested = false

    private val maxRetryCount: Int
        get() = 2

    private val isNetworkConnected: Boolean
        get() = NetworkInfoUtil.isNetworkAvailable(dispatcher?.context)

    override fun release() {

    }

    /**
     * A delay of 0 posts the message at once.
     */
    private fun sendDelayedMessage(what: Int, delayMills: Long = 0) {
        dispatcher?.mainHandler?.sendEmptyDelayed(what, delayMills)
    }

    override fun start2() {
        dispatcher?.addOnErrorListener(this)
        dispatcher?.addOnInfoListener(this)
        dispatcher?.addService("IPlayerRecoveryService", this)
        dispatcher?.registerReceiver(IMCustomEvent::class.java, this)
        dispatcher?.registerReceiver(EventPlayStreamingStateChange::class.java, this)
        dispatcher?.registerReceiver(EventPlayerStarted::class.java, this)
        dispatcher?.addHandlerCallback(this)
    }

    override fun onError(mp: IMediaPlayer, what: Int, extra: Int, bundle: Bundle?): Boolean {
        when (what) {
            -257 -> tryToRecovery()
        }
        return false
    }

    /**
     * Skips retry counting and goes straight to a reload.
     */
    override fun reStart() {
        sendDelayedMessage(WHAT_RETRY_PLAY_URL)
    }

    override fun tryToRecovery() {
        // This is checked before counting, so a closed room ends playback without using up a
        // retry.
        if (dispatcher?.mediaSourceContext?.isNotRecovery == true) {
            // 라이브룸 closed 인 경우
            dispatcher?.mainHandler?.sendEmpty(WHAT_LIVE_ROOM_CLOSED)
            return
        }
        retryCount++
        when {
            retryCount > this.maxRetryCount -> sendDelayedMessage(WHAT_RETRY_END)
            stopLiveRequested -> sendDelayedMessage(WHAT_LIVE_ROOM_CLOSED)
            else -> {
                // A retry after an interruption restores the configured speed, and any other retry
                // sets 1.5x before reloading.
                if (streamInterrupted) {
                    dispatcher?.mediaSourceContext?.playerConfig?.resetPlaybackSpeed()
                } else {
                    dispatcher?.mediaSourceContext?.playerConfig?.playbackSpeed = 1.5f
                }
                // With no network, playback ends at once instead of retrying after RETRY_INTERVAL
                // (500 ms).
                if (isNetworkConnected) {
                    sendDelayedMessage(WHAT_RETRY_PLAY_URL, RETRY_INTERVAL)
                } else {
                    sendDelayedMessage(WHAT_RETRY_END)
                }
            }
        }
    }

    override fun handleMessage(msg: Message): Boolean {
        when (msg.what) {
            WHAT_RETRY_PLAY_URL -> {
                // Every branch stops and resets the player first, so the next data source or start
                // task begins from an idle player.
                dispatcher?.mediaPlayerContext?.stop()
                dispatcher?.mediaPlayerContext?.reset()
                // Only normalizedLiveType 2 reuses the stored title as the data source and resumes
                // from playPosition when it is positive. Other types clear the title and rerun the
                // whole start-play task.
                val isLive = dispatcher?.mediaSourceContext?.normalizedLiveType == 2
                if (isLive) {
                    // 모드에 따라 시간 정보 설정 및 해당 offset 재생
                    val currentPosition = dispatcher?.mediaSourceContext?.playPosition ?: 0L
                    if (currentPosition > 0) {
                        dispatcher?.mediaPlayerContext?.setStartPosition(currentPosition)
                    }

                    // url 다시 만들지 않고 재생
                    dispatcher?.mediaPlayerContext?.setDataSource(dispatcher?.mediaSourceContext?.getTitle() ?: "")
                    dispatcher?.mediaPlayerContext?.prepareAsync()
                } else {
                    // 그 외에는 처음부터 다시 플레이
                    dispatcher?.mediaSourceContext?.setTitle("")
                    bootStrapService?.runStartPlayTask()
                }
            }
            WHAT_RETRY_END -> {
                // Resetting to 0 gives the next error cycle two retries.
                retryCount = 0
                dispatcher?.mediaPlayerContext?.stop()
                dispatcher?.mediaPlayerContext?.reset()
                // The error event is sent unless pageLiveData is true, with code 1 if the stream
                // was interrupted and 2 otherwise.
                if (dataRepository?.pageState?.pageLiveData?.value != true) {
                    dispatcher?.sendEvent(EventPlayEndWithStreamError.create(if (streamInterrupted) 1 else 2))
                }
            }
            WHAT_LIVE_ROOM_CLOSED -> {
                retryCount = 0
                dispatcher?.mediaPlayerContext?.stop()
                dispatcher?.mediaPlayerContext?.reset()
                dispatcher?.sendEvent(EventPlayEndWithRoomClosed)
            }
        }
        return false
    }

    override fun onInfo(mp: IMediaPlayer, what: Int, extra: Int, bundle: Bundle?): Boolean {
        when (what) {
            // Info code 1 clears all recovery state and announces that streaming has resumed.
            1 -> {
                streamInterrupted = false
                stopLiveRequested = false
                retryCount = 0
                dispatcher?.sendEvent(EventPlayStreamingStateChange.create(true))
            }
            // Info code 65539 ends playback as a room close only after a stopLive request.
            65539 -> {
                if (stopLiveRequested) {
                    // 라이브 종료 요청 후에는 룸 종료로 처리
                    sendDelayedMessage(WHAT_LIVE_ROOM_CLOSED)
                }
            }
        }
        return false
    }

    override fun receive(event: Event) {
        when (event) {
            is IMCustomEvent -> {
                // The value must be a Pair whose first element is a String command name or null.
                val pairValue = event.value as Pair<*, *>
                // "streamingInterrupted" rebroadcasts EventPlayStreamingStateChange(false), which
                // this receiver also handles, setting streamInterrupted.
                val what = pairValue.first as String?
                when (what) {
                    "stopLive" -> stopLiveRequested = true
                    "streamingInterrupted" -> dispatcher?.sendEvent(EventPlayStreamingStateChange.create(false))
                }
            }
            is EventPlayStreamingStateChange -> {
                // A value of true means streaming is active, so the flag is cleared.
                streamInterrupted = !(event.value as Boolean)
            }
            is EventPlayerStarted -> {
                // A player that starts for a source marked isNotRecovery ends at once as a closed
                // room.
                if (dispatcher?.mediaSourceContext?.isNotRecovery == true) {
                    dispatcher?.mainHandler?.sendEmpty(WHAT_LIVE_ROOM_CLOSED)
                }
            }
        }
    }
}
