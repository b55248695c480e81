/*
 * Runs object detection on an already pre-processed camera frame. The repository does the
 * inference, and ObjectDetectorPostProcessor refines the raw detections. detectObjects maps the
 * repository's detections into the post-processor's Detection type and times only the
 * post-processing step. It then packs the results together with the timing and model details into
 * an ObjectDetectionResult. preloadModel and close pass straight through to the repository, so
 * loading and releasing the model stay in the repository.
 */
package com.telvilia.mobile.domain.search.domain.usecase

import android.util.Size
import androidx.camera.view.PreviewView
import com.telvilia.mobile.domain.search.domain.repository.ObjectDetectorRepository
import com.telvilia.mobile.foundation.util.L
import kotlin.time.measureTimedValue

public class TfLiteObjectDetectionUseCaseImpl(
    private val objectDetectorRepository: ObjectDetectorRepository,
    private val postProcessor: ObjectDetectorPostProcessor,
) : ObjectDetectionUseCase {
    override suspend fun preloadModel(modelName: String) {
        objectDetectorRepository.preloadModel(modelName)
    }

    override suspend fun detectObjects(
        preProcessingResult: PreProcessingResult,
        previewViewSize: Size,
        scaleType: PreviewView.ScaleType
    ): Result<ObjectDetectionResult> {
        // Any exception thrown here, by inference or by post-processing, is caught and turned into
        // ObjectDetectionResult.Error by recover below, so callers get failures as a value.
        return runCatching {

            val inferenceResult = objectDetectorRepository.getDetectionsFromImage(
                inputBuffer = preProcessingResult.inputBuffer,
                imageWidth = preProcessingResult.imageSize.width,
                imageHeight = preProcessingResult.imageSize.height
            )

            // Only the mapping and post-processing are timed here; the inference, model load and
            // waiting times come from the repository.
            val (detectedObjects, postProcessingTime) = measureTimedValue {
                val detections = inferenceResult.detections.map {
                    TFLiteObjectDetectionPostProcessor.Detection(
                        boundingBoxRect = it.boundingBox,
                        score = it.score,
                        classNo = it.classId
                    )
                }

                // The post-processor gets the model input size, the preview size and the scale
                // type together with the detections.
                postProcessor.processDetections(
                    detections = detections,
                    inputImageSize = preProcessingResult.imageSize,
                    previewViewSize = previewViewSize,
                    scaleType = scaleType
                )
            }

            ObjectDetectionResult.Success(
                inputImage = preProcessingResult.inputImage,
                detectedObjects = detectedObjects,
                modelInfo = inferenceResult.modelInfo,
                fromDynamicModule = inferenceResult.isFromDynamicModule,
                inferenceTimeMillis = inferenceResult.inferenceTimeMillis,
                timeToLoadModel = inferenceResult.modelInfo.timeToLoadModel,
                preprocessingTime = preProcessingResult.preprocessingTime,
                postProcessingTime = postProcessingTime.inWholeMilliseconds,
                waitingTimeMillis = inferenceResult.waitingTimeMillis,
                fromFreshInstall = inferenceResult.isFromFreshInstall
            )
        }.recover {
            L.d("TfLiteObjectDetection: $it", "Detection failed")
            // The second argument is always null on this path.
            ObjectDetectionResult.Error(it, null)
        }
    }

    override suspend fun close() {
        L.a("TfLiteObjectDetection: Interpreter closed")
        objectDetectorRepository.close()
    }

    companion object
}
