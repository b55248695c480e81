/*
 * Lazily creates one shared DefaultImageProfileCollector under the companion's lock and returns
 * that same instance on every later request.
 */
package com.telvilia.mobile.domain.mlp.main.view.common

internal class ImageProfileHelper {
    companion object {
        private var collector: MlpImageProfilerCollector? = null

        @Synchronized
        internal fun getOrCreateCollector(): MlpImageProfilerCollector = collector ?: DefaultImageProfileCollector().also {
            if (collector != it) {
                collector = it
            }
        }
    }
}
