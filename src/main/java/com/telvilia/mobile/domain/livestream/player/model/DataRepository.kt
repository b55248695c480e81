/*
 * Holds per-live-room state for the player screen as a ViewModel: plain fields for identifiers,
 * timings and flags, and many LiveData channels grouped into nested holders for loaders, product,
 * coupon, page, player, IM and streamer state. Each channel is an AutoReleaseLiveData, an inner
 * class that reads repositoryRef to pick a lifecycle owner and records forever observers, so
 * onCleared can detach them in one pass. Logging schemas merged from a LoggingItemVO are kept by
 * id and used to fill in the mandatory and extra fields of outgoing EventModels. A companion
 * object keeps a process-wide registry of instances keyed by currentObjectId, plus the current
 * batch, room and streamer ids and a list of pending room ids that the currentBatchId setter
 * feeds. Stream events are buffered, at most ten at a time, and drained as a JSON array string.
 */
package com.telvilia.mobile.domain.livestream.player.model

import android.content.Context
import android.util.LongSparseArray
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import com.telvilia.mobile.common.dto.logging.LoggingItemVO
import com.telvilia.mobile.common.logger.fluent.newlog.EventModel
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.domain.livestream.internal.LiveDataAware
import com.telvilia.mobile.domain.livestream.internal.SwitchLiveData
import com.telvilia.mobile.domain.livestream.log.bean.StreamEventsReportData
import com.telvilia.mobile.domain.livestream.log.bean.StreamLifeCycleReportData
import com.telvilia.mobile.domain.livestream.log.bean.StreamStatusReportData
import com.telvilia.mobile.domain.livestream.playercore.PlayerMode
import com.telvilia.mobile.domain.livestream.shortvideo.model.livedata.LikeLiveData
import com.telvilia.mobile.domain.livestream.shortvideo.model.livedata.LiveFAQData
import com.telvilia.mobile.domain.livestream.shortvideo.model.livedata.LiveVendorReplyData
import com.telvilia.mobile.domain.livestream.util.putAllIfAbsent
import com.telvilia.mobile.domain.livestream.util.putValueIfAbsent
import org.json.JSONArray
import org.json.JSONObject
import java.lang.ref.Reference
import java.lang.ref.WeakReference
import java.util.Collections

class DataRepository : ViewModel() {
    /**
     * Read once from PlayerMode.getCurrentMode() when the repository is constructed; later changes
     * to the global mode do not reach this field unless it is assigned again.
     */
    var playerMode: PlayerMode = PlayerMode.getCurrentMode()
    /**
     * Key under which registerRepository stores this instance and the value findById matches
     * against. Set it before registering and keep it unchanged until unregisterRepository, because
     * removal looks up whatever value it holds at that moment.
     */
    var currentObjectId = ""
    var batchId = ""
    var sessionId = ""
    var playerSessionId = ""
    var referrer = ""

    var serverOffsetMillis = 0L
    var bufferedMillis: Long = 0L
    var liveDurationMillis: Long = 0L
    var lastRefreshTime: Long = 0L

    var vertical = false

    private var following = false

    /**
     * Two independent flags kept together as a Pair, both false at start.
     */
    var buttonState = false to false

    var nudgeData: NudgeDTO? = null

    /**
     * Logging schemas by id. mergeLoggingSchemas fills it, findEventModel and resolveEventModel
     * read it, and onCleared empties it.
     */
    private var eventModels = mutableMapOf<String, EventModel>()

    var paused: Boolean = false

    /**
     * Insertion-ordered map from live id to its option list; putOptions replaces any earlier list
     * for the same id.
     */
    private var optionsByLiveId = LinkedHashMap<Long, List<CPOption>>()

    val detailLoader = StateLoader<LiveDetail?>()
    val productLoader = StateLoader<Product?>()
    val couponLoader = StateLoader<CouponPage?>()

    val userLoader = StateLoader<UserSimpleDTO?>()

    val productState = ProductState()

    val detailLiveData = AutoReleaseLiveData<Pair<LiveDetail?, LiveBroadcast?>?>()

