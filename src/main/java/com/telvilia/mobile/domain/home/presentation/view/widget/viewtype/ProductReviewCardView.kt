/*
 * Shows one completed-order review prompt as a rounded, outlined card with a title, product image
 * and name, a star bar, a rating label and a write-review button. Rating state lives in
 * ProductReviewGroupEntity, keyed by completedOrderVendorItemId, so bind restores a previously
 * chosen rating and star taps write back to it. A star tap stores the rating, notifies the
 * handler, updates the button and label, and logs. The button and the title, name and image clicks
 * all open the review writer through the handler.
 */
package com.telvilia.mobile.domain.home.presentation.view.widget.viewtype

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.telvilia.front.datamodel.common.definition.action.ActionVO
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.widget.ProductReviewGroupEntity
import com.telvilia.mobile.common.dto.widget.ProductReviewVO
import com.telvilia.mobile.common.dto.widget.ReviewRatingState
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.domain.home.databinding.ViewProductReviewCardBinding
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.image.loader.ImageLoader
import com.telvilia.mobile.rds.extension.util.renderRichText
import com.telvilia.mobile.rds.openplatform.adapter.ButtonUtil
import com.google.android.material.card.MaterialCardView
import kotlin.math.roundToInt

class ProductReviewCardView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = com.google.android.material.R.attr.materialCardViewStyle
) : MaterialCardView(context, attrs, defStyle) {

    private val binding: ViewProductReviewCardBinding

    init {
        // Corner radius and stroke are given in dp and converted for the current density; the
        // stroke width is rounded to whole pixels because strokeWidth takes an int.
        radius = Dp.viewToFloatPixels(this, 8)
        strokeWidth = Dp.viewToFloatPixels(this, 1).roundToInt()
        strokeColor = context.getColor(R.color.rds_bluegray_200)
        cardElevation = 0f
        setCardBackgroundColor(context.getColor(R.color.rds_white))
        // Inflates with this card as the parent, so the bound layout sits directly inside the
        // card.
        binding = ViewProductReviewCardBinding.inflate(LayoutInflater.from(context), this)
    }

    fun bind(
        entity: ProductReviewGroupEntity,
        review: ProductReviewVO,
        handler: ProductReviewActionHandler?
    ) {
        binding.title.renderRichText(review.title)
        review.image?.let {
            // The image view is resized to the image's dp dimensions only when both are positive;
            // otherwise the layout keeps its own size, but the image still loads.
            if (it.width > 0 && it.height > 0) {
                val layoutParams = binding.productImage.layoutParams
                if (layoutParams != null) {
                    layoutParams.width = Dp.viewToPixels(this@ProductReviewCardView, it.width)
                    layoutParams.height = Dp.viewToPixels(this@ProductReviewCardView, it.height)
                    binding.productImage.layoutParams = layoutParams
                }
            }
            ImageLoader.requesterFromContext(context)
                .load(it.url)
                .placeholder(com.telvilia.mobile.domain.home.R.drawable.ic_thumbnail_placeholder)
                .centerCrop()
                .into(binding.productImage)
        }
        binding.productName.renderRichText(review.name)

        // A missing stored rating counts as 0. Any value of 0 or below shows no stars, and that
        // same value drives the button and label at the end of bind.
        val ratingValue = entity.getReviewRating(review.completedOrderVendorItemId) ?: 0
        if (ratingValue > 0) {
            binding.rating.setRating(ratingValue)
        } else {
            binding.rating.setRating(0)
        }
        // The listener captures this bind's entity and review, so each rebind replaces it with the
        // new item's.
        binding.rating.setOnStarSelectedListener { rating ->
            submitRating(entity, review, handler, this, rating.toFloat())
        }

        ButtonUtil.applyButtonConfig(
            binding.button,
            review.button,
            null,
            { clickedView, action -> onWriteReviewAction(handler, this, entity, review, clickedView, action) },
            true,
            true
        )
        // Title, name and image share one listener that opens the writer and then sends the item's
        // click log.
        setItemClickClickListener { onItemClick(handler, this, entity, review, it) }
        setRatingVisible(ratingValue)
        setRatingLabel(ratingValue)
    }

    private fun setItemClickClickListener(listener: View.OnClickListener) {
        ClickHookDispatcher.setOnClickListener(binding.title, listener)
        ClickHookDispatcher.setOnClickListener(binding.productName, listener)
        ClickHookDispatcher.setOnClickListener(binding.productImage, listener)
    }

    private fun openReviewWriter(
        handler: ProductReviewActionHandler,
        state: ReviewRatingState,
        vo: ProductReviewVO
    ) {
        // The entity is passed in as the ReviewRatingState. With no stored submit result,
        // modifyUrl and reviewId reach the handler as null.
        val reviewData = state.getReviewSubmitResult(vo.completedOrderVendorItemId)
        handler.onWriteReviewClick(
            state,
            vo,
            reviewData?.modifyUrl,
            reviewData?.reviewId
        )
    }

    private fun setRatingVisible(rating: Int) {
        // The write-review button appears only once a rating above 0 exists.
        binding.button.visibility = if (rating > 0) View.VISIBLE else View.GONE
    }

    private fun setRatingLabel(rating: Int) {
        // Labels are indexed by the rating itself, so 3 stars reads labels[3]. Index 0 is never
        // used here, and the array needs at least six entries.
        if (rating in 1..5) {
            val labels = context.resources.getStringArray(R.array.review_rating_label_text)
            binding.ratingLabel.setText(labels[rating])
            binding.ratingLabel.visibility = View.VISIBLE
        } else {
            binding.ratingLabel.visibility = View.GONE
        }
    }

    private fun logRatingClick(logging: LoggingVO, reviewId: Long, rating: Int) {
        // Writes into the first click schema's mandatory map in place before sending. isNew is 0
        // when a review id above 0 exists and 1 otherwise; for example, reviewId 0 with rating 4
        // logs isNew 1 and rating 4.
        logging.loggingBypass?.clickSchemas?.firstOrNull()?.mandatory?.also {
            it["isNew"] = if (reviewId > 0) 0 else 1
            it["rating"] = rating
        }
        ComponentLogFacade.sendClickLogs(logging)
    }

    companion object {
        private fun submitRating(
            entity: ProductReviewGroupEntity,
            review: ProductReviewVO,
            handler: ProductReviewActionHandler?,
            view: ProductReviewCardView,
            rating: Float
        ) {
            // The review id is read before the new rating is stored, so it reflects an earlier
            // submission. The card's button and label update even when the handler is null.
            val submitResult = entity.getReviewSubmitResult(review.completedOrderVendorItemId)
            val reviewId = submitResult?.reviewId
            val ratingInt = rating.toInt()
            entity.setReviewRating(review.completedOrderVendorItemId, ratingInt)
            handler?.onRatingSubmit(entity, review, ratingInt, reviewId)
            view.setRatingVisible(ratingInt)
            view.setRatingLabel(ratingInt)
            review.ratingBarLogging?.also { view.logRatingClick(it, reviewId ?: 0L, ratingInt) }
        }

        private fun onWriteReviewAction(
            handler: ProductReviewActionHandler?,
            view: ProductReviewCardView,
            entity: ProductReviewGroupEntity,
            item: ProductReviewVO,
            button: View,
            vo: ActionVO?
        ): Boolean {
            // Returns true whether or not a handler exists.
            handler?.let { view.openReviewWriter(it, entity, item) }
            return true
        }

        private fun onItemClick(
            handler: ProductReviewActionHandler?,
            view: ProductReviewCardView,
            entity: ProductReviewGroupEntity,
            item: ProductReviewVO,
            v: View
        ) {
            handler?.let { view.openReviewWriter(it, entity, item) }
            ComponentLogFacade.sendClickLogs(item.logging)
        }
    }
}
