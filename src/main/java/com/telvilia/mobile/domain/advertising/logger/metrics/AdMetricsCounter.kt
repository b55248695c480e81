/*
 * Keeps a long counter in storage under one key, adding to the stored value on each call.
 */
package com.telvilia.mobile.domain.advertising.logger.metrics

class AdMetricsCounter(private val key: String, private val storage: AdMetricsStorage) {

  fun add(number: Long) {
    storage.putLong(key, value + number)
  }

  val value: Long
    get() {
      return storage.getLong(key)
    }
}
