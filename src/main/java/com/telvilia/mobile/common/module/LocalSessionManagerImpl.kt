/*
 * Remembers, per feature key, the session id that was current when storeSessionId ran, so
 * isSameSession can later tell whether the logger's available session id has changed. Entries live
 * only in an in-memory map until removed or cleared.
 */
package com.telvilia.mobile.common.module

import com.telvilia.mobile.logger.Molly

class LocalSessionManagerImpl : LocalSessionManager {

    private val sessionStore = HashMap<String, String>()

    override fun clearAllSessionStore() {
        sessionStore.clear()
    }

    override fun getSessionId(): String {
        return Molly.getInstance().availableSessionId()
    }

    override fun isSameSession(feature: String): Boolean {
        // A feature never stored gives null here, so the result is false.
        return getSessionId() == sessionStore[feature]
    }

    override fun isStored(feature: String): Boolean {
        return sessionStore[feature] != null
    }

    override fun removeSession(feature: String) {
        sessionStore.remove(feature)
    }

    override fun storeSessionId(feature: String) {
        sessionStore[feature] = getSessionId()
    }

    override fun getSessionId(feature: String): String? {
        return sessionStore[feature]
    }
}
