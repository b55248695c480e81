/*
 * Singleton provider that builds a new RDSDynamicViewHolderCacheImpl on every provide() call, so
 * no two callers get the same cache.
 */
package com.telvilia.mobile.domain.cart.presentation.view

import com.telvilia.mobile.common.module.di.Provider
import com.telvilia.mobile.commonui.rds.cache.RDSDynamicViewHolderCacheImpl

object RdsDynamicViewHolderCacheProvider: Provider<RDSDynamicViewHolderCacheImpl> {
    override fun provide() = RDSDynamicViewHolderCacheImpl()
}
