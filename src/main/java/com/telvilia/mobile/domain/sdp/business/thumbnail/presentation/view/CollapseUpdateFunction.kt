package com.telvilia.mobile.domain.sdp.business.thumbnail.presentation.view

/**
 * ProductDetailThumbnailView.sendCheckpointImplicitLog 함수 참조
 */
internal class CollapseUpdateFunction(private val receiver: ProductDetailThumbnailView) : Function0<Unit> by (receiver::sendCheckpointImplicitLog)
