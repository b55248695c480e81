/*
 * Turns the per-image load metrics held by the collector into one TimeToInteractImage event and
 * sends it through FluentLogger. A report starts on the owner's ON_STOP event, or, when there is
 * no owner lifecycle, on each collector observe callback; submit can also start one directly. Each
 * report reads the collector through allAndReset. buildTimeToInteract flattens the map values into
 * comma-separated lists built in one shared order, so the i-th item of every list describes the
 * same image. The page name comes from targetClass, and optional decorators can then adjust the
 * builder using the map keys.
 */
package com.telvilia.mobile.common.logger.image

import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.telvilia.mobile.common.logger.CoupangDomain
import com.telvilia.mobile.common.logger.FluentLogger
import com.telvilia.mobile.common.logger.internal.schema.TimeToInteractImage
import com.telvilia.mobile.common.util.NetworkInfoProvider
import com.telvilia.mobile.image.logging.ImageLoadPerfMetadata
import com.telvilia.mobile.image.logging.ImageLoadPerformanceCollector
import com.telvilia.mobile.image.logging.ImageLoadResult
import com.telvilia.mobile.image.logging.ImageLoadsPerformanceReporter
import com.telvilia.mobile.rds.parts.util.getActivity

class ImageLoadsPerformanceReporterImpl(
    private val owner: LifecycleOwner?,
    private val targetClass: Class<*>?,
    private val collector: ImageLoadPerformanceCollector,
    private val networkInfoProvider: NetworkInfoProvider,
    private val decoratorProvider: ImageLoadsPerfLogDecoratorProvider?
) : ImageLoadsPerformanceReporter {

    /**
     * The fragment serves both as lifecycle owner and as the class used for the page name.
     */
    constructor(
        fragment: Fragment,
        collector: ImageLoadPerformanceCollector,
        networkInfoProvider: NetworkInfoProvider,
        decoratorProvider: ImageLoadsPerfLogDecoratorProvider
    ) : this(fragment, fragment.javaClass, collector, networkInfoProvider, decoratorProvider)

    /**
     * The activity is used as owner only if it implements LifecycleOwner; a null getActivity()
     * result leaves targetClass null, so both page name parts become "application".
     */
    constructor(
        activity: Activity,
        collector: ImageLoadPerformanceCollector,
        networkInfoProvider: NetworkInfoProvider,
        decoratorProvider: ImageLoadsPerfLogDecoratorProvider
    ) : this(
        activity as? LifecycleOwner,
        activity.getActivity()?.javaClass,
        collector,
        networkInfoProvider,
        decoratorProvider
    )

    /**
     * With no owner, init always falls back to the collector observer.
     */
    constructor(
        collector: ImageLoadPerformanceCollector,
        networkInfoProvider: NetworkInfoProvider,
        decoratorProvider: ImageLoadsPerfLogDecoratorProvider
    ) : this(null, null, collector, networkInfoProvider, decoratorProvider)

    override fun submit() {
        reportImageLoads(collector.allAndReset)
    }

    init {
        // addObserver returns Unit, so the elvis branch runs only when owner is null and no
        // lifecycle trigger exists.
        owner?.lifecycle?.addObserver(LifecycleEventObserver { source: LifecycleOwner, event: Lifecycle.Event ->
            if (event == Lifecycle.Event.ON_STOP) {
                reportImageLoads(collector.allAndReset)
            }
        }) ?: registerObserver()
    }

    private fun registerObserver() {
        // The use-case name is ignored; every notification submits whatever has been collected.
        collector.observe { useCaseName ->
            submit()
        }
    }

    /**
     * Returns null when the map has no values, so an empty report sends nothing.
     */
    private fun buildTimeToInteract(imageLoadResults: Map<String?, ImageLoadPerfMetadata>): TimeToInteractImage? {
        val imageKeys = imageLoadResults.keys.toList()
        // loadResults follows the order of imageKeys, and that same list is handed to the
        // decorators, so both see one ordering.
        var loadResults = imageKeys.mapNotNull {
            imageLoadResults[it]
        }
        if (loadResults.isEmpty()) {
            return null
        }
        val imageRequestTimeList = loadResults.map {
            it.durationInMillis
        }.joinToString(separator = ",")
        val result = loadResults.map {
            it.result
        }.joinToString(separator = ",")
        val resolutionList = loadResults.map {
            it.loadedImageResolution
        }.joinToString(separator = ",")
        val url = loadResults.joinToString(separator = ",") {
            it.imageRequestUrl
        }
        val successRawByteSizeList = loadResults.filter {
            it.result == ImageLoadResult.SUCCESS
        }.mapNotNull {
            it.rawByteSize
        }
        // If any successful load has a raw size, all sizes are listed as-is and null prints as
        // "null"; otherwise successes become -1. Example: [SUCCESS with null, FAIL with 200] gives
        // "-1,200".
        val rawByteSizeList = if (successRawByteSizeList.isNotEmpty()) {
            loadResults.map {
                it.rawByteSize
            }.joinToString(separator = ",")
        } else {
            loadResults.map {
                if (it.result == ImageLoadResult.SUCCESS) -1L else it.rawByteSize
            }.joinToString(separator = ",")
        }
        val byteSizeList = loadResults.map {
            it.encodedByteCount
        }.joinToString(separator = ",")
        val sourceTypeList = loadResults.map {
            it.cacheType
        }.joinToString(separator = ",")

        // A class whose package is found yields (domain, simpleName), one that is not found yields
        // ("unknown", simpleName), a class with no canonical name yields ("application",
        // simpleName), and a null targetClass yields ("application", "application").
        val pageName = targetClass?.let {
            val domain = it.canonicalName?.let { canonicalName ->
                CoupangDomain.findByPackageName(canonicalName)?.toString() ?: "unknown"
            } ?: "application"
            domain to it.simpleName
        } ?: ("application" to "application")

        // Each item prefixes the source type with the domain, e.g. domain "unknown" and source
        // type X give "unknown_X".
        val domainSourceTypeList = loadResults.joinToString(separator = ",") {
            "${pageName.first}_${it.sourceType}"
        }

        val timeToInteractImageBuilder = TimeToInteractImage.Builder(
            pageName.first,
            pageName.second,
            IMAGE_LOADS_TAG,
            url,
            result,
            imageRequestTimeList
        ).setNetworkType(networkInfoProvider.activeNetworkType)
            .setImageResolutionList(resolutionList)
            .setRawByteSizeList(rawByteSizeList)
            .setFileSizeList(byteSizeList)
            .setCacheTypeList(sourceTypeList)
            .setSourceType(domainSourceTypeList)


        // Decorators run after every standard setter, so they can overwrite those fields before
        // build.
        decoratorProvider?.all?.forEach { decorator ->
            decorator.decorate(imageKeys, timeToInteractImageBuilder)
        }

        return timeToInteractImageBuilder.build()
    }

    fun reportImageLoads(imageLoadResults: Map<String?, ImageLoadPerfMetadata>) {
        buildTimeToInteract(imageLoadResults)?.run {
            FluentLogger.createEventBuilder()
                .withSchema(this)
                .send()
        }
    }

    companion object {
        private const val IMAGE_LOADS_TAG = "image_loads"
    }
}
