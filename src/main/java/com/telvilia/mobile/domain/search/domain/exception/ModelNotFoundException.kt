/*
 * An object detection error that keeps the name of the model file that was not found.
 */
package com.telvilia.mobile.domain.search.domain.exception

class ModelNotFoundException(
    val modelFileName: String,
    message: String,
    cause: Throwable? = null,
) : ObjectDetectionException(message, cause)
