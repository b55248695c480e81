/*
 * Shows one product from a ProductReviewEntity as a card with a star rating, and passes rating and
 * write-review actions to a ProductReviewActionHandler. bind first calls resolveReview to decide
 * visibility, then fills the header, image and text, restores any stored rating, and wires the
 * star listener, the button and the product clicks. The hidden flag set in resolveReview is read
 * by onMeasure, so a hidden card takes no space. Each star selection is written back into the
 * entity, so binding the same entity again restores the rating.
 */
package com.telvilia.mobile.domain.home.presentation.view.widget.viewtype

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.widget.ProductReviewEntity
import com.telvilia.mobile.common.dto.widget.ProductReviewVO
import com.telvilia.mobile.common.dto.widget.ReviewRatingState
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.domain.home.databinding.ViewProductReviewBinding
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.image.loader.ImageLoader
import com.telvilia.mobile.rds.extension.util.renderRichTextWithFlag
import com.telvilia.mobile.rds.openplatform.adapter.applyButtonConfigDefaults

class ProductReviewView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(
    context, attrs, defStyleAttr
) {
    private val binding: ViewProductReviewBinding
    /**
     * Set only by resolveReview and read by onMeasure.
     */
    private var hidden = false
    init {
        setBackgroundColor(Color.WHITE)
        setPadding(
            dpToPixels(16),
            dpToPixels(16),
            dpToPixels(16),
            dpToPixels(32)
        )
        // Passing this as the root attaches the inflated children directly to this layout.
        binding = ViewProductReviewBinding.inflate(LayoutInflater.from(context), this)
    }

    /**
     * Returns null and hides the view when there is no review or the entity is completed; bind
     * stops on null, so content and listeners from an earlier bind stay in place while the view is
     * gone.
     */
    private fun resolveReview(entity: ProductReviewEntity): ProductReviewVO? {
        val review = entity.review
        return if (review == null || entity.isCompleted) {
            hidden = true
            setVisibility(View.GONE)
            null
        } else {
            hidden = false
            setVisibility(View.VISIBLE)
            review
        }
    }

    private fun openWriteReview(
        handler: ProductReviewActionHandler,
        entity: ReviewRatingState,
        review: ProductReviewVO
    ) {
        // The lookup uses completedOrderVendorItemId; when it finds nothing, the handler receives
        // null for both modifyUrl and reviewId.
        val submitResult = entity.getReviewSubmitResult(review.completedOrderVendorItemId)
        handler.onWriteReviewClick(entity, review, submitResult?.modifyUrl, submitResult?.reviewId)
    }

    private fun logRating(ratingLogging: LoggingVO, reviewId: Long, rating: Int) {
        // Adds isNew and rating to the mandatory map of the first click schema; for example
        // reviewId 0 and rating 4 give isNew 1 and rating 4. If any link in the chain is null,
        // nothing is added but the log is still sent.
        ratingLogging.loggingBypass?.clickSchemas?.firstOrNull()?.mandatory?.apply {
            put("isNew", if (reviewId > 0) 0 else 1)
            put("rating", rating)
        }
        ComponentLogFacade.sendClickLogs(ratingLogging)
    }

    private fun updateRatingLabel(rating: Int) {
        // Only ratings 1 to 5 show a label, and the rating is used directly as the index, so the
        // string array needs at least six entries; rating 3 reads labels[3].
        if (rating in 1 until 6) {
            val labels = context.resources.getStringArray(R.array.review_rating_label_text)
            binding.ratingLabel.text = labels[rating]
            binding.ratingLabel.visibility = View.VISIBLE
        } else {
            binding.ratingLabel.visibility = View.GONE
        }
    }

    private fun updateButtonVisibility(entity: ProductReviewEntity, rating: Int) {
        // Simple mode hides the button even after a rating is chosen.
        when {
            entity.isSimpleMode -> binding.button.visibility = View.GONE
            rating > 0 -> binding.button.visibility = View.VISIBLE
            else -> binding.button.visibility = View.GONE
        }
    }

    /**
     * Simple mode sets null listeners, so a view rebound into simple mode drops the listeners set
     * earlier.
     */
    private fun bindClickListeners(entity: ProductReviewEntity, listener: OnClickListener) {
        when {
            entity.isSimpleMode -> {
                ClickHookDispatcher.setOnClickListener(binding.productName, null)
                ClickHookDispatcher.setOnClickListener(binding.productImage, null)
            }
            else -> {
                ClickHookDispatcher.setOnClickListener(binding.productName, listener)
                ClickHookDispatcher.setOnClickListener(binding.productImage, listener)
            }
        }
    }

    fun bind(entity: ProductReviewEntity?, handler: ProductReviewActionHandler?) {
        // A null entity leaves the view exactly as it was.
        val nonNullEntity = entity ?: return
        val review = resolveReview(nonNullEntity) ?: return

        // Header
        binding.headerTitle.renderRichTextWithFlag(nonNullEntity.title)

        // Product image
        review.image?.let { image ->
            if (image.width > 0 && image.height > 0) {
                // The size is changed only when both dimensions are positive, and it is converted
                // from dp.
                binding.productImage.layoutParams?.let { params ->
                    params.width = dpToPixels(image.width)
                    params.height = dpToPixels(image.height)
                    binding.productImage.layoutParams = params
                }
            }
            ImageLoader.requesterFromContext(context)
                .load(image.url)
                .centerCrop()
                .placeholder(com.telvilia.mobile.domain.home.R.drawable.ic_thumbnail_placeholder)
                .into(binding.productImage)
        }

        // Product info
        binding.productName.renderRichTextWithFlag(review.name)
        binding.description.renderRichTextWithFlag(review.description)

        // Star rating
        val rating = nonNullEntity.getReviewRating(review.completedOrderVendorItemId) ?: 0
        if (rating > 0) {
            binding.rating.setRating(rating)
        } else {
            binding.rating.setRating(0)
        }

        // The reviewId is read before the new rating is stored; when there is no submit result,
        // the handler receives null and logging uses 0, which marks the rating as new.
        binding.rating.setOnStarSelectedListener { starRating ->
            val submitResult = nonNullEntity.getReviewSubmitResult(review.completedOrderVendorItemId)
            val reviewId = submitResult?.reviewId
            nonNullEntity.setReviewRating(review.completedOrderVendorItemId, starRating.toInt())
            handler?.onRatingSubmit(nonNullEntity, review, starRating.toInt(), reviewId)
            updateRatingLabel(starRating.toInt())
            updateButtonVisibility(nonNullEntity, starRating.toInt())
            review.ratingBarLogging?.let { logRating(it, reviewId ?: 0L, starRating.toInt()) }
        }

        // Button
        binding.button.applyButtonConfigDefaults(
            review.button,
            onActionClick = { _, _ ->
                handler?.let { openWriteReview(it, nonNullEntity, review) }
                true
            },
            applyVisibility = true,
            applyStyle = true
        )

        // Click listeners
        bindClickListeners(nonNullEntity, OnClickListener {
            // The product name and image open the write-review flow like the button does, but only
            // this path sends review.logging.
            handler?.let { openWriteReview(it, nonNullEntity, review) }
            ComponentLogFacade.sendClickLogs(review.logging)
        })

        // Update labels and button visibility
        updateRatingLabel(rating)
        // Sets the initial label and button state from the stored rating, before any star is
        // tapped.
        updateButtonVisibility(nonNullEntity, rating)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Reports zero size without measuring any children, so a GONE card claims no space.
        if (hidden) {
            setMeasuredDimension(0, 0)
            return
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }
}
