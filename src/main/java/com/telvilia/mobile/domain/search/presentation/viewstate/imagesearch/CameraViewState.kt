package com.telvilia.mobile.domain.search.presentation.viewstate.imagesearch

/**
 * 카메라 상태를 나타내는 ViewState
 */
sealed class CameraViewState {
    /**
     * 대기 상태
     */
    data object Idle : CameraViewState()

    /**
     * 객체 감지 중
     */
    data object ObjectDetecting : CameraViewState()

    /**
     * Sealed, so exhaustive whens must handle every subtype.
     */
    data object CameraReady : CameraViewState()
}
