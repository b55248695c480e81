/*
 * Keeps one recommendation view model per live room, fetches that room's recommended batches over
 * the network, and drives a bottom-sheet behavior chosen by A/B flags. getOrCreate first checks a
 * static cache by room name, then obtains the view model from the view's fragment or context
 * owner. updateRoom swaps the behavior and posts a fetch. onActivated refetches when data is
 * missing or stale. A successful response is published to entityLiveData and calls show() when it
 * has entities. The behaviors and this class share the handler and the spec and visible live data.
 */
package com.telvilia.mobile.domain.livestream.liveroom.recommend

import android.os.Handler
import android.os.Looper
import android.view.View

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

import com.telvilia.mobile.domain.livestream.LivePlayerInteractorImpl.LiveRoomRecommendResponse
import com.telvilia.mobile.domain.livestream.abtest.LiveABTest
import com.telvilia.mobile.domain.livestream.dto.LiveWidgetGroupEntity
import com.telvilia.mobile.domain.livestream.internal.LimitLruMap
import com.telvilia.mobile.domain.livestream.player.model.DataRepository
import com.telvilia.mobile.domain.livestream.util.contextOwner
import com.telvilia.mobile.domain.livestream.util.defaultHeaders
import com.telvilia.mobile.domain.livestream.util.toApiUrl
import com.telvilia.mobile.foundation.util.L
import com.telvilia.mobile.network.Network
import com.telvilia.mobile.network.core.IRequest
import com.telvilia.mobile.network.core.callback.HttpResponseCallback
import com.telvilia.mobile.network.core.error.HttpNetworkError

class LiveRoomRecommend : ViewModel() {

    companion object {

        /**
         * 300000 ms is five minutes, the age after which onActivated refetches.
         */
        private const val CACHE_TIMEOUT_MS = 300000L

        /**
         * Static map from room name to view model, shared by every instance. getOrCreate fills it
         * and onCleared removes the entry.
         */
        private val cache = LimitLruMap<String, LiveRoomRecommend>(9)

        fun getBehavior(view: View? = null, room: String? = null): LiveRoomRecommendBehavior {
            return getOrCreate(view, room).behavior
        }

        fun getOrCreate(view: View? = null, room: String? = null): LiveRoomRecommend {
            // A null or empty room falls back to DataRepository.currentRoom(), so a call with no
            // arguments resolves to the current room.
            val roomName = if (room.isNullOrEmpty()) DataRepository.currentRoom() else room
            cache[roomName]?.let { return it }
            val viewModel: LiveRoomRecommend? = run {
                if (view == null) return@run null
                // FragmentManager.findFragment throws IllegalStateException when the view is not
                // inside a fragment. In that case the view's context owner is used instead, and a
                // null owner yields no view model.
                val owner: ViewModelStoreOwner = (try {
                    FragmentManager.findFragment<Fragment>(view)
                } catch (e: IllegalStateException) {
                    view.context.contextOwner()
                }) ?: return@run null
                // ViewModelProvider returns the owner's existing instance when there is one, so
                // repeated lookups with the same owner share state.
                ViewModelProvider(owner)[LiveRoomRecommend::class.java]
            }
            if (viewModel != null) {
                // The view model is returned even when no room name resolves, but it is cached
                // only under a non-empty name.
                if (!roomName.isNullOrEmpty()) {
                    cache[roomName] = viewModel
                }
                return viewModel
            }
            // With no view or owner, a fresh instance is returned that is neither cached nor held
            // by any owner.
            return LiveRoomRecommend()
        }

        /**
         * The block is evaluated on every call, and its message is logged only when non-empty.
         */
        fun logDebug(block: () -> CharSequence?) {
            val message = block()
            if (!message.isNullOrEmpty()) {
                L.debug("LiveRoomRecommend", message)
            }
        }
    }

    /**
     * These are exposed as read-only LiveData. The class casts them to MutableLiveData to write.
     */
    val visibleLiveData: LiveData<Boolean> = MutableLiveData<Boolean>()
    val quiteQueryLiveData: LiveData<Boolean> = MutableLiveData<Boolean>()

    val specLiveData: LiveData<BottomSheetBehaviorSpec> = MutableLiveData<BottomSheetBehaviorSpec>()
    val entityLiveData: LiveData<LiveWidgetGroupEntity> = MutableLiveData<LiveWidgetGroupEntity>()