    val countdownLiveData = AutoReleaseLiveData<Long?>(0L)
    val reservationLiveData = AutoReleaseLiveData<Reservation?>()
    val remainLiveData = AutoReleaseLiveData<Long?>(0L)
    val viewerCountLiveData = AutoReleaseLiveData<Long?>(0L)
    val productLiveData = AutoReleaseLiveData<Pair<Product?, Int>?>()
    private val stateLiveData = AutoReleaseLiveData<LiveStateBean?>()

    val chatLiveData = AutoReleaseLiveData<Any?>()
    val nudgeLiveData = AutoReleaseLiveData<NudgeRoom?>()

    val reportLiveData = AutoReleaseLiveData<String?>()
    val inventoryLiveData = AutoReleaseLiveData<InventoryList?>()
    val alertLiveData = AutoReleaseLiveData<List<LiveAlert>?>()

    /**
     * Starts at -1, outside any valid list index, until a caller picks an item.
     */
    var selectedIndex: Int = -1

    val bannerLiveData = AutoReleaseLiveData<Pair<List<LiveBannerRule>, LongSparseArray<List<BannerOption>>?>?>()

    private val timerLiveData = AutoReleaseLiveData<Any?>()

    val endLiveData = AutoReleaseLiveData<String?>()

    val couponLiveData = AutoReleaseLiveData<Long?>()

    val orderLiveData = AutoReleaseLiveData<Long?>()

    val tooltipLiveData = AutoReleaseLiveData<SimpleTooltip?>()

    val likeLiveData = AutoReleaseLiveData<List<LiveLike?>?>()

    val streamLiveData = AutoReleaseLiveData<Pair<Int, String>?>()

    private val extraLiveData = AutoReleaseLiveData<String?>()

    val switchLiveData = SwitchLiveData<Pair<Any?, Any?>?>()

    val couponState = CouponState()

    val pageState = PageSate()

    val playerState = PlayerState()

    val imState = IMState()

    val streamerState = StreamerState()

    var message = ""

    var favoriteLiveData = AutoReleaseLiveData<Pair<Boolean, Pair<Int, String>>?>()
        private set

    var shareLiveData = AutoReleaseLiveData<String?>()
        private set

    var focusLiveData = AutoReleaseLiveData<Boolean?>()
        private set

    /**
     * Starts with an empty report rather than null, so resetLifeCycleTimes and readers find an
     * object to work on until something posts null.
     */
    var lifeCycleLiveData = AutoReleaseLiveData<StreamLifeCycleReportData?>().apply {
        value = StreamLifeCycleReportData()
    }
        private set

    var eventLiveData = AutoReleaseLiveData<Any?>()
        private set

    var scrollLiveData = AutoReleaseLiveData<Any?>()
        private set

    var playLiveData = AutoReleaseLiveData<Int>()
        private set

    var pauseLiveData = AutoReleaseLiveData<Any?>()
        private set

    var errorLiveData = AutoReleaseLiveData<LoaderDTO?>()
        private set

    val retryLiveData = AutoReleaseLiveData<Any?>()

    val liveDataAware = LiveDataAware.create()

    val likeState = LikeLiveData(false, 0L)

    val faqData = LiveFAQData()

    val vendorReplyData = LiveVendorReplyData()

    val faqLoader = StateLoader<Long?>()

    val statusLiveData = MutableLiveData<Long?>()

    var reloadLiveData = AutoReleaseLiveData<String>()
        private set

    val hideLiveData = AutoReleaseLiveData<String>()

    var stateReport = StreamStatusReportData()

    /**
     * Weak, starts empty and is cleared in onCleared. observeWithOwner casts what it holds to
     * LifecycleOwner, so it must hold a LifecycleOwner or nothing. Being weak, it does not keep
     * that owner alive.
     */
    var repositoryRef: Reference<Any?> = WeakReference(null)

    var streamerName = ""

    var bitrate = 0

    /**
     * Starts as LIVE_STATUS_STREAMING; the companion defines the other status strings.
     */
    var roomStatus: String = LIVE_STATUS_STREAMING

