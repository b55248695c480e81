/*
 * Binder endpoint that creates an office once a config arrives and forwards delivered items to it;
 * isReadyToUse is false until then and again after release.
 */
package com.telvilia.mobile.ads.cachebox

import android.app.Service

class CbServiceStub(private val service: Service) : ICbServiceAidlInterface.Stub() {
  @Volatile private var office: CbCacheBoxOffice? = null

  fun release() {
    office?.flush()
    office = null
  }

  override fun isReadyToUse(): Boolean {
    return (office != null)
  }

  override fun onDeliver(cacheItem: CbCacheItem?) {
    if (cacheItem != null) {
      val current = office
      if (current != null) {
        current.deliver(cacheItem)
        return
      }
    }
    // A null item releases the current office.
    office?.release()
  }

  override fun onInitWithConfig(config: CbConfig?) {
    if (config != null)
      office = CbCacheBoxOffice(service, config, CbWorkEnvironment.Service)
  }
}
