/*
 * Bound Android service that exposes one CbServiceStub and flushes its office through release when
 * it is destroyed.
 */
package com.telvilia.mobile.ads.cachebox

import android.app.Service
import android.content.Intent
import android.os.IBinder

class CbService : Service() {
  private val stub: CbServiceStub = CbServiceStub(this)
  override fun onBind(intent: Intent?): IBinder? {
    return stub
  }

  override fun onDestroy() {
    super.onDestroy()
    stub.release()
  }
}
