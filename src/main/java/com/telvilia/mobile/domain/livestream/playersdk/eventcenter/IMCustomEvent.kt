/*
 * Event carrying a type string paired with arbitrary data; create builds it but returns it typed
 * as NormalEvent.
 */
package com.telvilia.mobile.domain.livestream.playersdk.eventcenter

import kotlin.Pair

class IMCustomEvent private constructor(data: Pair<String, Any?>) : NormalEvent<Pair<String, Any?>>(data) {
    companion object {
        fun create(type: String, data: Any?): NormalEvent<Pair<String, Any?>> {
            return IMCustomEvent(Pair(type, data))
        }
    }
}