    var streamUrl = ""
    var streamKey = ""
    var deviceId = ""
    var sourceUrl = ""
    var liveStatusText = ""

    var streamState = 0

    var lastEventTimestamp: Long? = null

    var streamStartTime: Long = 0L

    var pageIndex: Int = 0

    var streamDurationMillis: Long = 0L

    /**
     * Bounded buffer of stream events. Only the synchronized addStreamEvent and drainStreamEvents
     * touch it, so both lock on this repository instance.
     */
    private var pendingEvents: MutableList<StreamEventsReportData> = ArrayList()

    val orientation: String
        get() = if (vertical) "vertical" else "horizontal"

    fun isFollowing() = following

    /**
     * Click schemas are merged first, then exposure schemas; a null list is skipped. A new id
     * stores the incoming model object itself. A known id copies the incoming mandatory entries
     * into the stored model, replacing equal keys, so when both lists carry id "a" with key k, the
     * exposure value of k is kept.
     */
    fun mergeLoggingSchemas(bypass: LoggingItemVO) {
        bypass.clickSchemas?.map {
            if (eventModels.containsKey(it.id)) {
                eventModels[it.id]?.mandatory?.putAll(it.mandatory)
            } else {
                eventModels[it.id] = it
            }
        }
        bypass.exposureSchemas?.map {
            if (eventModels.containsKey(it.id)) {
                eventModels[it.id]?.mandatory?.putAll(it.mandatory)
            } else {
                eventModels[it.id] = it
            }
        }
    }

    /**
     * Returns null for an unknown id. The withObjectId and withPlayMode flags add objectId and
     * objectType only when absent, and they write into the stored schema's mandatory map, so those
     * values stay for later lookups. With copyModel the caller gets a separate EventModel, and
     * edits to its maps do not reach the stored schema.
     */
    fun findEventModel(logId: String, withObjectId: Boolean, withPlayMode: Boolean, copyModel: Boolean = true): EventModel? {
        var eventModel: EventModel? = eventModels[logId]
        //copy一份，而不是直用原集合里的
        if (eventModel != null) {
            if (withObjectId) {
                eventModel.mandatory.putValueIfAbsent("objectId", currentObjectId)
            }

            if (withPlayMode) {
                eventModel.mandatory.putValueIfAbsent("objectType", playerState.getPlayMode())
            }
            if (copyModel) {
                // Both maps are replaced after the copy constructor, so the copy owns fresh
                // HashMaps filled from the schema, whatever that constructor does with them.
                val tempModel = EventModel(eventModel)
                tempModel.extra = HashMap()
                tempModel.mandatory = HashMap()
                tempModel.mandatory.putAll(eventModel.mandatory)
                tempModel.extra.putAll(eventModel.extra)
                eventModel = tempModel
            }
        }
        return eventModel
    }

    /**
     * Fills the caller's model in place and returns it. It uses the stored schema uncopied, since
     * putAllIfAbsent only reads from it. Existing caller keys win: caller mandatory {k=1} and
     * schema {k=2, m=3} give {k=1, m=3}, and extra merges the same way. With no schema, only
     * objectId and objectType are added, each if absent and if its flag is set.
     */
    fun resolveEventModel(eventModel: EventModel, withObjectId: Boolean, withPlayMode: Boolean): EventModel {
        // 1. by id
        val schemaModel = findEventModel(eventModel.id, withObjectId, withPlayMode, copyModel = false)
        if (schemaModel == null) {
            // 2. not found
            eventModel.mandatory.let {
                if (withObjectId) {
                    it.putValueIfAbsent("objectId", currentObjectId)
                }
                if (withPlayMode) {
                    it.putValueIfAbsent("objectType", playerState.getPlayMode())
                }
            }

        } else {
            //3. exist
            eventModel.mandatory.putAllIfAbsent(schemaModel.mandatory)
            eventModel.extra.putAllIfAbsent(schemaModel.extra)
        }
        return eventModel
    }

