/*
 * Lazily creates and caches a single URL manager and a single wrapper per provider instance, using
 * double-checked locking on the instance. The wrapper is built from the cached manager plus a
 * header-manager factory, so getRocketpayWrapper may trigger creation of the manager as well. The
 * URL manager always starts from the PRODUCTION preset.
 */
package com.telvilia.mobile.business.ecommerce.payment

import android.content.Context
import com.telvilia.mobile.common.account.DeviceUser
import com.telvilia.mobile.common.module.applicationcode.ApplicationCodeDataSource
import com.telvilia.mobile.payment.common.PaymentUrlPreset
import com.telvilia.mobile.payment.common.module.IRocketpayUrlManager
import com.telvilia.mobile.payment.common.module.RocketPayModelProvider
import com.telvilia.mobile.payment.common.module.RocketpayWrapper

class RocketPayModelProviderImpl(
    private val context: Context,
    private val deviceUser: DeviceUser,
    private val applicationCodeDataSource: ApplicationCodeDataSource
) : RocketPayModelProvider {

    private var rocketpayUrlManager :  IRocketpayUrlManager? = null
    @Volatile
    private var rocketpayWrapper : RocketpayWrapper? = null

  /**
   * Method-level synchronization already holds the instance lock, so the inner synchronized block
   * re-enters the same lock.
   */
  @Synchronized
  override  fun getRocketpayUrlManager(): IRocketpayUrlManager {
        return rocketpayUrlManager ?: synchronized(this) {
            rocketpayUrlManager ?: NewRocketpayUrlManager(
                NewRocketpayUrlManager.RocketpayDefaultUrl.forPreset(PaymentUrlPreset.PRODUCTION)
            ).also { rocketpayUrlManager = it }
        }
    }

    /**
     * The volatile field lets the fast path skip the lock once a wrapper is published; only the
     * first callers contend on the synchronized block.
     */
    override fun getRocketpayWrapper(): RocketpayWrapper {
        return rocketpayWrapper ?: synchronized(this) {
            // The cast holds because the field is private and only ever assigned a
            // NewRocketpayUrlManager by the getter above. The lambda passed here builds a fresh
            // RocketpayHeaderManager each time it is invoked.
            rocketpayWrapper ?: NewRocketpayWrapperImpl(
                getRocketpayUrlManager() as NewRocketpayUrlManager,
                { RocketpayHeaderManager(deviceUser, applicationCodeDataSource) },
                context
            ).also { rocketpayWrapper = it }
        }
    }
}
