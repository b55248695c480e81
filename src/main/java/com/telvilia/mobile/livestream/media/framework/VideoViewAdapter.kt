/*
 * Keeps a registry of video view factories, keyed by name, and creates video views from one of
 * them. A factory picked with selectFactory wins. Otherwise createVideoView scores the registered
 * factories against the shared MediaFeatures on every call and falls back to
 * SystemVideoViewFactory. The map keeps insertion order, which decides ties.
 */
package com.telvilia.mobile.livestream.media.framework

import android.content.Context
import com.telvilia.mobile.livestream.clog.CLog
import com.telvilia.mobile.livestream.media.framework.videoview.IVideoView
import com.telvilia.mobile.livestream.media.framework.videoview.SystemVideoViewFactory

object VideoViewAdapter {
    private val factories = mutableMapOf<String, IVideoViewFactory>()
    private val defaultFeatures = MediaFeatures.getInstance()
    private var selectedFactory: IVideoViewFactory? = null

    private fun findBestFactory(
        features: MediaFeatures,
        defaultWhenNotFind: IVideoViewFactory?
    ): IVideoViewFactory? {
        CLog.info("VideoViewAdapter", "findBestVideoViewFactory")
        // This local shadows the selectedFactory field, so scoring never changes the explicit
        // selection.
        var selectedFactory: IVideoViewFactory? = null
        // Starting at -1 makes the first factory win its comparison even with zero matches, so the
        // fallback is used only when no factory is registered.
        var maxFeatureCount = -1
        for (factory in factories.values) {
            for (supportNotityFeature in features.pendingQueue) {
                if (!factory.isSupportFeature(supportNotityFeature)) {
                    break
                }
            }
            // Without completed features the first registered factory is taken
            if (features.completedQueue.isEmpty()) {
                selectedFactory = factory
                break
            }
            var completedFeatureCount = 0
            for (completedNotityFeature in features.completedQueue) {
                if (factory.isSupportFeature(completedNotityFeature)) {
                    completedFeatureCount++
                }
            }
            // Strict comparison keeps the earlier factory on ties: if A and B each support 2
            // completed features, A stays chosen.
            if (completedFeatureCount > maxFeatureCount) {
                selectedFactory = factory
                maxFeatureCount = completedFeatureCount
            }
        }
        if (selectedFactory == null) {
            selectedFactory = defaultWhenNotFind
        }
        CLog.info(
            "VideoViewAdapter",
            "factory:" + if (selectedFactory == null) "null" else selectedFactory?.name
        )
        return selectedFactory
    }

    fun createVideoView(context: Context, config: DataStore?): IVideoView? {
        val factory = selectedFactory ?: findBestFactory(defaultFeatures, SystemVideoViewFactory)

        return factory?.createVideoView(context, config)
    }

    val factoryNames: List<String>
        get() = factories.keys.map { it }

    fun registerFactory(f: IVideoViewFactory) {
        // A duplicate name replaces the earlier factory but keeps that entry's original place in
        // iteration order.
        factories.set(f.name, f)
    }

    fun selectFactory(name: String): Boolean {
        // An unknown name clears any earlier selection and returns false, so createVideoView goes
        // back to scoring.
        this.selectedFactory = factories.get(name)
        return this.selectedFactory != null
    }
}
