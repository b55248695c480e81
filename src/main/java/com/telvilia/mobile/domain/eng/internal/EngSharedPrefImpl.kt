/*
 * Answers the engineering preferences contract with fixed values: engineering mode unavailable,
 * run mode production, flags false, times and modes zero, and an empty override map. Every setter
 * and mutator discards its input, so no write is ever seen by a later read.
 */
package com.telvilia.mobile.domain.eng.internal

import com.telvilia.mobile.domain.eng.common.internal.EngSharedPref

class EngSharedPrefImpl : EngSharedPref {
  override val isEngModeAvailable: Boolean
    get() = false
  override var isPermzoneOverrideEnabled: Boolean
    get() = false
    set(toggle) {}
  override var sellerStoreWebViewDomain: String?
    get() = "http://store-perm.dev.example"
    set(domain) {}
  override val runMode: String
    get() = "production"

  override fun addPermzoneOverride(urlPathToOverride: String, permzoneOverride: String) {}
  /**
   * Gives 0 for any key, null included.
   */
  override fun getEngMode(key: String?): Int {
    return 0
  }

  override fun getLastEngSessionStart(): Long {
    return 0L
  }

  override fun setLastEngSessionStart(timeMillis: Long) {}
  override var leakCanaryMode: Boolean
    get() = false
    set(allow) {}
  override fun listPermzoneOverrides(): Map<*, *> {
    return mapOf<String, String>()
  }

  override fun removePermzoneOverride(urlPathToRemove: String) {}
  override fun setEngMode(key: String?, mode: Int) {}
}
