/*
 * Callbacks for a list of products awaiting review, each passing the ReviewProductVO involved,
 * some also with the clicked view or a position.
 */
package com.telvilia.mobile.domain.review.widget

import android.view.View
import com.telvilia.mobile.domain.review.ReviewListListener
import com.telvilia.mobile.domain.review.common.model.dto.ReviewProductVO

interface OnWritableReviewItemClickListener : ReviewListListener {
    fun onProductClick(product: ReviewProductVO)
    fun onProductViewClick(product: ReviewProductVO, view: View)
    fun onProductPositionClick(product: ReviewProductVO, position: Int)
    fun onProductSelected(product: ReviewProductVO)
    fun onWriteReviewClick(product: ReviewProductVO)
    fun onProductDeleteClick(product: ReviewProductVO)
}