    /**
     * Replaces any list already stored for objectId.
     */
    fun putOptions(objectId: Long, options: List<CPOption>) {
        optionsByLiveId[objectId] = options
    }

    /**
     * Null when no list was stored for objectId, or after onCleared has emptied the map.
     */
    fun getOptions(objectId: Long): List<CPOption>? {
        return optionsByLiveId[objectId]
    }

    // 返回前NUDGE_LIVES_LIMIT个，其余的留在nudgeData中；剩余不足时回调function
    fun limitNudgeEntities(function: (() -> Unit)?): List<NudgeLiveDTO>? {
        val nudgeDTO = nudgeData
        var list: List<NudgeLiveDTO>? = null
        val entityList = nudgeDTO?.entityList
        if (entityList != null && entityList.size >= NUDGE_LIVES_LIMIT) {
            val sub = try {
                // The returned list is a subList view over the old entity list, which stays
                // reachable through this view after entityList is replaced.
                list = entityList.subList(0, NUDGE_LIVES_LIMIT)
                val drop = entityList.drop(NUDGE_LIVES_LIMIT)
                drop
            } catch (e: Exception) {
                // If slicing throws, sub is null, so entityList becomes null and the callback
                // runs, because 0 is below the limit.
                null
            }
            nudgeData?.entityList = sub
            if ((sub?.size ?: 0) < NUDGE_LIVES_LIMIT) {
                function?.invoke()
            }
        }
        return list
    }

    /**
     * Serialising and clearing under one lock means an event added concurrently either lands in
     * this string or stays for the next drain. An empty buffer yields "[]".
     */
    @Synchronized
    fun drainStreamEvents(): String {
        return JSONArray().apply {
            pendingEvents.forEach {
                put(JSONObject().apply {
                    put("time",it.eventTime)
                    put("event",it.eventCode)
                    put("event_desc",it.eventDesc)
                })
            }
        }.toString().apply { pendingEvents.clear() }
    }

    /**
     * Zeroes the block and seek counters in place on the current report and does nothing if the
     * value is null. Because the value is not set again, observers are not notified.
     */
    fun resetLifeCycleTimes() {
        lifeCycleLiveData.value?.apply {
            this.totalBlockNumber = 0L
            this.totalBlockCostTime = 0L
            this.totalSeekCostTime = 0L
            this.totalSeekNumber = 0L
        }
    }

    // 最多保留10条事件
    @Synchronized
    fun addStreamEvent(streamEventsReportData: StreamEventsReportData) {
        // At ten events the oldest one is dropped before adding: e1..e10 plus e11 leaves e2..e11.
        // drop(1) builds a new list first, so clearing and refilling the buffer is not affected by
        // reading it.
        if (pendingEvents.size == 10) {
            pendingEvents.drop(1).apply { pendingEvents.clear();pendingEvents.addAll(this) }
        }
        pendingEvents.add(streamEventsReportData)
    }

    /**
     * Detaches the forever observers recorded by the listed loaders, channels and state holders,
     * then empties the schema and option maps and clears repositoryRef. It does not remove this
     * instance from the companion registry; unregisterRepository does that.
     */
    override fun onCleared() {
        super.onCleared()
        //loaders
        detailLoader.releaseAll()
        productLoader.releaseAll()
        couponLoader.releaseAll()
        //LiveData
        detailLiveData.release()
        countdownLiveData.release()
        remainLiveData.release()
        couponLiveData.release()
        orderLiveData.release()
        tooltipLiveData.release()
        likeLiveData.release()
        pauseLiveData.release()
        errorLiveData.release()
        retryLiveData.release()
        streamLiveData.release()
        endLiveData.release()
        bannerLiveData.release()
        timerLiveData.release()
        reservationLiveData.release()
        viewerCountLiveData.release()
        //States
        productState.releaseAll()
        extraLiveData.release()
        pageState.releaseAll()
        couponState.releaseAll()
        playerState.releaseAll()
        imState.releaseAll()
        streamerState.releaseAll()

        eventLiveData.release()
        scrollLiveData.release()
        playLiveData.release()
        inventoryLiveData.release()
        stateLiveData.release()
        chatLiveData.release()
        nudgeLiveData.release()
        reportLiveData.release()
        favoriteLiveData.release()
        lifeCycleLiveData.release()

        eventModels.clear()

        optionsByLiveId.clear()
        shareLiveData.release()

        reloadLiveData.release()
        hideLiveData.release()

        repositoryRef.clear()

    }

