/*
 * Runs on-device object detection with a TensorFlow Lite interpreter and turns its raw output
 * tensors into pixel-space detections. initialize first closes any earlier interpreter, then
 * builds a new one: it prefers a factory from the dynamic module when CommonABTestMap.O0() is
 * true, and otherwise uses an interpreter created directly from the model buffer. runInference
 * needs a prior successful initialize; it fills four preallocated output arrays, reads the
 * detection count from the last one and decodes that many boxes, scaling them to the original
 * bitmap size. The interpreter and the initialized flag are the only mutable state, and release
 * resets both.
 */
package com.telvilia.mobile.domain.search.data.repository.impl.imagesearch

import android.graphics.RectF

import com.telvilia.mobile.common.module.CommonABTestMap
import com.telvilia.mobile.domain.search.abtest.SearchABTestMap
import com.telvilia.mobile.domain.search.common.imagesearch.InterpreterApiWrapper
import com.telvilia.mobile.domain.search.common.imagesearch.InterpreterApiWrapperFactory
import com.telvilia.mobile.domain.search.common.imagesearch.InterpreterOptions
import com.telvilia.mobile.domain.search.common.logger.DynamicModuleLogger
import com.telvilia.mobile.domain.search.common.moduleloader.DynamicModuleRepository
import com.telvilia.mobile.domain.search.data.datasource.imagesearch.ObjectDetectionModelDataSource
import com.telvilia.mobile.domain.search.data.repository.contract.imagesearch.ObjectDetectionInferenceEngine
import com.telvilia.mobile.domain.search.data.repository.contract.imagesearch.ObjectDetectorInterpreterOptionProvider
import com.telvilia.mobile.domain.search.domain.exception.ObjectDetectorInitializationException
import com.telvilia.mobile.domain.search.domain.usecase.TFLiteObjectDetectionPostProcessor
import com.telvilia.mobile.foundation.util.L

import java.io.IOException
import java.nio.ByteBuffer

import org.tensorflow.lite.InterpreterApi

