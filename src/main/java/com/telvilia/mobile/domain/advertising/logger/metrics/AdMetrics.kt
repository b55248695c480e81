/*
 * Lets callers count and time ad events without building keys themselves. Each default method
 * wraps its input in an AdMetricsKey. Implementers supply only increment(key, value), record,
 * lastPageCallback and currentLaunchId. Decrements reuse increment with a delta of -1.
 */
package com.telvilia.mobile.domain.advertising.logger.metrics

import com.telvilia.mobile.common.logger.requester.ExternalUrlLogRequester
import com.telvilia.mobile.domain.advertising.logger.store.UEStoreItem
import java.util.concurrent.TimeUnit

interface AdMetrics {
  fun increment(key: String?, type: AdMetricsUECountType) {
    increment(AdMetricsKey(type, key), 1L)
  }

  fun decrement(key: String?, type: AdMetricsUECountType) {
    increment(AdMetricsKey(type, key), -1L)
  }

  fun increment(item: UEStoreItem, type: AdMetricsUECountType) {
    increment(AdMetricsKey(type, item), 1L)
  }

  fun decrement(item: UEStoreItem, type: AdMetricsUECountType) {
    increment(AdMetricsKey(type, item), -1L)
  }

  /**
   * Each URL is counted on its own, so a URL listed twice adds 2.
   */
  fun increment(urls: List<String>, type: AdMetricsUECountType) {
    urls.forEach { url -> increment(url, type) }
  }

  /**
   * A null list counts nothing.
   */
  fun incrementAll(items: List<UEStoreItem>?, type: AdMetricsUECountType) {
    items?.forEach { item ->
      increment(item, type)
    }
  }

  /**
   * These keys use currentLaunchId as read at call time, so counts are grouped by launch.
   */
  fun increment(logType: ExternalUrlLogRequester.LogType, type: AdMetricsUECountType) {
    increment(AdMetricsKey(type, currentLaunchId, logType), 1L)
  }

  fun increment(type: AdMetricsCountType) {
    increment(AdMetricsKey(type, currentLaunchId), 1L)
  }

  fun lastPageCallback(url: String)

  fun record(key: AdMetricsKey, duration: Long, unit: TimeUnit)

  fun record(duration: Long, unit: TimeUnit, type: AdMetricsTimerType) {
    record(AdMetricsKey(type, currentLaunchId), duration, unit)
  }

  fun increment(key: AdMetricsKey, value: Long)

  val currentLaunchId: String
}