    companion object {
        const val NUDGE_LIVES_LIMIT = 4

        /**
         * Each new batch id is also recorded as a pending room, so isPendingRoom reports true for
         * it until removePendingRoom is called.
         */
        var currentBatchId: String = ""
            set(value) {
                field = value
                //也需要把batchId加入pending room ids列表。
                addPendingRoomId(value)
            }

        var currentRoomId: String = ""

        var currentStreamerId = ""
            private set

        var playerActive = false
        var chatActive = false

        /**
         * Insertion-ordered registry keyed by currentObjectId as it was at registration time.
         */
        private val repository = Collections.synchronizedMap(linkedMapOf<String, DataRepository>())

        /**
         * Kept free of duplicates by addPendingRoomId; removePendingRoom removes an id only if it
         * is present.
         */
        private var pendingRoomIds: MutableList<String> = arrayListOf()

        fun removePendingRoom(roomId: String) {
            if (pendingRoomIds.contains(roomId)) {
                pendingRoomIds.remove(roomId)
            }
        }

        /**
         * Linear scan that returns the first instance, in registration order, whose current object
         * id equals the argument, even if it was registered under another key.
         */
        fun findById(batchId: String): DataRepository? {
            return repository.values.find {
                it.currentObjectId == batchId
            }
        }

        /**
         * Compares against streamerUserId of the loaded detail data, so an instance whose detail
         * has not loaded, or is null, never matches.
         */
        fun findByStreamerId(streamerId: String): DataRepository? {
            return repository.values.find { it.detailLoader.getDataLiveData().value?.streamerUserId == streamerId }
        }

        fun registerRepository(data: DataRepository) {
            repository[data.currentObjectId] = data
        }

        /**
         * Tries the exact registry key first and falls back to the scan in findById, which also
         * finds an instance whose currentObjectId changed after it was registered. Returns null
         * when neither matches.
         */
        fun getRepository(context: Context, roomId: String): DataRepository? {
            var dataModel = repository[roomId]
            if (dataModel == null && repository.isNotEmpty()) {
                dataModel = findById(roomId)
            }

            return dataModel
        }

        private fun addPendingRoomId(id: String) {
            if (!pendingRoomIds.contains(id)) {
                pendingRoomIds.add(id)
            }
        }

        fun isPendingRoom(roomId: String): Boolean {
            return pendingRoomIds.contains(roomId)
        }

        fun unregisterRepository(data: DataRepository) {
            repository.remove(data.currentObjectId)
        }

        const val ACTION_FINISH_PURCHASE = "finish_purchase"
        const val ACTION_IDLE = "idle"

        const val LIVE_STATUS_STREAMING = "streaming"
        const val LIVE_STATUS_BREAK_OFF = "break-off"
        const val LIVE_STATUS_END = "final"

        const val STREAM_STATE_PLAY_START = 1
        const val STREAM_STATE_PLAY_SUCCESS = 2
        const val STREAM_STATE_PLAY_STOP = 3

        const val PLAY_URL_NOT_READY = 0
        const val PLAY_URL_IS_READY = 1
    }


