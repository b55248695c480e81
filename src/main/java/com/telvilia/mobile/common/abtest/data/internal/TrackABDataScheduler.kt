/*
 * Defines a scheduler that queues A/B test keys, each with an optional callback, for a sender that
 * receives them as collections.
 */
package com.telvilia.mobile.common.abtest.data.internal

import com.telvilia.mobile.abtest.extentions.request.ABTestTrackResponseCallback

internal interface TrackABDataScheduler {
  fun start()
  fun stop()
  fun putABKey(abKey: Int, callback: ABTestTrackResponseCallback? = null): Boolean

  data class ABTrackEvent(val key: Int, val callback: ABTestTrackResponseCallback?)
  interface Sender<T> {
    fun send(events: Collection<T>)
  }
}
