/*
 * A bound, zero-argument function reference to getImageScaleTypeOverride on a
 * ProductDetailThumbnailView, so callers can read the scale type on demand through a Function0.
 */
package com.telvilia.mobile.domain.sdp.business.thumbnail.presentation.view

import android.widget.ImageView
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.FunctionReferenceImpl

internal class MediaListScaleTypeReference(receiver: Any) : FunctionReferenceImpl(
    0, receiver, ProductDetailThumbnailView::class.java,
    "getImageScaleTypeOverride", "getImageScaleTypeOverride()Landroid/widget/ImageView\$ScaleType;", 0
), Function0<ImageView.ScaleType> {
    /**
     * The receiver is held untyped, so this cast throws ClassCastException if the object given to
     * the constructor is not a ProductDetailThumbnailView.
     */
    override fun invoke(): ImageView.ScaleType = (receiver as ProductDetailThumbnailView).getImageScaleTypeOverride()
}
