/*
 * Defines the flag map contract plus a process-wide holder that routes static lookups to the
 * installed map, starting with the dummy one.
 */
package com.telvilia.mobile.common.multisourcemap.featureflagmap

import com.telvilia.mobile.common.multisourcemap.common.DataSource
import java.util.concurrent.atomic.AtomicReference

interface FeatureFlagMap {
    companion object {
        private val dummyImpl = DummyFeatureFlagMapImpl()
        private val delegate = AtomicReference<FeatureFlagMap>(dummyImpl)

        fun<V: Any> getValue(key: FeatureFlagMapKey<V>) =
            delegate.get().get(key)

        /**
         * Swaps only while the dummy is still installed, so the first map set wins and any later
         * call is ignored.
         */
        fun setFeatureFlagMap(featureFlagMap: FeatureFlagMap) {
            delegate.compareAndSet(dummyImpl, featureFlagMap)
        }
    }

    fun update(remoteDataSource: DataSource)
    fun<V: Any> get(key: FeatureFlagMapKey<V>): V

    fun setEventListener(listener: FeatureFlagMapEventListener?) {}
}
