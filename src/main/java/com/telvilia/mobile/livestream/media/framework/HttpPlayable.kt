/*
 * A UrlPlayable with headers and backup URLs; the protected constructor and setters leave both to
 * subclasses.
 */
package com.telvilia.mobile.livestream.media.framework

internal open class HttpPlayable protected constructor(): UrlPlayable(null, null) {
    var headers: Map<*, *>? = null
        protected set
    var backupUrls: List<*>? = null
        protected set
}
