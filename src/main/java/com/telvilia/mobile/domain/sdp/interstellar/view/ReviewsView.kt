/*
 * Shows a horizontal strip of product review cards inside a presenter-driven vertical layout, with
 * an optional header that carries a title and a see-more link. bindReviews decides whether the
 * strip is visible, fills the header and builds a fresh ReviewsAdapter on every call. The adapter
 * lists one card per review and, when the header is off, adds a trailing see-more card. Review
 * cards, the header link and the see-more card each open their link through the scheme handler and
 * log a click, and binding logs impressions. Setting shouldDisplay to false hides the view and
 * keeps later binds from showing it.
 */
package com.telvilia.mobile.domain.sdp.interstellar.view

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.landing.SchemeHandler
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.common.module.CommonModule
import com.telvilia.mobile.common.module.ModuleLazy
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.domain.sdp.R
import com.telvilia.mobile.domain.sdp.common.model.dto.ReviewVO
import com.telvilia.mobile.domain.sdp.common.model.dto.ReviewsInfo
import com.telvilia.mobile.domain.sdp.common.util.SdpImageUtil
import com.telvilia.mobile.domain.sdp.common.util.SdpTextUtil
import com.telvilia.mobile.domain.sdp.databinding.SdpAtfReviewBinding
import com.telvilia.mobile.domain.sdp.databinding.SdpAtfReviewItemBinding
import com.telvilia.mobile.domain.sdp.databinding.SdpAtfReviewMoreItemBinding
import com.telvilia.mobile.domain.sdp.interstellar.presenter.ReviewsPresenter
import com.telvilia.mobile.foundation.mvp.MvpLinearLayout
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.rds.parts.util.hide
import com.telvilia.mobile.rds.parts.util.show

class ReviewsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : MvpLinearLayout<ReviewsViewInterface, ReviewsPresenter>(context, attrs, defStyleAttr), ReviewsViewInterface {

    /**
     * Inflated and attached to this layout in init, so it is set before any bind or padding call
     * reaches it.
     */
    var binding: SdpAtfReviewBinding
    /**
     * Gates bindReviews: false hides the view at once and keeps later binds hidden, while true
     * only permits showing, which bindReviews then does.
     */
    var shouldDisplay: Boolean = false
        set(value) {
            field = value
            if (!value) {
                hide(this)
            }
        }