    /**
     * Inner class, so every instance reads the enclosing repository's repositoryRef. Only
     * observers added through observeForever are tracked for release.
     */
    open inner class AutoReleaseLiveData<T> : MutableLiveData<T> {
        constructor() : super()
        constructor(value: T) : super(value)

        private val observerCollection = Collections.synchronizedSet(mutableSetOf<Observer<in T>>())

        /**
         * Binds to the lifecycle owner held in repositoryRef when there is one, so LiveData
         * removes the observer when that owner is destroyed. With no owner it falls back to
         * observeForever, which tracks the observer for release().
         */
        fun observeWithOwner(observer: Observer<in T>) {
            val refOwner = repositoryRef.get() as LifecycleOwner?
            if (refOwner != null) {
                observe(refOwner, observer)
            } else {
                observeForever(observer)
            }
        }

        /**
         * Recorded so release() can detach it later; lifecycle-bound observers are never added to
         * this set.
         */
        override fun observeForever(observer: Observer<in T>) {
            super.observeForever(observer)
            observerCollection.add(observer)

        }

        /**
         * Detaches every tracked forever observer and empties the set; the current value is kept.
         */
        fun release() {
            observerCollection.forEach {
                super.removeObserver(it)
            }
            observerCollection.clear()
        }

        /**
         * Keeps the tracked set in step with removals made by callers or by LiveData itself, so
         * release() does not revisit an observer that is already gone.
         */
        override fun removeObserver(observer: Observer<in T>) {
            super.removeObserver(observer)
            observerCollection.remove(observer)
        }

    }

    /**
     * Pairs a loading-state channel, which starts at LoaderState.NONE, with a data channel that
     * starts empty; releaseAll detaches both.
     */
    inner class StateLoader<T> {
        private val stateLiveData = AutoReleaseLiveData(LoaderState.NONE)
        private val dataLiveData = AutoReleaseLiveData<T?>()

        fun getStateLiveData() = stateLiveData

        fun getDataLiveData() = dataLiveData

        fun releaseAll() {
            stateLiveData.release()
            dataLiveData.release()
        }
    }

    inner class StreamerState {
        private val streamerLiveData = AutoReleaseLiveData(false)

        fun getStreamerLiveData() = streamerLiveData

        fun releaseAll() {
            streamerLiveData.release()
        }
    }

    /**
     * Holds the current product and product id as plain fields set separately, with no LiveData
     * notification when they change.
     */
    inner class ProductState {

        private var product: Product? = null

        private var productId: String? = null

        fun getProductId() = productId
        fun getProduct() = product
        fun setProductId(productId: String?) {
            this.productId = productId
        }

        private val productLiveData = AutoReleaseLiveData<Triple<List<Long>, Long, Boolean>?>()

        fun getProductLiveData() = productLiveData

        fun releaseAll() {
            productLiveData.release()
        }

        private var productFlags: HashMap<Long, ProductFlag> = hashMapOf()

        fun setProduct(product: Product?) {
            this.product = product
        }

        fun addProductFlag(id: Long) {
            // Stores ProductFlag.getLock() for the id, replacing any earlier flag for it.
            productFlags[id] = ProductFlag.getLock()
        }

    }

