/*
 * An object detection error for detector setup failures, where the cause is optional and defaults
 * to null.
 */
package com.telvilia.mobile.domain.search.domain.exception

class ObjectDetectorInitializationException(
    message: String,
    cause: Throwable? = null,
) : ObjectDetectionException(message, cause)