    private val handler: Handler by lazy {
        Handler(Looper.getMainLooper())
    }
    private var liveType = 0
    /**
     * Stays 0 until the first fetch completes, whether it succeeds or fails. onActivated refetches
     * only when it is non-zero.
     */
    private var lastFetchTime = 0L
    /**
     * Kept so that a new fetch or onCleared can cancel the request in flight.
     */
    private var recommendRequest : IRequest<LiveRoomRecommendResponse>? = null

    /**
     * The flags are lazy, but recommendEnabled reads all four during construction.
     */
    private val recommendWithB by lazy { LiveABTest.isRecommendWithB() }
    private val recommendWithC by lazy { LiveABTest.isRecommendWithC() }
    private val recommendWithD by lazy { LiveABTest.isRecommendWithD() }
    private val recommendWithE by lazy { LiveABTest.isRecommendWithE() }

    private var room: String = ""
    /**
     * "default" means no swipe. Any other value forces the default behavior when a behavior is
     * created.
     */
    private var direction: String = "default"

    private val isRecommendWithB: Boolean
        get() = this.recommendWithB
    private val isRecommendWithC: Boolean
        get() = this.recommendWithC
    private val isRecommendWithD: Boolean
        get() = this.recommendWithD
    private val isRecommendWithE: Boolean
        get() = this.recommendWithE
    /**
     * If no flag holds, updateRoom does nothing and defaultBehavior stays in place.
     */
    private val recommendEnabled: Boolean = isRecommendWithB || isRecommendWithC || isRecommendWithD || isRecommendWithE

    /**
     * Behavior A is the fallback for every case that createBehavior does not route to a variant.
     */
    private val defaultBehavior = LiveRoomRecommendBehaviorImplA(this.handler, specLiveData as MutableLiveData<BottomSheetBehaviorSpec>, visibleLiveData as MutableLiveData<Boolean>)
    var behavior: LiveRoomRecommendBehavior = defaultBehavior
        private set
    private val observerBottomSheet = Observer<BottomSheetBehaviorSpec> { spec ->
        this.logSpec(spec)
    }
    private val observerQuite = Observer<Boolean> { value ->
        this.logQuiteQuery(value)
    }


    private fun createBehavior(source: String?, forceDefault: Boolean): LiveRoomRecommendBehavior {
        // Only source "home_live" without forceDefault selects a variant. Flags are checked in the
        // order B, C, D, E, and the first true flag wins; for example, C and D both true yields
        // ImplC. Only E also receives quiteQueryLiveData.
        val impl = if (forceDefault) defaultBehavior else if ("home_live" == source) {
            if (this.isRecommendWithB) LiveRoomRecommendBehaviorImplB(this.handler, specLiveData as MutableLiveData<BottomSheetBehaviorSpec>, visibleLiveData as MutableLiveData<Boolean>) else if (this.isRecommendWithC) LiveRoomRecommendBehaviorImplC(this.handler, specLiveData as MutableLiveData<BottomSheetBehaviorSpec>, visibleLiveData as MutableLiveData<Boolean>) else if (this.isRecommendWithD) LiveRoomRecommendBehaviorImplD(this.handler, specLiveData as MutableLiveData<BottomSheetBehaviorSpec>, visibleLiveData as MutableLiveData<Boolean>) else if (this.isRecommendWithE) LiveRoomRecommendBehaviorImplE(this.handler, specLiveData as MutableLiveData<BottomSheetBehaviorSpec>, visibleLiveData as MutableLiveData<Boolean>, quiteQueryLiveData as MutableLiveData<Boolean>) else defaultBehavior
        } else {
            defaultBehavior
        }
        return impl
    }

    private fun fetchRecommend(roomId: String, liveType: Int) {
        // Sends the room as liveBatchId and the live type as a string.
        val request: IRequest<LiveRoomRecommendResponse> = Network.request("/modular/v1/endpoints/10131/api/v1/room/rec-batches".toApiUrl(), LiveRoomRecommendResponse::class.java).headers(defaultHeaders()).param("liveBatchId", roomId).param("liveType", liveType.toString()).build()
        // Any earlier request is cancelled before the new one is tracked.
        recommendRequest?.cancel()
        recommendRequest = request
        request.enqueue(object : HttpResponseCallback<LiveRoomRecommendResponse>() {
            override fun onError(error: HttpNetworkError?) {
                onFetchRecommendError(error?.message.orEmpty(), error)
            }

            override fun onResponse(response: LiveRoomRecommendResponse?) {
                // Success needs a non-null response, isSuccess and rdata. Anything else is logged
                // as an error with the response's message.
                if (response != null && response.isSuccess && response.rdata != null) {
                    response.rdata?.let { updateRecommendData(it) }
                } else {
                    onFetchRecommendError(response?.message.orEmpty(), null)
                }
            }
        })
    }


