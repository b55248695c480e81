/*
 * Carries what the player needs to start one video or live source: the base VideoSource fields,
 * extra playback settings, and a string map of flags keyed by the CREATOR constants. Instances are
 * built with create or createEmpty, filled in by the resolvers, and passed between components as a
 * Parcelable. writeToParcel appends its own fields after the superclass data, and the parcel
 * constructor reads them back in the same order, so both lists must change together. Fields
 * outside that list, such as playerConfig, startPosition and playState, hold their defaults after
 * unparceling.
 */
package com.telvilia.mobile.domain.livestream.player.resolver

import android.os.Parcel
import android.os.Parcelable
import com.telvilia.mobile.domain.livestream.playercore.player.PlayerConfig
import com.telvilia.mobile.domain.livestream.shortvideo.model.entity.VideoSource

class MediaSourceContext : VideoSource {
    constructor() : super() {
        extras = mutableMapOf()
    }

    /**
     * Fields must be read in exactly the order writeToParcel writes them, and booleans travel as
     * ints, where 1 means true.
     */
    constructor(parcel: Parcel) : super(parcel) {
        streamerId = parcel.readString()
        playPosition = parcel.readLong()
        isNotRecovery = parcel.readInt() == 1
        feedsId = parcel.readString()
        viewType = parcel.readInt()
        isStartByUser = parcel.readInt() == 1
        isLoop = parcel.readInt() == 1
        extras = mutableMapOf()
        // extras is replaced with an empty map before readMap, so the restored map holds only the
        // entries that were parcelled.
        parcel.readMap(extras, MediaSourceContext::class.java.classLoader)
    }

    var streamerId: String? = null
    var playerConfig: PlayerConfig? = null
    var isNotRecovery: Boolean = false
    /**
     * create sets the position to start from; unlike playPosition, it is not written to the
     * parcel.
     */
    var startPosition = 0L

    // 播放位置
    var playPosition = 0L

    // 流id
    var feedsId: String? = ""

    // 直播状态 1:播放中 2:已结束
    var playState = 1

    // 区分livetype 1 或 2
    val liveType: Int get() = if (title == 1 || title == 2) 1 else 2

    // 展示类型
    var viewType: Int = 0

    // 是否用户手动触发播放
    var isStartByUser = false

    // 是否单视频循环
    var isLoop = false

    /**
     * putExtra stores only non-null values, but entries read from a parcel may map to null.
     * getExtra turns both a null value and a missing key into an empty string.
     */
    var extras: MutableMap<String, String?> = mutableMapOf()
        private set

    fun putExtra(key: String, value: String) {
        extras[key] = value
    }

    fun getExtra(key: String): String {
        return extras[key] ?: ""
    }

    /**
     * A null URL and an empty URL both count as missing, and that is what makes the resolvers
     * fetch one.
     */
    fun hasUrl(): Boolean {
        return url?.isNotEmpty() == true
    }

    override fun toString(): String {
        return "MediaSource(batchId=$sourceId, liveType=$title, url=$url, cover=$cover, streamerId=$streamerId, playPosition=$playPosition, config=$playerConfig, notRecovery=$isNotRecovery, mute=$isMute, feedsId=$feedsId, state=$playState)"
    }

    /**
     * Serves as the Parcelable creator and also holds the key constants for extras.
     */
    companion object CREATOR : Parcelable.Creator<MediaSourceContext> {
        // 是否有播放按钮
        const val KEY_PLAY_BUTTON_SHOW = "hasPlayButton"

        // 是否有了解更多按钮
        const val KEY_LEARN_MORE_BUTTON_SHOW = "hasLearnMoreButton"

        const val KEY_LOOP = "loop"

        // 按钮样式
        const val KEY_BUTTON_STYLE = "buttonStyle"

        // 是否显示倒计时
        const val KEY_TIMER_SHOW = "hasTimer"

        // 是否上报状态
        const val KEY_PLAY_STATUS = "reportPlayStatus"

        // 视频渲染居中
        const val KEY_RENDER_CENTER = "renderCenterInside"

        const val KEY_VIEW_TYPE = "viewType"

        // 开始播放是否用户手动点击开始
        const val KEY_START_BY_USER = "startByUser"

        // 截图允许开关
        const val KEY_SNAPSHOT_ALLOW = "snapshotAllow"

        fun createEmpty(): MediaSourceContext {
            return MediaSourceContext()
        }

        /**
         * roomId goes into sourceId and liveType into title, and loop sets isLooping on the base
         * class. playPosition, viewType, isLoop and extras keep their defaults.
         */
        fun create(
            roomId: String, streamerId: String, liveType: Int, url: String?, cover: String?,
            config: PlayerConfig?, notRecovery: Boolean, feedsId: String?,
            loop: Boolean = false, startPosition: Long = 0L
        ): MediaSourceContext {
            val source = MediaSourceContext()
            source.sourceId = roomId
            source.streamerId = streamerId
            source.title = liveType
            source.url = url
            source.cover = cover
            source.playerConfig = config
            source.isNotRecovery = notRecovery
            source.isLooping = loop
            source.feedsId = feedsId
            source.startPosition = startPosition
            return source
        }

        override fun createFromParcel(parcel: Parcel): MediaSourceContext {
            return MediaSourceContext(parcel)
        }

        override fun newArray(size: Int): Array<MediaSourceContext?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The superclass data is written first, to match the super(parcel) call in the reading
     * constructor.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        parcel.writeString(streamerId)
        parcel.writeLong(playPosition)
        parcel.writeInt(if (isNotRecovery) 1 else 0)
        parcel.writeString(feedsId)
        parcel.writeInt(viewType)
        parcel.writeInt(if (isStartByUser) 1 else 0)
        parcel.writeInt(if (isLoop) 1 else 0)
        parcel.writeMap(this.extras)
    }
}
