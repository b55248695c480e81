/*
 * A mutable set of autoplay options in which a null flag or a negative number means "not set", so
 * that PlaySettings.merge can lay a partial setting over a full one. appendTo writes every field
 * as readable text, and toString wraps that text in "settings{...}". copyFrom overwrites every
 * field from another instance and returns this. Subclasses extend both methods and call the base
 * versions.
 */
package com.telvilia.mobile.domain.livestream.widget.autoplay.play

internal open class PlaySetting {
    var wifiOnly: Boolean? = null
    var ignoreNetwork: Boolean? = null
    var saveState: Boolean? = null
    var stopWhenPause: Boolean? = null
    /**
     * The -1 defaults work as markers because merge only takes values that are >= 0. For example,
     * an activeDelay left at -1 keeps the base value, while 0 replaces it.
     */
    var activeDelay = -1L
    var inactiveDelay = -1L
    var startThreshold = -1f
    var pauseThreshold = -1f
    var stopThreshold = -1f
    var retryCount = -1
    var retryDelay = -1L

    open fun appendTo(sb: StringBuilder) {
        sb.append("threshold(start,pause,stop)=(").append(startThreshold).append(',')
                .append(pauseThreshold).append(',').append(stopThreshold).append("),")
                .append("delay(active,inactive)=(").append(activeDelay).append(',')
                .append(inactiveDelay).append("),")
                .append("retry(count,delay)=(").append(retryCount).append(',')
                .append(retryDelay).append("),")
                .append("wifiOnly=").append(wifiOnly).append(',')
                .append("ignoreNetwork=").append(ignoreNetwork).append(',')
                .append("saveState=").append(saveState).append(',')
                .append("stopWhenPause=").append(stopWhenPause)
    }

    /**
     * Copies all eleven fields as they are, null and -1 markers included. A partial setting copied
     * in this way clears values rather than skipping them, unlike merge.
     */
    open fun copyFrom(setting: PlaySetting): PlaySetting {
        wifiOnly = setting.wifiOnly
        ignoreNetwork = setting.ignoreNetwork
        saveState = setting.saveState
        stopWhenPause = setting.stopWhenPause
        activeDelay = setting.activeDelay
        inactiveDelay = setting.inactiveDelay
        startThreshold = setting.startThreshold
        pauseThreshold = setting.pauseThreshold
        stopThreshold = setting.stopThreshold
        retryCount = setting.retryCount
        retryDelay = setting.retryDelay
        return this
    }

    override fun toString(): String {
        // apply(::appendTo) calls through the override, so a subclass's extra fields also appear
        // between the braces.
        return StringBuilder("settings").append('{').apply(::appendTo).append('}').toString()
    }
}
