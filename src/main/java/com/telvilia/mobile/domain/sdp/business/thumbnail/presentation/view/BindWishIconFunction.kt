package com.telvilia.mobile.domain.sdp.business.thumbnail.presentation.view

import com.telvilia.mobile.domain.sdp.presentation.viewstate.WishIconViewState

/**
 * ProductDetailThumbnailView.bindWishIcon 함수 참조
 */
internal class BindWishIconFunction(private val receiver: ProductDetailThumbnailView) : Function1<WishIconViewState, Unit> by (receiver::bindWishIcon)
