/*
 * Renders one product card in a horizontal review list from a ReviewableProductEntity. bind()
 * fills the image, title, header, footer and submit-button text, then sets visibility and installs
 * listeners. A user drag on the rating bar writes the star value back into the entity's
 * additionalProductReview, refreshes the label, and sends an event and a log through the
 * ViewEventSender stored by the latest bind. Listeners capture the entity given to bind, so each
 * rebind points them at the new item.
 */
package com.telvilia.mobile.commonui.widget.commonlist.horizontallist.item

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.RatingBar
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.common.domainmodel.product.DisplayItemData
import com.telvilia.mobile.common.dto.product.ReviewableProductEntity
import com.telvilia.mobile.common.tti.LatencyManager
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.databinding.ItemReviewableReviewViewBinding
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEvent
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEventSender
import com.telvilia.mobile.commonui.widget.commonlist.log.ViewEventLogHelper
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.image.loader.ImageLoader

class ProductReviewableItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Replaced on each bind and read by every listener; when null, clicks and rating changes send
     * no events or logs.
     */
    private var viewEventSender: ViewEventSender? = null

    /**
     * Inflated on first access and attached to this view; RecyclerView layout params make the item
     * fill the list's width and wrap its height.
     */
    private val binding by lazy {
        ItemReviewableReviewViewBinding.inflate(LayoutInflater.from(context), this, true).apply {
            rootView.layoutParams = RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT)
        }
    }

    /**
     * The label index comes from truncating the rating, so with a five-entry array 3.5 gives index
     * 3. A rating of 5 gives an empty label, because 5 is not less than the size 5.
     */
    private fun updateRatingLabel(rating: Float) {
        val labelArray = context.resources.getStringArray(R.array.review_rating_label)
        if (labelArray.size > rating) {
            binding.ratingBarText.text = labelArray[rating.toInt()]
        } else {
            binding.ratingBarText.text = ""
        }
    }

    /**
     * Runs only for user changes. The bar is set to the clamped value first, then the entity is
     * updated so a later bind sees the rating, and only then are the event and log sent.
     */
    private fun onRatingChanged(entity: ReviewableProductEntity, ratingBar: RatingBar, rating: Float) {
        // A rating of zero or less is raised to one star
        val value = if (rating <= 0) {
            1.0f
        } else {
            rating
        }
        // Setting the bar here calls the listener again with fromUser false, which the listener
        // ignores.
        ratingBar.rating = value
        // The rating is stored as an Int, so 3.5 stars is saved as 3; nothing is stored when
        // additionalProductReview is null.
        entity.additionalProductReview?.starRating = value.toInt()
        updateRatingLabel(value)
        viewEventSender?.send(ViewEvent("review_star_rating_changed", this, entity, -1))
        // The log payload is the star-rating logging object with the rating put into the first
        // click schema's mandatory map, so that object keeps the last value put.
        ViewEventLogHelper.sendLog(viewEventSender, this, entity.additionalProductReview?.reviewStarRating?.logging?.run {
            clickSchemas?.firstOrNull()?.mandatory?.put("rating", value)
            this
        })
    }

    /**
     * The label shows only for a non-empty review id with a positive stored rating. Otherwise the
     * bar is reset to zero, so stars from an earlier bind are cleared.
     */
    private fun updateRatingVisibility(entity: ReviewableProductEntity) {
        val isNotEmptyReview = entity.additionalProductReview?.reviewId.isNullOrEmpty().not()
        val hasStarRating = (entity.additionalProductReview?.starRating ?: 0) > 0
        if (isNotEmptyReview && hasStarRating) {
            binding.ratingBarText.isVisible = true
        } else {
            binding.ratingBarText.isVisible = false
            binding.ratingBar.rating = 0f
        }
    }

    /**
     * Uses the same condition as updateRatingVisibility.
     */
    private fun updateWriteButtonVisibility(entity: ReviewableProductEntity) {
        val isNotEmptyReview = entity.additionalProductReview?.reviewId.isNullOrEmpty().not()
        val hasStarRating = (entity.additionalProductReview?.starRating ?: 0) > 0
        if (isNotEmptyReview && hasStarRating) {
            binding.reviewWriteButton.isVisible = true
        } else {
            binding.reviewWriteButton.isVisible = false
        }
    }

    private fun setClickListeners(entity: ReviewableProductEntity) {
        // Replaces any listener from an earlier bind. The fromUser check skips programmatic
        // changes, such as the reset in updateRatingVisibility.
        binding.ratingBar.setOnRatingBarChangeListener { ratingBar: RatingBar, rating: Float, fromUser: Boolean ->
            if (fromUser) {
                onRatingChanged(entity, ratingBar, rating)
            }
        }
        // The image and the name send the same landing event.
        binding.productImage.setOnClickListener {
            viewEventSender?.send(ViewEvent(ViewEvent.Action.LANDING, this, entity, -1))
        }
        binding.productName.setOnClickListener {
            viewEventSender?.send(ViewEvent(ViewEvent.Action.LANDING, this, entity, -1))
        }
        binding.reviewWriteButton.setOnClickListener {
            viewEventSender?.send(ViewEvent("review_click_write_detail", this, entity, -1))
            ViewEventLogHelper.sendLog(viewEventSender, this, entity.additionalProductReview?.submitButton?.logging)
        }
        binding.footerButton.setOnClickListener {
            viewEventSender?.send(ViewEvent("review_click_see_more", this, entity, -1))
            ViewEventLogHelper.sendLog(viewEventSender, this, entity.footer?.moreLink?.loggingVO)
        }
    }

    private fun setFooter(entity: ReviewableProductEntity) {
        // When the footer is null, the button keeps its current text.
        entity.footer?.let {
            binding.footerButton.text = it.moreLink?.title
        }
    }

    private fun setHeader(entity: ReviewableProductEntity) {
        // When the header is null, the header text is left as it was.
        entity.header?.let {
            binding.headerText.text = SpannedUtil.toSpanned(it.nameAttr)
        }
    }

    private fun setProductImage(displayItemData: DisplayItemData) {
        // The same URL goes to the latency listener, which is tied to the image view.
        ImageLoader.with(context).load(displayItemData.getImageUrl())
                .placeholder(R.drawable.list_loadingimage_hc)
                .into(binding.productImage,
                        LatencyManager.getInstance().createLatencyListener(displayItemData.getImageUrl(), binding.productImage))
    }

    private fun setReviewWriteButton(entity: ReviewableProductEntity) {
        binding.reviewWriteButton.text = entity.additionalProductReview?.submitButton?.enableText
    }

    private fun setTitleText(displayItemData: DisplayItemData) {
        WidgetUtil.setTextWithLabel(binding.productName, displayItemData.getTitleAttr(), displayItemData.getLabel("title", true))
    }

    fun bind(entity: ReviewableProductEntity, viewEventSender: ViewEventSender?) {
        this.viewEventSender = viewEventSender

        val displayItemData = DisplayItemData(entity.displayItem)
        setProductImage(displayItemData)
        setTitleText(displayItemData)
        setReviewWriteButton(entity)
        setHeader(entity)
        setFooter(entity)
        updateWriteButtonVisibility(entity)
        // This runs before updateRatingVisibility, so the zero reset reaches the new listener,
        // which ignores it as a non-user change.
        setClickListeners(entity)
        updateRatingVisibility(entity)
    }
}
