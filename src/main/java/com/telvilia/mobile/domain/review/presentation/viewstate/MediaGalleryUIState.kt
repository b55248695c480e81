package com.telvilia.mobile.domain.review.presentation.viewstate

/**
 * 갤러리 화면에서 사용하는 ui상태
 */
data class MediaGalleryUIState(
    val isLoading: Boolean = false,
    val disclaimerVisible: Boolean = true,
    val mediaItems: List<*> = emptyList<Any>(),
    val confirmButtonEnabled: Boolean = false
)