    init {
        binding = SdpAtfReviewBinding.inflate(LayoutInflater.from(context), this, true)
        // Assigning here runs the custom setter, which hides nothing when the value is true.
        shouldDisplay = true
        binding.recyclerView.layoutManager =
            LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        // Wider margins on the first item, the "see more" item and after the last item
        binding.recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                val position = parent.getChildAdapterPosition(view)
                // Every item starts with an 8dp left gap, and the checks below widen it to 16dp.
                outRect.left = Dp.toPx(8, parent.context)

                if (position == 0) {
                    outRect.left = Dp.toPx(16, parent.context)
                }

                if (view.id == R.id.more_review_layout) {
                    outRect.left = Dp.toPx(16, parent.context)
                }

                // The elvis binds tighter than ==, so this compares against the item count, or
                // against 1 when there is no adapter. With 3 reviews and a see-more card there are
                // 4 items, so only position 3 gets the 16dp right gap.
                if (position + 1 == parent.adapter?.itemCount ?: 1) {
                    outRect.right = Dp.toPx(16, parent.context)
                }
            }
        })
    }

    /**
     * Does nothing unless a see-more link is present. Otherwise it opens the link through the
     * scheme handler with this view's context, then logs a click with the section's logging data.
     */
    private fun onSeeMoreClicked(info: ReviewsInfo?, reviewsView: ReviewsView, view: View) {
        if (info?.seeMoreLink != null) {
            (ModuleLazy(CommonModule.SCHEME_HANDLER).get() as SchemeHandler).handle(
                reviewsView.binding.root.context,
                info.seeMoreLink
            )
            ComponentLogFacade.logClick(info.logging)
        }
    }

    override fun createPresenter(): ReviewsPresenter {
        return ReviewsPresenter(context.hashCode())
    }

    /**
     * Group B gets 8dp top and 4dp bottom padding, and the other case gets 0 top and 16dp bottom.
     * In both cases the right side is set to the current left padding.
     */
    override fun setPadding(groupB: Boolean) {
        if (groupB) {
            binding.root.setPadding(
                binding.root.paddingLeft,
                Dp.toPx(8, context),
                binding.root.paddingLeft,
                Dp.toPx(4, context)
            )
        } else {
            binding.root.setPadding(
                binding.root.paddingLeft,
                0,
                binding.root.paddingLeft,
                Dp.toPx(16, context)
            )
        }
    }

    override fun bindReviews(
        reviewsInfo: ReviewsInfo?,
        withHeaderAll: Boolean,
        isSoldOut: Boolean
    ) {
        // The strip shows only when display is allowed, at least one review exists and the product
        // is not sold out. A null info counts as having no reviews.
        if (shouldDisplay && !reviewsInfo?.reviews.isNullOrEmpty() && !isSoldOut) {
            show(this)
            if (withHeaderAll) {
                show(binding.reviewListHeader)
                SdpTextUtil.setTextAttributes(binding.reviewListTitle, reviewsInfo?.reviewListTitle)
                SdpTextUtil.setTextAttributes(
                    binding.moreReviews,
                    reviewsInfo?.moreReviewsText
                )
                // In header mode the header's more link is the only see-more entry, because the
                // adapter below gets no trailing card.
                binding.moreReviews.setOnClickListener { onSeeMoreClicked(reviewsInfo, this, it) }
            } else {
                hide(binding.reviewListHeader)
            }

            // A new adapter per bind keeps reviews from an earlier bind from piling up, since
            // addReviews appends. For example, 5 reviews without a header give 6 items, and the
            // last one is the see-more card.
            val adapter = ReviewsAdapter(!withHeaderAll)
            adapter.addReviews(reviewsInfo?.reviews, reviewsInfo?.moreReviewsText)
            adapter.setSeeMoreText(reviewsInfo?.moreReviewsText)
            adapter.setSeeMoreLink(reviewsInfo?.seeMoreLink)
            adapter.setLogging(reviewsInfo?.logging)
            binding.recyclerView.adapter = adapter

            // Logs one impression for the whole section per successful bind, separate from the
            // per-card impressions logged while holders bind.
            ComponentLogFacade.logImpression(reviewsInfo?.logging)
        } else {
            hide(this)
        }
    }

    /**
     * Reviews occupy positions 0 to size-1, and when appendSeeMore is true one more position holds
     * the see-more card. Call the setters before attaching the adapter, because nothing here
     * notifies the RecyclerView of changes.
     */
    class ReviewsAdapter(private val appendSeeMore: Boolean = false) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        companion object {
            const val TYPE_REVIEW = 1
            const val TYPE_SEEMORE = 2
        }

        val reviews = mutableListOf<ReviewVO>()

        private var seeMoreText: List<TextAttributeVO>? = null

        private var seeMoreLink: String? = null

        private var logging: LoggingVO? = null

        /**
         * Appends to whatever is already in the list and ignores a null list.
         */
        fun addReviews(reviews: List<ReviewVO>?, seeMoreText: List<TextAttributeVO>?) {
            reviews?.let { this.reviews.addAll(it) }
        }

        fun setSeeMoreText(text: List<TextAttributeVO>?) {
            seeMoreText = text
        }

        fun setSeeMoreLink(link: String?) {
            seeMoreLink = link
        }

        fun setLogging(loggingVO: LoggingVO?) {
            logging = loggingVO
        }

        override fun getItemCount(): Int {
            return reviews.size + if (appendSeeMore) {
                1
            } else {
                0
            }
        }

        /**
         * Any position past the reviews maps to the see-more type. With appendSeeMore false no
         * such position exists, because getItemCount stops at the review count.
         */
        override fun getItemViewType(position: Int): Int {
            return if (position < reviews.size) {
                TYPE_REVIEW
            } else {
                TYPE_SEEMORE
            }
        }

        /**
         * The safe casts silently skip binding if a holder of the other type arrives at a
         * position.
         */
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            if (position < reviews.size) {
                (holder as? ReviewsVH)?.bind(reviews[position])
            } else {
                (holder as? ReviewsMoreVH)?.bind(seeMoreText, seeMoreLink, logging)
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return if (viewType == TYPE_SEEMORE) {
                val binding = SdpAtfReviewMoreItemBinding.inflate(LayoutInflater.from(parent.context))
                ReviewsMoreVH(binding)
            } else {
                val binding = SdpAtfReviewItemBinding.inflate(LayoutInflater.from(parent.context))
                ReviewsVH(binding)
            }
        }
    }

    class ReviewsVH(val binding: SdpAtfReviewItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * A null review leaves the holder's views as they were. A missing thumbnail size falls
         * back to 70 by 70, a missing rating shows 5.0, and the play icon shows only when isVideo
         * is exactly true.
         */
        fun bind(review: ReviewVO?) {
            if (review != null) {
                SdpImageUtil.loadImage(
                    binding.thumbnail,
                    review.thumbnail?.url,
                    review.thumbnail?.width ?: 70,
                    review.thumbnail?.height ?: 70,
                    false
                )

                binding.playIcon.visibility = if (review.isVideo == true) {
                    View.VISIBLE
                } else {
                    View.GONE
                }

                SdpTextUtil.setTextAttributes(binding.thumbnailText, review.thumbnailText)
                SdpTextUtil.setTextAttributes(binding.content, review.content)

                binding.ratingStar.setRating(review.ratingStars ?: 5.0)

                val background = binding.border
                background.setColor(WidgetUtil.parseColor("#dfe3e8"))
                background.setRadius(Dp.viewToPx(background, 4))

                binding.cardView.setRadius(Dp.viewToPx(binding.cardView, 4).toFloat())

                // The listener captures this review and each rebind replaces it, so a recycled
                // holder opens the review it currently shows.
                binding.root.setOnClickListener {
                    (ModuleLazy(CommonModule.SCHEME_HANDLER).get() as SchemeHandler).handle(
                        binding.root.context,
                        review.reviewDetailLink
                    )
                    ComponentLogFacade.logClick(review.logging)
                }
                // Runs on every bind, so a card scrolled away and back logs another impression.
                ComponentLogFacade.logImpression(review.logging)
            }
        }
    }

    class ReviewsMoreVH(val binding: SdpAtfReviewMoreItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Sets the card text and a click that opens the given link through the scheme handler,
         * then logs a click with the section's logging data. The link may be null.
         */
        fun bind(
            seeMore: List<TextAttributeVO>?,
            seeMoreLink: String?,
            logging: LoggingVO?
        ) {
            SdpTextUtil.setTextAttributes(binding.seeMore, seeMore)
            binding.root.setOnClickListener {
                (ModuleLazy(CommonModule.SCHEME_HANDLER).get() as SchemeHandler).handle(
                    binding.root.context,
                    seeMoreLink
                )
                ComponentLogFacade.logClick(logging)
            }
        }
    }
}