    /**
     * Keeps the current coupon with its selected and visible flags, a flag set through setEnabled,
     * and five LiveData channels for page, list, tooltip, selection and state.
     */
    inner class CouponState {
        private var coupon: Coupon? = null
        private var couponVisible = false
        private var couponSelected = false

        private var enabled = true

        private val pageLiveData = AutoReleaseLiveData<CouponPage?>()
        private val couponListLiveData = AutoReleaseLiveData<List<Coupon>?>()
        private val tooltipLiveDataState = AutoReleaseLiveData<SimpleTooltip?>()
        private val selectLiveData = AutoReleaseLiveData<Pair<Coupon?, Boolean>?>()
        private val couponStateLiveData = AutoReleaseLiveData<Triple<Boolean, Boolean, Long?>?>()

        fun getPageLiveData() = pageLiveData

        fun getTooltipLiveData() = tooltipLiveDataState

        fun getCouponListLiveData() = couponListLiveData

        fun getStateLiveData() = couponStateLiveData

        fun getSelectLiveData() = selectLiveData

        fun isEnabled() = enabled

        fun getCoupon() = coupon

        fun isCouponVisible() = couponVisible

        fun isCouponSelected() = couponSelected

        /**
         * Sets the coupon and both flags together, so they never mix values from different calls.
         */
        fun setCoupon(coupon: Coupon, isSelected: Boolean, isVisible: Boolean) {
            this.coupon = coupon
            couponSelected = isSelected
            couponVisible = isVisible
        }

        fun resetCoupon() {
            coupon = null
            couponVisible = false
            couponSelected = false
        }

        fun setEnabled(enabled: Boolean) {
            this.enabled = enabled
        }

        /**
         * Besides detaching observers, this clears the coupon and its flags through resetCoupon.
         */
        fun releaseAll() {
            pageLiveData.release()
            couponListLiveData.release()
            selectLiveData.release()
            tooltipLiveDataState.release()
            couponStateLiveData.release()
            resetCoupon()
        }

        /**
         * Reuses the coupon from the loaded page whose couponId matches the tooltip's, so it keeps
         * the server's full fields. Otherwise it builds one from the tooltip: null discount type
         * or id become "", and each text field present becomes a one-element list of
         * default-styled spans.
         */
        fun buildCoupon(tooltips: SpecialCoupon): Coupon {
            var couponBean: Coupon?
            val pageEntities = pageLiveData.value?.entityList
            couponBean = pageEntities?.find { it.couponId == tooltips.couponId }
            if (couponBean == null) {
                couponBean = Coupon(
                        tooltips.discountType ?: "",
                        tooltips.discount,
                        tooltips.endAt,
                        tooltips.rocketClub,
                        tooltips.available,
                        tooltips.liveOnly,
                        tooltips.downloadable,
                        tooltips.couponId ?: "",
                        tooltips.discountText?.let { listOf(SpannedUtil.createDefaultAttribute(it)) },
                        null,
                        null,
                        tooltips.title?.let { listOf(SpannedUtil.createDefaultAttribute(it)) },
                        tooltips.description?.let { listOf(SpannedUtil.createDefaultAttribute(it)) },
                        tooltips.rocketClubText?.let { listOf(SpannedUtil.createDefaultAttribute(it)) },
                        tooltips.condition,
                        null)
            }
            return couponBean
        }
    }

    inner class PageSate {

        private val pageLiveData = AutoReleaseLiveData<Entity?>()

        private val loadingLiveData = AutoReleaseLiveData<Boolean?>()

        fun getPageLiveData() = pageLiveData

        fun releaseAll() {
            pageLiveData.release()
            loadingLiveData.release()
        }

    }

    /**
     * Keeps mute, pause and play mode as plain fields, and only the play state as a LiveData that
     * starts at false.
     */
    inner class PlayerState {
        private var muted = false

        fun isMuted() = muted

        /**
         * Reads this holder's own paused field, declared below, not the repository's paused var;
         * the two are set independently.
         */
        fun isPaused() = paused

        private var paused = false

        private val playStateLiveData = AutoReleaseLiveData<Boolean?>(false)

        fun getPlayStateLiveData() = playStateLiveData

        fun releaseAll() {
            playStateLiveData.release()
        }

        fun setMuted(muted: Boolean) {
            this.muted = muted
        }

        fun setPaused(paused: Boolean) {
            this.paused = paused
        }

        /**
         * Starts at 2. findEventModel and resolveEventModel put this value into events as
         * objectType when they are asked for the play mode.
         */
        private var playMode = 2

        fun setPlayMode(model: Int) {
            this.playMode = model
        }

        fun getPlayMode() = playMode


    }

    /**
     * Three IM channels: message counts as a Triple, the set of system entries and an integer
     * state. All start null, and releaseAll detaches them.
     */
    inner class IMState {
        private val messageLiveData = AutoReleaseLiveData<Triple<Int, Int, Int>?>(null)
        private val systemLiveData = AutoReleaseLiveData<Set<LiveSystem>?>(null)
        private val stateLiveData = AutoReleaseLiveData<Int?>()

        fun getMessageLiveData() = messageLiveData

        fun getSystemLiveData() = systemLiveData

        fun getStateLiveData() = stateLiveData

        fun releaseAll() {
            messageLiveData.release()
            stateLiveData.release()
            systemLiveData.release()
        }
    }

}
