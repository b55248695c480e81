/*
 * Sealed base type, so object detection errors are a closed set that a when can match
 * exhaustively.
 */
package com.telvilia.mobile.domain.search.domain.exception

sealed class ObjectDetectionException(message: String, cause: Throwable?) :
    Exception(message, cause)
