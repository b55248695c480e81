/*
 * Gives the cart activity its handle on a prefetched cart request. bind reads the UUID extra that
 * the prefetcher put into the launching intent and registers this agent under that key. Each
 * getter then forwards the key to CartLandingApiPrefetcher. If bind never ran, or the extra was
 * absent, every getter returns null and both clear calls do nothing. clearCache drops the cached
 * data, while onActivityDestroy removes only the agent registration.
 */
package com.telvilia.mobile.domain.cart.presentation.navigation.landing

import android.content.Intent
import com.telvilia.mobile.domain.cart.data.datasource.CartPaginationLocalDataSource
import com.telvilia.mobile.domain.cart.dto.CartPageVO
import com.telvilia.mobile.domain.cart.mornitoring.logger.CartLoggingInteractor
import com.telvilia.mobile.domain.cart.presentation.model.CartIntentData
import io.reactivex.rxjava3.core.Single

class CartLandingApiPrefetchAgentImpl(
    private val landingApiPrefetcher: CartLandingApiPrefetcher
) : CartLandingApiPrefetchAgent {

    /**
     * Null until bind finds the extra; it is the key for every lookup below.
     */
    private var prefetchKey: String? = null

    override fun bind(intent: Intent) {
        // A second bind replaces the key without clearing an agent registered under the previous
        // one.
        prefetchKey = intent.getStringExtra("LANDING_API_PREFETCH_UUID_KEY")
        prefetchKey?.let {
            landingApiPrefetcher.putAgent(it, this)
        }
    }

    override fun getCartLoggingInteractor(): CartLoggingInteractor? {
        val key = prefetchKey ?: return null
        return landingApiPrefetcher.getCartLoggingInteractor(key)
    }

    override fun getApiCall(): Single<CartPageVO>? {
        val key = prefetchKey ?: return null
        return landingApiPrefetcher.getApiCall(key)
    }

    override fun getPaginationLocalDataSource(): CartPaginationLocalDataSource? {
        val key = prefetchKey ?: return null
        return landingApiPrefetcher.getPaginationLocalDataSource(key)
    }

    override fun getIntentData(): CartIntentData? {
        val key = prefetchKey ?: return null
        return landingApiPrefetcher.getCartIntentData(key)
    }

    override fun clearCache() {
        val key = prefetchKey ?: return
        landingApiPrefetcher.clearCache(key)
    }

    /**
     * While any agent stays registered, the prefetcher's setIntent skips prefetching, so this
     * removal lets a later cart launch prefetch again.
     */
    override fun onActivityDestroy() {
        val key = prefetchKey ?: return
        landingApiPrefetcher.clearAgent(key)
    }

    override fun getPrefetchKeyValue() = prefetchKey
}