class ObjectDetectionInferenceEngineImpl(
    private val dynamicModuleRepository: DynamicModuleRepository,
    private val optionProvider: ObjectDetectorInterpreterOptionProvider,
) : ObjectDetectionInferenceEngine {
    /**
     * Null until initialize succeeds and again after release; if loading throws, it stays null
     * because initialize has already called release.
     */
    private var interpreterApiWrapper: InterpreterApiWrapper? = null
    private var initialized = false
    /**
     * Computed once at construction: true only when CommonABTestMap.O0() is true and the dynamic
     * module's wrapper reports a fresh install. Later initialize calls never change it.
     */
    private val firstTimeInstall: Boolean =
        if (CommonABTestMap.O0()) {
            dynamicModuleRepository.getInterpreterWrapper()?.isFromFreshInstall == true
        } else {
            false
        }

    /**
     * Closes the current interpreter before loading the new model, so repeated calls do not leave
     * an older interpreter open. The result describes the interpreter actually built, so
     * isFromDynamicModule is false whenever the fallback path ran, even if a dynamic module
     * exists.
     */
    override suspend fun initialize(
        modelName: String,
        modelBuffer: ByteBuffer,
        modelSource: ObjectDetectionModelDataSource.ModelSource,
    ): ObjectDetectionInferenceEngine.InitializationResult {
        release()

        val interpreterWrapper = loadInterpreter(modelName, modelBuffer, modelSource)
        interpreterApiWrapper = interpreterWrapper.interpreter
        initialized = true

        return ObjectDetectionInferenceEngine.InitializationResult(
            modelName = interpreterWrapper.modelName,
            modelSource = interpreterWrapper.detectorSource,
            isFromDynamicModule = interpreterWrapper.isFromDynamicModule,
            isFirstTimeInstall = interpreterWrapper.isFromFreshInstall,
        )
    }

    override suspend fun runInference(
        imageBuffer: ByteBuffer,
        originBitmapWidth: Int,
        originBitmapHeight: Int,
    ): List<TFLiteObjectDetectionPostProcessor.Detection> {
        // Throws IllegalStateException if initialize has not succeeded or release has been called
        // since.
        val interpreterApi = checkNotNull(interpreterApiWrapper) { "Engine not initialized. Call initialize() first." }
        return decodeDetections(interpreterApi, imageBuffer, originBitmapWidth, originBitmapHeight)
    }

    /**
     * Also runs at the start of initialize; a second call only resets state that is already
     * cleared.
     */
    override fun release() {
        interpreterApiWrapper?.close()
        interpreterApiWrapper = null
        initialized = false
    }

    /**
     * Checks both the flag and the interpreter, which initialize and release set and clear
     * together.
     */
    override fun isInitialized(): Boolean = initialized && interpreterApiWrapper != null

    /**
     * Only reports whether the dynamic module exposes an interpreter wrapper; that wrapper's
     * factory may still be null, and loadInterpreter then takes the standard path.
     */
    override fun isDynamicModuleAvailable(): Boolean =
        CommonABTestMap.O0() && dynamicModuleRepository.getInterpreterWrapper() != null

    /**
     * Returns the construction-time value, which can differ from
     * InitializationResult.isFirstTimeInstall, since that one is false whenever the standard
     * interpreter is used.
     */
    override fun isFirstTimeInstall(): Boolean = firstTimeInstall

    /**
     * Result of loading: the interpreter plus the metadata that initialize copies into
     * InitializationResult.
     */
    private data class InterpreterWrapper(
        val interpreter: InterpreterApiWrapper,
        val modelName: String,
        val detectorSource: ObjectDetectionModelDataSource.ModelSource,
        val isFromDynamicModule: Boolean,
        val isFromFreshInstall: Boolean,
    )

    private fun loadInterpreter(
        modelName: String,
        modelBuffer: ByteBuffer,
        modelSource: ObjectDetectionModelDataSource.ModelSource,
    ): InterpreterWrapper {
        /**
         * The dynamic module is consulted only when CommonABTestMap.O0() is true; otherwise the
         * standard interpreter is built directly.
         */
        if (CommonABTestMap.O0()) {
            val interpreterWrapper = dynamicModuleRepository.getInterpreterWrapper()
            val interpreterApiFactory: InterpreterApiWrapperFactory? = interpreterWrapper?.factory

            if (interpreterApiFactory != null) {
                L.a("ObjectDetectionInferenceEngine: Dynamic module factory available, using it")

                // Any exception here, including the ObjectDetectorInitializationException thrown
                // for a null result from create, is caught below, so control falls through to the
                // standard path.
                try {
                    val interpreter = createInterpreterFromFactory(interpreterApiFactory, modelBuffer)
                    L.a(
                        "ObjectDetectionInferenceEngine: Successfully created interpreter from dynamic module for model: " +
                            modelName,
                    )
                    return InterpreterWrapper(
                        interpreter = interpreter,
                        modelName = modelName,
                        detectorSource = modelSource,
                        isFromDynamicModule = true,
                        isFromFreshInstall = interpreterWrapper?.isFromFreshInstall == true,
                    )
                } catch (e: IOException) {
                    L.d(
                        "ObjectDetectionInferenceEngine: Failed to load model with dynamic module, falling back to standard TFLite",
                        e,
                    )
                    // Both catch branches report the failure to DynamicModuleLogger and then reach
                    // createStandardInterpreter, so a failing dynamic module falls back to the
                    // bundled runtime and initialize does not fail.
                    DynamicModuleLogger.logOtherError("ObjectDetectionInferenceEngine.loadInterpreter() " + e.stackTrace)
                } catch (e: Exception) {
                    L.d(
                        "ObjectDetectionInferenceEngine: Failed to initialize interpreter with dynamic module, falling back to standard TFLite",
                        e,
                    )
                    DynamicModuleLogger.logOtherError("ObjectDetectionInferenceEngine.loadInterpreter() " + e.stackTrace)
                }
            } else {
                L.a("ObjectDetectionInferenceEngine: Dynamic module factory not available, falling back to standard TFLite")
            }
        }

        return createStandardInterpreter(modelName, modelBuffer, modelSource)
    }

    /**
     * Passes a default InterpreterOptions straight to the factory without going through
     * optionProvider, so the standard path's thread and GPU settings do not apply here.
     */
    private fun createInterpreterFromFactory(
        interpreterApiFactory: InterpreterApiWrapperFactory,
        modelBuffer: ByteBuffer,
    ): InterpreterApiWrapper {
        val interpreterApiOptions = InterpreterOptions()

        return interpreterApiFactory
            .create(modelBuffer, interpreterApiOptions)
            ?.let {
                // When SearchABTestMap.c() is true the interpreter is wrapped in
                // ThreadSafeInterpreterApiWrapper; the standard path follows the same rule.
                if (SearchABTestMap.c()) {
                    ThreadSafeInterpreterApiWrapper(it)
                } else {
                    it
                }
            }
            ?: throw ObjectDetectorInitializationException("Failed to create interpreter wrapper from dynamic module")
    }

    /**
     * The last resort with no further fallback: an IOException is rethrown as
     * ObjectDetectorInitializationException, and other exceptions from InterpreterApi.create reach
     * initialize unchanged.
     */
    private fun createStandardInterpreter(
        modelName: String,
        modelBuffer: ByteBuffer,
        modelSource: ObjectDetectionModelDataSource.ModelSource,
    ): InterpreterWrapper =
        try {
            val interpreterApi =
                InterpreterApi.create(
                    modelBuffer,
                    optionProvider.getOptions(InterpreterOptions()),
                )
            // Adapts the TFLite InterpreterApi to InterpreterApiWrapper, passing the index-keyed
            // output map to runForMultipleInputsOutputs.
            val interpreterWrapper =
                object : InterpreterApiWrapper {
                    override fun close() {
                        interpreterApi.close()
                    }

                    override fun runInference(
                        inputBuffer: Array<ByteBuffer>,
                        outputs: Map<Int, Any>,
                    ) {
                        interpreterApi.runForMultipleInputsOutputs(inputBuffer, outputs)
                    }
                }.let {
                    if (SearchABTestMap.c()) ThreadSafeInterpreterApiWrapper(it) else it
                }

            InterpreterWrapper(
                interpreter = interpreterWrapper,
                modelName = modelName,
                detectorSource = modelSource,
                isFromDynamicModule = false,
                isFromFreshInstall = false,
            )
        } catch (e: IOException) {
            L.d("ObjectDetectionInferenceEngine: Failed to load model with standard TFLite", e)
            throw ObjectDetectorInitializationException("Failed to load TFLite model", e)
        }

    companion object {
        /**
         * Four output tensors, read in order as locations, classes, scores and count;
         * MAX_DETECTIONS sizes each per-detection array and also caps the decoded count.
         */
        private const val DETECTION_OUTPUT_COUNT = 4
        private const val MAX_DETECTIONS = 100
    }

    private fun decodeDetections(
        interpreterApiWrapper: InterpreterApiWrapper,
        imageBuffer: ByteBuffer,
        originBitmapWidth: Int,
        originBitmapHeight: Int,
    ): List<TFLiteObjectDetectionPostProcessor.Detection> {
        val outputArrays = createOutputArrays()

        runDetectionInference(interpreterApiWrapper, imageBuffer, outputArrays)

        // The count arrives as a float, truncated toward zero and then capped: 150.7 gives 150,
        // then 100. A zero or negative count gives an empty list because the range is empty.
        val count = (outputArrays[3] as FloatArray)[0].toInt().coerceAtMost(MAX_DETECTIONS)
        return buildList {
            for (i in 0 until count) {
                val detection = decodeSingleDetection(outputArrays, i, originBitmapWidth, originBitmapHeight)
                add(detection)
            }
        }
    }

    /**
     * Shapes must match the model outputs: [1,100,4] boxes, [1,100] classes, [1,100] scores and
     * [1] count. A fresh set is allocated on every inference, so calls never share result buffers.
     */
    private fun createOutputArrays(): Array<Any> = arrayOf(
        Array(1) { Array(MAX_DETECTIONS) { FloatArray(4) } }, // Locations
        Array(1) { FloatArray(MAX_DETECTIONS) }, // Classes
        Array(1) { FloatArray(MAX_DETECTIONS) }, // Scores
        FloatArray(1), // Count
    )

    private fun runDetectionInference(
        interpreterApiWrapper: InterpreterApiWrapper,
        imageBuffer: ByteBuffer,
        outputArrays: Array<Any>,
    ) {
        // Keys are output tensor indices 0 to 3, so the order in createOutputArrays must match the
        // model's output order.
        val outputMap = mutableMapOf<Int, Any>()
        for (i in 0 until DETECTION_OUTPUT_COUNT) {
            outputMap[i] = outputArrays[i]
        }

        interpreterApiWrapper.runInference(arrayOf(imageBuffer), outputMap)
    }

    /**
     * Reads one detection from the batch-0 slot of each output; the casts rely on the shapes built
     * in createOutputArrays.
     */
    @Suppress("UNCHECKED_CAST")
    private fun decodeSingleDetection(
        outputArrays: Array<Any>,
        index: Int,
        originBitmapWidth: Int,
        originBitmapHeight: Int,
    ): TFLiteObjectDetectionPostProcessor.Detection {
        val locations = outputArrays[0] as Array<Array<FloatArray>>
        val classes = outputArrays[1] as Array<FloatArray>
        val scores = outputArrays[2] as Array<FloatArray>

        val score = scores[0][index]
        // Class ids are produced as floats and truncated to Int.
        val classId = classes[0][index].toInt()

        // Boxes come as ymin, xmin, ymax, xmax fractions of the image and are reordered below into
        // RectF's left, top, right, bottom.
        val ymin = locations[0][index][0]
        val xmin = locations[0][index][1]
        val ymax = locations[0][index][2]
        val xmax = locations[0][index][3]

        // Each edge is scaled by the original bitmap size and clamped to it. With height 800, ymin
        // 0.25 gives top 200; with width 600, xmax 1.2 gives 720, clamped to 600. Clamping does
        // not swap edges, so an inverted box stays inverted.
        val top = (ymin * originBitmapHeight).coerceIn(0f, originBitmapHeight.toFloat())
        val left = (xmin * originBitmapWidth).coerceIn(0f, originBitmapWidth.toFloat())
        val bottom = (ymax * originBitmapHeight).coerceIn(0f, originBitmapHeight.toFloat())
        val right = (xmax * originBitmapWidth).coerceIn(0f, originBitmapWidth.toFloat())

        return TFLiteObjectDetectionPostProcessor.Detection(
            location = RectF(left, top, right, bottom),
            score = score,
            classId = classId,
        )
    }
}
