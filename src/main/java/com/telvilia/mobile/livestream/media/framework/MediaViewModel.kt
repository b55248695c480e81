/*
 * Keeps a player's shared state in one ViewModel, split into holder objects by topic. Most fields
 * are MutableLiveData, so any component holding the ViewModel can publish a value or observe
 * changes. The few plain var fields notify nobody when assigned. The holders are created once with
 * the ViewModel and never replaced, so the references observers hold stay valid. currentVideo is
 * computed from videoList and videoIndex on each read rather than stored.
 */
package com.telvilia.mobile.livestream.media.framework

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.telvilia.mobile.livestream.media.framework.utils.getOrNull

class MediaViewModel : ViewModel() {

    class VideoInfo {
        val videoList = MutableLiveData<VideoList?>()
        /**
         * Starts at -1 before any list is set, and currentVideo also uses -1 when this holds null.
         */
        val videoIndex = MutableLiveData<Int>(-1)
        val autoPlay = MutableLiveData<Boolean>(true)
        /**
         * Separate from PlayInfo.seeking, so setting one leaves the other unchanged.
         */
        val seeking = MutableLiveData<Boolean>(false)
    }

    class PlayInfo {
        val videoSize = MutableLiveData<Pair<Int, Int>?>()
        val muted = MutableLiveData<Boolean>(false)
        val playbackSpeed = MutableLiveData<Float>(1.0f)
        val bufferedPosition = MutableLiveData<Long?>()
        val position = MutableLiveData<Long>(0L)
        val duration = MutableLiveData<Long>(0L)
        val volume = MutableLiveData<Float>(0f)
        val seeking = MutableLiveData<Boolean>(false)
        val message = MutableLiveData<String>("")
        val bufferPercent = MutableLiveData<Int>(100)
        val ended = MutableLiveData<Boolean>(false)
        val playState = MutableLiveData<PlayState>(PlayState.IDLE)
        /**
         * Unit? fields like this carry no payload, so observers learn only that a value was set.
         * They hold no value until first set.
         */
        val prepared = MutableLiveData<Unit?>()
        val error = MutableLiveData<MediaErr?>()
        val seekTo = MutableLiveData<Long?>()
        val buffering = MutableLiveData<Boolean?>()
        val release = MutableLiveData<Unit?>()
        val firstFrame = MutableLiveData<Unit?>()
    }

    class EnvInfo {
        /**
         * Plain vars rather than LiveData, so assigning them triggers no observer and readers see
         * only the value current when they read it.
         */
        var lifecycleOwner: LifecycleOwner? = null
        var dataStore: DataStore? = null
        val networkChanged = MutableLiveData<Unit?>()
        val visibleToUser = MutableLiveData<Boolean>(true)
        val foregroundState = MutableLiveData<Boolean?>()
        val keepScreenOn = MutableLiveData<Boolean?>()
        val backgroundPlay = MutableLiveData<Boolean?>(false)
        val autoRotate = MutableLiveData<Boolean?>(true)
        val fullscreenRequested = MutableLiveData<Boolean?>()
        val surfaceAvailable = MutableLiveData<Unit?>()
    }

    class ViewInfo {
        var hideDelayMillis : Long = 3800L
        var seekIntervalMillis : Long = 800L
        val fullscreen = MutableLiveData<Boolean?>(false)
        val surface = MutableLiveData<Unit?>()
        val playerView = MutableLiveData<Unit?>()
        val brightness = MutableLiveData<Float?>(0f)
        val gestureEnabled = MutableLiveData<Boolean?>()
        val overlayView = MutableLiveData<Unit?>()
        val scaleType = MutableLiveData<Any?>()
        val subtitles = MutableLiveData<Any?>()
        val resolveState = MutableLiveData<ResolveState?>(ResolveState.NEVER)
        val progressBar = MutableLiveData<Unit?>()
        val screenModel = MutableLiveData<ScreenModel?>(ScreenModel.VERTICAL_HALF)
        val textureView = MutableLiveData<Unit?>()
        val controlsVisible = MutableLiveData<Boolean?>(false)
        val lockedOrientation = MutableLiveData<Boolean?>(false)
        val loading = MutableLiveData<Boolean?>(false)
    }


    class ActionInfo {
        val replay = MutableLiveData<Int?>()
        val nextVideo = MutableLiveData<Unit?>()
        val previousVideo = MutableLiveData<Unit?>()
    }

    class TrackInfo {
        /**
         * Holds only plain nullable vars, all null until assigned, so nothing is notified when
         * they change.
         */
        var lastPosition: Long? = null
        var lastSyncTime: Long? = null
        var watchStart: Long? = null
        var elapsedTime: Long? = null
        var watchEnd: Long? = null
    }

    val videoInfo = VideoInfo()
    val playInfo = PlayInfo()
    val envInfo = EnvInfo()
    val viewInfo = ViewInfo()
    val actionInfo = ActionInfo()
    val trackInfo = TrackInfo()

    /**
     * Null when no list or no items are set, and a null index is replaced by -1 before the lookup.
     */
    val currentVideo: VideoItem?
        get() = videoInfo.videoList.value?.items?.getOrNull(videoInfo.videoIndex.value ?: -1)
}
