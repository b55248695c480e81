/*
 * Adapts review cards for a horizontal RecyclerView from an internal list that `submitList`
 * replaces all at once. Each card reads and writes its star rating through the shared
 * `groupEntity`, keyed by `completedOrderVendorItemId`, so a chosen rating shows again when the
 * card is rebound. The action button appears only once the rating is above 0. Star picks, button
 * taps and card taps go to `Listener`, and for taps the adapter also sends the click logs itself.
 * `groupEntity` and `listener` should be set before `submitList` so that the first binds show
 * stored ratings and report events.
 */
package com.telvilia.mobile.domain.home.presentation.view.widget.viewtype

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.dto.widget.ProductReviewGroupEntity
import com.telvilia.mobile.common.dto.widget.ProductReviewVO
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.domain.home.R
import com.telvilia.mobile.domain.home.databinding.ItemProductReviewCardBinding
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.image.loader.ImageLoader
import com.telvilia.mobile.rds.extension.util.renderRichTextWithFlag

class ProductReviewListAdapter : RecyclerView.Adapter<ProductReviewListAdapter.ReviewCardViewHolder>() {

    /**
     * A private copy that only `submitList` changes.
     */
    private val reviews = mutableListOf<ProductReviewVO>()
    var listener: Listener? = null
    /**
     * The store for ratings; while it is null, cards show 0 and star selections are not saved.
     */
    var groupEntity: ProductReviewGroupEntity? = null

    inner class ReviewCardViewHolder(private val binding: ItemProductReviewCardBinding) :
        RecyclerView.ViewHolder(binding.root) {

        private fun updateButtonVisibility(rating: Int) {
            // For example, a rating of 0 hides the button, and a rating of 4 shows it.
            binding.button.visibility = if (rating > 0) View.VISIBLE else View.GONE
        }

        fun bind(review: ProductReviewVO) {
            review.image?.apply {
                // Only positive image dimensions override the layout size; they are converted with
                // `Dp.holderToPixels`.
                if (width > 0 && height > 0) {
                    val imageWidth = width
                    val imageHeight = height
                    binding.productImage.layoutParams?.also {
                        it.width = Dp.holderToPixels(this@ReviewCardViewHolder, imageWidth)
                        it.height = Dp.holderToPixels(this@ReviewCardViewHolder, imageHeight)
                        binding.productImage.layoutParams = it
                    }
                }
                ImageLoader.requesterFromContext(itemView.context)
                    .load(url)
                    .placeholder(R.drawable.ic_thumbnail_placeholder)
                    .centerCrop()
                    .into(binding.productImage)
            }
            binding.title.renderRichTextWithFlag(review.title)

            // A missing group or a missing stored rating both give 0.
            val rating = groupEntity?.getReviewRating(review.completedOrderVendorItemId) ?: 0
            if (rating > 0) {
                binding.ratingView.setRating(rating)
            } else {
                binding.ratingView.setRating(0)
            }

            // Re-set on each bind so the callback captures the current review. The rating is
            // stored in `groupEntity` before the listener is notified and the button is shown.
            binding.ratingView.setOnStarSelectedListener { newRating ->
                val selected = newRating.toInt()
                groupEntity?.setReviewRating(review.completedOrderVendorItemId, selected)
                listener?.onRatingSelect(review, selected)
                updateButtonVisibility(selected)
            }

            val buttonText = review.button?.text
            binding.button.text = buttonText
            // The button's own logging is sent after the listener has been notified.
            ClickHookDispatcher.setOnClickListener(binding.button) {
                listener?.onButtonClick(review, binding.button)
                ComponentLogFacade.sendClickLogsForObject(review.button?.logging)
            }
            // A tap on the whole card goes through `onItemClick` and sends the review's logging.
            ClickHookDispatcher.setOnClickListener(itemView) {
                listener?.onItemClick(review, itemView)
                ComponentLogFacade.sendClickLogs(review.logging)
            }
            // The button's starting visibility follows the stored rating.
            updateButtonVisibility(rating)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReviewCardViewHolder {
        val binding = ItemProductReviewCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ReviewCardViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return reviews.size
    }

    override fun onBindViewHolder(holder: ReviewCardViewHolder, position: Int) {
        val review = reviews[position]
        holder.bind(review)
    }

    fun submitList(reviews: List<ProductReviewVO>) {
        // Copies the caller's list instead of keeping it, then refreshes every item.
        this.reviews.clear()
        this.reviews.addAll(reviews)
        notifyDataSetChanged()
    }

    /**
     * Implemented by `ProductReviewGroupView`, which forwards each call to its
     * `ProductReviewActionHandler`.
     */
    interface Listener {
        fun onRatingSelect(review: ProductReviewVO, rating: Int)
        fun onItemClick(review: ProductReviewVO, itemView: View)
        fun onButtonClick(review: ProductReviewVO, button: View)
    }
}
