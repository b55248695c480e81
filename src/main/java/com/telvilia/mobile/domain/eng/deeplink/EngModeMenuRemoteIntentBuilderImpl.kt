/*
 * Extends the base remote intent builder, seeded with a default built spec; both overrides leave
 * the builder and the intent unchanged.
 */
package com.telvilia.mobile.domain.eng.deeplink

import android.content.Intent
import com.telvilia.mobile.common.landing.intentbuilder.BaseRemoteIntentBuilder
import com.telvilia.mobile.domain.eng.common.deeplink.EngModeMenuRemoteIntentBuilder

class EngModeMenuRemoteIntentBuilderImpl : BaseRemoteIntentBuilder<EngModeMenuRemoteIntentBuilder>(
    EngModeMenuRemoteIntentBuilder.builder().build()
), EngModeMenuRemoteIntentBuilder {

  private val testModeKey = "IS_USER_TEST_MODE"

  /**
   * Returns this so chained builder calls keep working.
   */
  override fun setTestMode(testMode: Boolean): EngModeMenuRemoteIntentBuilderImpl {
    return this
  }

  override fun configureIntent(intent: Intent) {

  }

}
