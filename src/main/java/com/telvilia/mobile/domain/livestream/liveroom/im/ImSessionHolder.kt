/*
 * Describes a handle on one IM session, which callers attach to in order to register callbacks and
 * use to send text or commands. The companion keeps one shared empty holder for use wherever no
 * session is available.
 */
package com.telvilia.mobile.domain.livestream.liveroom.im

import com.telvilia.mobile.domain.livestream.liveroom.im.api.ImRegister

interface ImSessionHolder {

    val sessionId: String

    val isAttached: Boolean

    val isGroupSession: Boolean

    /**
     * session是否可用
     */
    val isSessionReady: Boolean

    fun attach(callback: (ImRegister) -> Unit)

    fun detach(callback: (ImRegister) -> Unit)

    fun sendText(text: String)

    fun sendCommand(command: String)

    fun getSessionService(): ImService?

    companion object {

        // Always reports an empty id, not attached, not a group session and not ready. Its send,
        // attach and detach calls do nothing, and it returns no service.
        private val EMPTY = object : ImSessionHolder {
            private val _sid = ""

            private val _groupSession: Boolean = false

            private val _attached: Boolean = false

            override val sessionId: String
                get() = _sid

            override val isAttached: Boolean
                get() = _attached
            override val isGroupSession: Boolean
                get() = _groupSession

            override fun attach(callback: (ImRegister) -> Unit) {
            }

            override fun detach(callback: (ImRegister) -> Unit) {
            }

            override fun getSessionService(): ImService? {
                return null
            }

            override val isSessionReady: Boolean
                get() = false

            override fun sendCommand(command: String) {
            }

            override fun sendText(text: String) {
            }

        }

        // Returns the same instance on every call, so callers can compare against it to detect
        // that no real session exists.
        fun getEmpty(): ImSessionHolder {
            return EMPTY
        }
    }
}
