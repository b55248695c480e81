/*
 * Builds TFLite interpreter options that always use the runtime bundled with the application, then
 * chooses between a CPU thread count and the GPU delegate.
 */
package com.telvilia.mobile.domain.search.data.repository.impl.imagesearch

import com.telvilia.mobile.common.module.CommonABTestMap
import com.telvilia.mobile.domain.search.common.imagesearch.InterpreterOptions
import com.telvilia.mobile.domain.search.data.repository.contract.imagesearch.ObjectDetectorInterpreterOptionProvider

import org.tensorflow.lite.InterpreterApi
import org.tensorflow.lite.gpu.CompatibilityList
import org.tensorflow.lite.gpu.GpuDelegate

class ObjectDetectorInterpreterOptionProviderImpl : ObjectDetectorInterpreterOptionProvider {
    override fun getOptions(interpreterOptions: InterpreterOptions): InterpreterApi.Options =
        InterpreterApi.Options().apply {
            setRuntime(InterpreterApi.Options.TfLiteRuntime.FROM_APPLICATION_ONLY)
            // When CommonABTestMap.u() is true the GPU check is skipped. Threads are the smaller
            // of the processor count and the requested numThreads, so 8 processors and 4 requested
            // gives 4.
            if (CommonABTestMap.u()) {
                setNumThreads(Runtime.getRuntime().availableProcessors().coerceAtMost(interpreterOptions.numThreads))
            } else {
                val compatList = CompatibilityList()
                // With GPU support the delegate gets the device's best options and no thread count
                // is set; otherwise the same CPU thread rule applies.
                if (compatList.isDelegateSupportedOnThisDevice()) {
                    val delegateOptions = compatList.bestOptionsForThisDevice
                    addDelegate(GpuDelegate(delegateOptions))
                } else {
                    setNumThreads(Runtime.getRuntime().availableProcessors().coerceAtMost(interpreterOptions.numThreads))
                }
            }
        }
}
