/*
 * Holds the complete settings for one host. init fills concrete defaults over the base markers,
 * and the class adds fields that apply to the whole host. create builds an instance and runs an
 * optional block on it, while build makes a bare PlaySetting whose unset fields keep their
 * markers, suitable as input to merge. merge lays such a partial setting over these values field
 * by field.
 */
package com.telvilia.mobile.domain.livestream.widget.autoplay.play

/**
 * The constructor is private, so instances come only from create. The tokens are var because
 * copyFrom replaces them.
 */
internal class PlaySettings private constructor(private var ownerToken: String, private var parentToken: String) : PlaySetting() {
    var maxCount = 4
    var idleDelay = 0L
        /**
         * This has no public setter, so a create block cannot assign it. It stays 0 unless
         * copyFrom carries over another instance's value.
         */
        private set
    var scrollingDetect = false
    var willRefreshResume = false
    var hierarchyDelay = 64L

    /**
     * The base property initializers run before this block, so these values replace the null and
     * -1 markers. An instance is therefore never left with unset fields.
     */
    init {
        wifiOnly = false
        ignoreNetwork = false
        saveState = false
        stopWhenPause = false
        activeDelay = 0L
        inactiveDelay = 0L
        startThreshold = 0.5f
        pauseThreshold = 0.6f
        stopThreshold = 0.0f
        retryCount = 1
        retryDelay = 64L
    }

    override fun appendTo(sb: StringBuilder) {
        // When ownerToken is empty, parentToken is printed as the host instead.
        sb.append("host=").append(ownerToken.ifEmpty { parentToken })
                .append(',')
                .append("max=").append(maxCount)
                .append(',')
                .append("delay(idle,hierarchy)=(")
                .append(idleDelay)
                .append(',')
                .append(hierarchyDelay)
                .append("),")
        // Output order is host fields first, then the base fields, then the two flags, for example
        // host=…,max=4,delay(idle,hierarchy)=(0,64),threshold…,willRefreshResume=false,scrollingDetect=false.
        super.appendTo(sb)
        sb.append(',')
                .append("willRefreshResume=").append(willRefreshResume)
                .append(',')
                .append("scrollingDetect=").append(scrollingDetect)
    }

    override fun copyFrom(setting: PlaySetting): PlaySetting {
        super.copyFrom(setting)
        // If the source is only a plain PlaySetting, the base fields are copied but the tokens and
        // host fields here stay as they were.
        return if (setting is PlaySettings) {
            ownerToken = setting.ownerToken
            parentToken = setting.parentToken
            maxCount = setting.maxCount
            idleDelay = setting.idleDelay
            scrollingDetect = setting.scrollingDetect
            willRefreshResume = setting.willRefreshResume
            hierarchyDelay = setting.hierarchyDelay
            this
        } else this
    }

    /**
     * A null argument returns this instance untouched. Otherwise the result starts with all of
     * this instance's values, host fields included, because copyFrom sees a PlaySettings.
     */
    fun merge(setting: PlaySetting?): PlaySettings {
        if (setting == null) {
            return this
        }
        return (DEFAULT_SETTINGS.copyFrom(this) as PlaySettings).apply {
            if (setting.wifiOnly != null) {
                wifiOnly = setting.wifiOnly
            }
            if (setting.ignoreNetwork != null) {
                ignoreNetwork = setting.ignoreNetwork
            }
            if (setting.saveState != null) {
                saveState = setting.saveState
            }
            if (setting.stopWhenPause != null) {
                stopWhenPause = setting.stopWhenPause
            }
            // Zero counts as a real value here. With setting.activeDelay = 0, the merged delay
            // becomes 0, while -1 keeps the current one. The same test applies to each numeric
            // field below.
            if (setting.activeDelay >= 0) {
                activeDelay = setting.activeDelay
            }
            if (setting.inactiveDelay >= 0) {
                inactiveDelay = setting.inactiveDelay
            }
            if (setting.startThreshold >= 0) {
                startThreshold = setting.startThreshold
            }
            if (setting.pauseThreshold >= 0) {
                pauseThreshold = setting.pauseThreshold
            }
            if (setting.stopThreshold >= 0) {
                stopThreshold = setting.stopThreshold
            }
            if (setting.retryCount >= 0) {
                retryCount = setting.retryCount
            }
            if (setting.retryDelay >= 0) {
                retryDelay = setting.retryDelay
            }
        }
    }

    companion object {
        const val ACTIVITY_SRP = "SearchRedesignActivity"
        const val ACTIVITY_MAIN = "MainActivity"
        const val ACTIVITY_LIVE_HOME = "LiveHomeActivity"
        const val ACTIVITY_LIVE_SEARCH = "LiveSearchActivity"
        const val ACTIVITY_LIVE_MY = "MyLiveActivity"
        const val ACTIVITY_LIVE_ROOM = "LiveRoomActivity"
        const val ACTIVITY_LIVE_DETAIL = "StreamerDetailActivity"
        /**
         * Created with no block, so it starts with the init defaults. merge copies values into
         * this object.
         */
        private val DEFAULT_SETTINGS = create("", "")

        /**
         * Any field the block does not assign keeps its marker, so merge will leave that field
         * alone.
         */
        fun build(block: PlaySetting.() -> Unit): PlaySetting {
            return PlaySetting().apply(block)
        }

        /**
         * The block runs after init, so anything it sets replaces the defaults.
         */
        fun create(ownerToken: String, parentToken: String, function: (PlaySettings.() -> Unit)? = null): PlaySettings {
            return PlaySettings(ownerToken, parentToken).apply {
                function?.invoke(this)
            }
        }
    }
}
