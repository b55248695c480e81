/*
 * Hands out, at most once per instance, a Completable built from a lambda that looks up the given
 * class in the extractor manager's actions map and calls warmUp on what its provider yields; a
 * missing entry or null provider is skipped.
 */
package com.telvilia.mobile.common.domain

import com.telvilia.mobile.common.network.data.extractor.json.JsonExtractorManager
import io.reactivex.rxjava3.core.Completable

class PreBuildGsonTypeAdapterUseCaseImpl(
    private val jsonExtractorManager: JsonExtractorManager
) : PreBuildGsonTypeAdapterUseCase {
    private var invoked: Boolean = false

    override fun invokeByRx(params: Class<*>): Completable? {
        // Runs only once per instance; later calls get no Completable
        if (invoked) {
            return null
        }

        // The flag is set before the Completable exists, so later calls return null even if this
        // Completable is never subscribed.
        invoked = true
        return Completable.t { invokeExtractor(this, params) }
    }

    companion object {
        private fun invokeExtractor(impl: PreBuildGsonTypeAdapterUseCaseImpl, c: Class<*>) {
            val actions = impl.jsonExtractorManager.actions
            val provider = actions[c]
            provider?.get()?.warmUp()
        }
    }
}
