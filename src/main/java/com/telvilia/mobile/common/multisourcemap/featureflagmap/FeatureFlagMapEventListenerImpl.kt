/*
 * Event listener that ignores every flag read.
 */
package com.telvilia.mobile.common.multisourcemap.featureflagmap

class FeatureFlagMapEventListenerImpl : FeatureFlagMapEventListener {
    override fun onGet(
        key: FeatureFlagMapKey<*>,
        value: Any
    ) {}
}
