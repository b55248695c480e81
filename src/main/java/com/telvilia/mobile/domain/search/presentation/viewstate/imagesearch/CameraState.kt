/*
 * Immutable camera status snapshot whose defaults are: not ready, no flash, flash off, zoom 1.0,
 * no error.
 */
package com.telvilia.mobile.domain.search.presentation.viewstate.imagesearch

data class CameraState(
    val isReady: Boolean = false,
    val hasFlash: Boolean = false,
    val flashMode: FlashMode = FlashMode.OFF,
    val zoomRatio: Float = 1.0f,
    val isFrontCamera: Boolean = false,
    val error: String? = null
)
