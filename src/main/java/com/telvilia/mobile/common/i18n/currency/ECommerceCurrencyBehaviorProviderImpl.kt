/*
 * Lazily builds one currency behavior for the region selected at first use, caches it, and
 * registers it with CouMoneyVO.
 */
package com.telvilia.mobile.common.i18n.currency

import com.telvilia.mobile.common.dto.CouMoneyVO
import com.telvilia.mobile.i18n.currency.CurrencyBehavior
import com.telvilia.mobile.i18n.currency.CurrencyBehaviorProvider
import com.telvilia.mobile.i18n.region.RegionBehaviorProvider

class ECommerceCurrencyBehaviorProviderImpl(private val regionBehaviorProvider: RegionBehaviorProvider) : CurrencyBehaviorProvider{
    @Volatile
    private var cachedCurrencyBehavior: ECommerceCurrencyBehaviorImpl? = null

    override fun getCurrencyBehavior(): CurrencyBehavior {
        // Fast path without locking. The field is @Volatile so a published instance is seen fully
        // built.
        val instance = cachedCurrencyBehavior
        instance?.let { return instance }
        // Re-checks under the lock so concurrent first calls create and register only one
        // instance. Nothing here clears the cache, so a later region change does not replace it.
        return synchronized(this) {
            cachedCurrencyBehavior?: ECommerceCurrencyBehaviorImpl(regionBehaviorProvider.regionBehavior.selectedRegion)
                .also {
                    cachedCurrencyBehavior = it
                    CouMoneyVO.setCurrencyBehavior(it)
                }
        }
    }
}
