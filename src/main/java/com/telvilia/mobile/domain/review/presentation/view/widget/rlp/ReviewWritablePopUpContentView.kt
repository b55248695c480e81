/*
 * Fills a popup body from a review-write popup value object: rich-text title and content, a center
 * image, and a bottom button that forwards its click to a caller callback. The layout is inflated
 * into this view at construction, so bind can be called any time after creation.
 */
package com.telvilia.mobile.domain.review.presentation.view.widget.rlp

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.telvilia.mobile.domain.review.databinding.ReviewRdsWritablePopupContentViewBinding
import com.telvilia.mobile.domain.review.dto.ReviewWritePopupInfoVO
import com.telvilia.mobile.rds.extension.constrainImageSize
import com.telvilia.mobile.rds.extension.loadImageWithOptions
import com.telvilia.mobile.rds.extension.util.renderRichTextWithFlag
import com.telvilia.mobile.rds.openplatform.adapter.applyButtonConfig

class ReviewWritablePopUpContentView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * The two-argument binding inflate attaches the layout's children directly to this
     * ConstraintLayout, with no extra wrapper layer.
     */
    private val binding: ReviewRdsWritablePopupContentViewBinding =
        ReviewRdsWritablePopupContentViewBinding.inflate(LayoutInflater.from(context), this)

    init {
        // Defaults to full width and wrapped height when built from code; a parent that adds the
        // view with its own params replaces these.
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
    }

    /**
     * The callback takes no arguments; the two values the button listener receives are dropped.
     */
    fun bind(
        vo: ReviewWritePopupInfoVO,
        onBottomButtonClick: () -> Unit
    ) {
        with(binding) {
            reviewWritablePopupTitle.renderRichTextWithFlag(vo.titleExpression)
            reviewWritablePopupContent.renderRichTextWithFlag(vo.contentExpression)

            with(centerImage) {
                // Loading and size constraint both read vo.centerImage, so the image bounds follow
                // the same data as the picture.
                loadImageWithOptions(vo.centerImage)
                constrainImageSize(vo.centerImage)
            }

            // The click is always reported as handled
            writeReviewButton.applyButtonConfig(
                vo.bottomButton,
                onClick = { _, _ ->
                    onBottomButtonClick()
                    true
                }
            )
        }
    }
}
