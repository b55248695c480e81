/*
 * Holds the shared state of the short-video screen: observable holders for cart count,
 * recommendations, reports, live status and the current fragment, plus the bookkeeping that
 * decides whether a room may be recommended. Callers push state in through the setters and
 * addExitedRoom. shouldRecommend, getRoomPosition and getLastReported then read that state back
 * for a given room id. Stored positions live in two lists, roomIds and roomPositions, that are
 * matched by index. onCleared drops the swipe controller, forgets exited rooms and closes the
 * cart-count holder.
 */
package com.telvilia.mobile.domain.livestream.shortvideo.model.viewmodel

import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import com.telvilia.mobile.domain.livestream.internal.LiveDataAware
import com.telvilia.mobile.domain.livestream.liveroom.recommend.RecommendVideoSourceLiveData
import com.telvilia.mobile.domain.livestream.player.KeyConfig
import com.telvilia.mobile.domain.livestream.player.model.DataRepository
import com.telvilia.mobile.domain.livestream.player.swipe.SwipeController
import com.telvilia.mobile.domain.livestream.shortvideo.model.entity.VideoSource
import com.telvilia.mobile.domain.livestream.shortvideo.model.livedata.CartCountLiveData
import com.telvilia.mobile.domain.livestream.shortvideo.model.livedata.ReportLiveData
import com.telvilia.mobile.domain.livestream.simplevideo.VideoActivityViewModel
import com.telvilia.mobile.domain.livestream.store.MemLiveStore
import com.telvilia.mobile.domain.livestream.store.SpLiveStore

class ShortVideoActivityViewModel : VideoActivityViewModel() {
    /**
     * Starts at zero and is closed in onCleared, so it must not be used after the model is
     * cleared.
     */
    val cartCountData: CartCountLiveData = CartCountLiveData(0L)

    // Recommend
    val recommendSourceData: RecommendVideoSourceLiveData = RecommendVideoSourceLiveData()

    private var autoPlay: Boolean = false

    var currentRoomId: String = "-1"

    private var recommendEnabled: Boolean = false
    /**
     * Rooms the user left while auto-play was on; once its size reaches MemLiveStore.retryLimit,
     * recommendation is switched off.
     */
    private val exitedRoomIds: MutableSet<String> = mutableSetOf()
    /**
     * roomPositions[i] holds the stored position text for roomIds[i], and getRoomPosition relies
     * on this pairing, so both lists must be changed together.
     */
    val roomIds = mutableListOf<String>()
    val roomPositions = mutableListOf<String>()
    private var lastRoomId = ""

    private var lastReported: Boolean? = null
    private var cachedDuration = ""

    val liveStatusData: LiveDataAware<Any?> = LiveDataAware.create()
    val viewerCountData: LiveDataAware<Any?> = LiveDataAware.create()

    /**
     * Uses a VideoSource from the fragment arguments under "media_resource"; if the arguments are
     * missing or hold another type, it falls back to mediaSource.
     */
    fun getVideoSource(): VideoSource = fragmentArgs.value?.arguments?.get("media_resource") as? VideoSource ?: mediaSource

    val sourceData: LiveDataAware<VideoSource?> = LiveDataAware.createEvent()

    // Reports
    val reportData = ReportLiveData()

    // Fragment Live Data
    val fragmentLiveData = MutableLiveData<Fragment>()

    private val pendingData: LiveDataAware<Pair<String, Boolean?>?> = LiveDataAware.createEvent()

    val keyConfigData: Boolean get() = fragmentArgs.value != null && KeyConfig.isDebugMode()

    var fullScreen: Boolean = false
        private set

    /**
     * The initial value is the inverse of the stored flag; when swipe is turned on and an old
     * value exists, !force is written back to SpLiveStore, and every new value is passed through
     * unchanged.
     */
    val swipeEnabledData = LiveDataAware.createWithValue(!SpLiveStore.isClosePopFromLiveRoom2()) { newValue, force, oldValue ->
        if (newValue && oldValue != null) SpLiveStore.setClosePopFromLiveRoom(!force)
        newValue
    }

    /**
     * With auto-play on, a retryLimit of 3 turns recommendation off on the third distinct exit,
     * and repeated ids count once because the store is a set; with auto-play off, any exit turns
     * it off at once.
     */
    fun addExitedRoom(roomId: String) {
        if (MemLiveStore.autoPlay) {
            exitedRoomIds += roomId
            if (exitedRoomIds.size >= MemLiveStore.retryLimit)
                recommendEnabled = false
        } else {
            recommendEnabled = false
        }
    }

    fun setAutoPlay(value: Boolean) {
        autoPlay = value
    }

    fun setLastRoomId(value: String) {
        lastRoomId = value
    }

    fun setLastReported(value: Boolean?) {
        lastReported = value
    }

    fun setRecommendEnabled(value: Boolean) {
        recommendEnabled = value
    }

    fun setCachedDuration(value: String) {
        cachedDuration = value
    }

    fun setLiveFullScreen(value: Boolean) {
        fullScreen = value
    }

    var swipeController: SwipeController? = null

    fun getAutoPlay(): Boolean = autoPlay

    fun shouldRecommend(roomId: String, useCurrentId: Boolean): Boolean {
        // && binds tighter than ||, so the current-room check applies only when useCurrentId is
        // true.
        if (!recommendEnabled || useCurrentId && roomId != DataRepository.getCurrentRoomId()) return false
        if (MemLiveStore.autoPlay) {
            // This can switch recommendation off as a side effect, so a call here may change the
            // result of later calls.
            if (exitedRoomIds.size >= MemLiveStore.retryLimit) recommendEnabled = false
            return recommendEnabled && !exitedRoomIds.contains(roomId)
        }
        // Without auto-play, only the room of mediaSource qualifies.
        return roomId == mediaSource.sourceId
    }

    override fun onCleared() {
        super.onCleared()
        swipeController = null
        exitedRoomIds.clear()
        cartCountData.close()
    }

    /**
     * Given roomIds ["a","b"] and positions ["120","300"], "b" yields 300. An unknown id gives
     * index -1, so getOrNull returns null and the text is ""; blank or non-numeric text becomes 0.
     */
    fun getRoomPosition(roomId: String): Long {
        val value = if (mediaSource.batchIdText == roomId && !cachedDuration.isBlank()) {
            cachedDuration
        } else {
            roomPositions.getOrNull(roomIds.indexOf(roomId)) ?: ""
        }
        return value.toLongOrNull() ?: 0
    }

    /**
     * Returns lastReported only for the batch room of mediaSource and null for any other id.
     */
    fun getLastReported(roomId: String): Boolean? = lastReported.takeIf {
        mediaSource.batchIdText == roomId
    }
}
