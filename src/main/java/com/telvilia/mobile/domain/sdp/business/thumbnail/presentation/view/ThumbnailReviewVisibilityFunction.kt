package com.telvilia.mobile.domain.sdp.business.thumbnail.presentation.view

/**
 * ProductDetailThumbnailView.setContainerWithoutDetailButtonVisibility 함수 참조
 * (나머지 인자는 기본값 사용)
 */
internal class ThumbnailReviewVisibilityFunction(private val receiver: ProductDetailThumbnailView) : Function1<Boolean, Unit> by (receiver::setContainerWithoutDetailButtonVisibility)