    private fun logSpec(spec: BottomSheetBehaviorSpec) {
        logDebug { spec.toString() }
    }

    private fun logQuiteQuery(value: Boolean?) {
        logDebug { "quite query:exit=" + value }
    }

    private fun onFetchRecommendError(message: String, error: HttpNetworkError?) {
        // A failure also stamps the time, so lastFetchTime becomes non-zero and onActivated can
        // retry while entityLiveData is still null.
        lastFetchTime = System.currentTimeMillis()
        logDebug {
            val strBuilder = StringBuilder()
            strBuilder.append("fetch error:")
            strBuilder.append("msg=").append(message).append(',')
            // Prints true whenever no HttpNetworkError was passed, which includes every
            // response-level failure.
            strBuilder.append("okHttp=").append(error == null)
            strBuilder
        }
    }

    private fun updateRecommendData(data: LiveWidgetGroupEntity) {
        lastFetchTime = System.currentTimeMillis()
        (entityLiveData as MutableLiveData<LiveWidgetGroupEntity>).value = data
        // Shows the sheet only for non-empty entities and an unattached behavior. A behavior that
        // is not a LiveRoomRecommendBehaviorImpl counts as unattached.
        if (!data.liveEntities.isNullOrEmpty()) {
            if ((behavior as? LiveRoomRecommendBehaviorImpl)?.attached != true) {
                behavior.show()
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Removing the cache entry afterwards stops getOrCreate from returning this cleared
        // instance.
        behavior.dismiss("exit")
        recommendRequest?.cancel()
        recommendRequest = null
        cache.remove(room)
    }

    fun onActivated(swipeDirection: String) {
        // The behavior is replaced only when the direction changes, the current behavior is a
        // variant, and the new direction is not "default". isDefault is then false, so
        // createBehavior returns defaultBehavior; for example, ImplB active followed by a swipe
        // "up" switches to A.
        if (direction != swipeDirection) {
            direction = swipeDirection
            if (behavior != defaultBehavior) {
                if (swipeDirection != "default") {
                    behavior.release()
                    val isDefault = swipeDirection == "default"
                    this.behavior = createBehavior("", !isDefault)
                    logDebug { "behavior changed:room=" + room + ",behavior=" + this.behavior.javaClass.simpleName + "#" + this.behavior.hashCode() }
                    // The new behavior is shown at once if the cached data already has entities.
                    if (entityLiveData.value?.liveEntities?.isNotEmpty() == true) {
                        behavior.show()
                    }
                }
            }
        }
        // Refetches only after an earlier fetch has finished, and only if there is no data or it
        // is over five minutes old. For example, a fetch at t followed by activation at t+300001
        // refetches.
        if (lastFetchTime > 0 && (entityLiveData.value == null || System.currentTimeMillis() - lastFetchTime > CACHE_TIMEOUT_MS)) {
            fetchRecommend(room, liveType)
        }
    }

    fun updateRoom(room: String, source: String, liveType: Int, direction: String) {
        // Unchanged or empty rooms are ignored, so repeated calls for the same room do not
        // refetch.
        if (recommendEnabled && room != this.room && room.isNotEmpty()) {
            // The old behavior is released before it is replaced.
            behavior.release()
            this.room = room
            this.liveType = liveType
            this.direction = direction
            // A non-"default" direction forces A. Otherwise the source picks the variant.
            this.behavior = createBehavior(source, direction != "default")
            logDebug { "room changed:room=" + room + ",source=" + source + ",direction=" + direction + ", behavior=" + this.behavior.javaClass.simpleName + "#" + this.behavior.hashCode() }
            // Posting defers the fetch until after updateRoom returns.
            handler.post {
                fetchRecommend(room, liveType)
            }
            (behavior as? LiveRoomRecommendBehaviorImplA)?.onRoomUpdated()
        }
    }
}
