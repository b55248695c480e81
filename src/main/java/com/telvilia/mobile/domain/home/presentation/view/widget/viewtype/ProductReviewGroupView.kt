/*
 * Shows a group of product reviews, either as one card or as a horizontal list, and hides itself
 * at zero size when there is nothing to show. `bind` is the entry point: `prepareReviews` decides
 * visibility, then a single review goes to `binding.card` and several go to
 * `ProductReviewListAdapter`. In list mode the group's `LoggingVO` is kept in `logging`, where two
 * listeners fill exposure counts. A one-shot global-layout listener records how many items are
 * visible, and a scroll listener records how far right the user has scrolled. The adapter's rating
 * and tap callbacks are forwarded to `ProductReviewActionHandler`, together with the review id and
 * modify URL taken from the group's submit results.
 */
package com.telvilia.mobile.domain.home.presentation.view.widget.viewtype

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.widget.ProductReviewGroupEntity
import com.telvilia.mobile.common.dto.widget.ProductReviewVO
import com.telvilia.mobile.common.dto.widget.ReviewRatingState
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.commonui.widget.MatchParentHeightLinearLayoutManager
import com.telvilia.mobile.commonui.widget.recyclerview.decoration.HorizontalSpaceDecoration
import com.telvilia.mobile.domain.home.databinding.ViewProductReviewGroupBinding
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.rds.extension.util.renderRichTextWithFlag

class ProductReviewGroupView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding: ViewProductReviewGroupBinding
    /**
     * Created on first access, which is the assignment to `binding.list.adapter` in `init`.
     */
    private val reviewAdapter: ProductReviewListAdapter by lazy { createReviewAdapter() }
    /**
     * Set only in list mode; both the scroll listener and the layout listener read it.
     */
    private var logging: LoggingVO? = null
    /**
     * Kept so that the listener can be removed before a new one is added, after it has run once,
     * or on detach.
     */
    private var layoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null
    /**
     * Set by `prepareReviews` and read by `onMeasure`.
     */
    private var collapsed: Boolean = false

    init {
        orientation = VERTICAL
        setPadding(Dp.viewToPixels(this, 0), Dp.viewToPixels(this, 16), Dp.viewToPixels(this, 0), Dp.viewToPixels(this, 32))
        setBackgroundColor(0xffffffff.toInt())

        // Passing `this` as the root attaches the inflated children directly to this vertical
        // LinearLayout.
        binding = ViewProductReviewGroupBinding.inflate(LayoutInflater.from(context), this)
        binding.list.adapter = reviewAdapter
        binding.list.layoutManager = MatchParentHeightLinearLayoutManager(context)
        // All three spacing values given to the decoration are 16 dp.
        binding.list.addItemDecoration(
            HorizontalSpaceDecoration(
                Dp.viewToPixels(binding.list, 16),
                Dp.viewToPixels(binding.list, 16),
                Dp.viewToPixels(binding.list, 16)
            )
        )
        // Tells the list that its size may change with its content.
        binding.list.setHasFixedSize(false)
        binding.list.addOnScrollListener(createScrollListener())
    }

    private fun createReviewAdapter(): ProductReviewListAdapter {
        return ProductReviewListAdapter()
    }

    private fun createScrollListener(): RecyclerView.OnScrollListener {
        return object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return

                // Only the first exposure schema's mandatory map is updated; if any link in this
                // chain is null, the scroll is ignored.
                logging?.loggingBypass?.exposureSchemas?.firstOrNull()?.mandatory?.also {
                    var lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
                    if (lastVisibleItemPosition != RecyclerView.NO_POSITION) {
                        val scrolledItemCount = it["numScrolledToItems"] as? Int ?: 0
                        // Turns the 0-based index into a count: a last visible index of 2 means 3
                        // items have been scrolled to.
                        lastVisibleItemPosition += 1
                        // The value only grows, and only on rightward scrolls. For example, with 3
                        // stored, a last visible index of 4 stores 5, and scrolling back left
                        // leaves 5.
                        if (lastVisibleItemPosition > scrolledItemCount && dx > 0) {
                            it["numScrolledToItems"] = lastVisibleItemPosition
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns a copy of the reviews, or null after hiding and collapsing the view. Returning null
     * makes `bind` stop, so the header is not updated.
     */
    private fun prepareReviews(groupEntity: ProductReviewGroupEntity): List<ProductReviewVO>? {
        val reviews = groupEntity.reviews
        if (reviews.isEmpty() || groupEntity.isCompleted) {
            collapsed = true
            visibility = GONE
            return null
        }
        collapsed = false
        visibility = VISIBLE
        return reviews.toList()
    }

    private fun bindSingleReview(
        groupEntity: ProductReviewGroupEntity,
        review: ProductReviewVO,
        buttonActionListener: ProductReviewActionHandler?
    ) {
        // Single mode hides the list and shows the card; `bindMultipleReview` does the reverse.
        binding.list.visibility = GONE
        binding.card.visibility = VISIBLE
        binding.card.bindReview(groupEntity, review, buttonActionListener)
    }

    private fun bindMultipleReview(
        groupEntity: ProductReviewGroupEntity,
        reviews: List<ProductReviewVO>,
        buttonActionListener: ProductReviewActionHandler?
    ) {
        binding.list.visibility = VISIBLE
        binding.card.visibility = GONE

        logging = groupEntity.logging
        // Re-registered on every list bind, replacing any earlier listener, so the new group's
        // visible count can be recorded.
        addLayoutListener()

        // Computed before `reviewAdapter.groupEntity` is reassigned. Only a group with a different
        // `uniqueId` scrolls back to the start; rebinding the same group keeps the scroll
        // position.
        val isScrollToFirstPosition = reviewAdapter.groupEntity?.uniqueId != groupEntity.uniqueId
        // Replaced on each bind, so the callbacks capture the current `groupEntity` and
        // `buttonActionListener`.
        reviewAdapter.listener = object : ProductReviewListAdapter.Listener {
            override fun onRatingSelect(review: ProductReviewVO, selected: Int) {
                // Looks for an earlier submit result for this item; `reviewId` is null if there is
                // none.
                val submitResult = groupEntity.getReviewSubmitResult(review.completedOrderVendorItemId)
                val reviewId = submitResult?.reviewId

                buttonActionListener?.onRatingSubmit(
                    reviewRatingState = groupEntity,
                    productReviewVO = review,
                    rating = selected,
                    reviewId = reviewId
                )
                review.ratingBarLogging?.also {
                    // A missing review id is logged as 0, which `logRatingClick` reports as a new
                    // review.
                    logRatingClick(it, reviewId ?: 0, selected)
                }
            }

            override fun onItemClick(review: ProductReviewVO, itemView: View) {
                buttonActionListener?.also { notifyWriteReview(it, groupEntity, review) }
            }

            override fun onButtonClick(review: ProductReviewVO, button: View) {
                buttonActionListener?.also { notifyWriteReview(it, groupEntity, review) }
            }
        }
        reviewAdapter.groupEntity = groupEntity
        reviewAdapter.submitList(reviews)
        if (isScrollToFirstPosition) {
            binding.list.scrollToPosition(0)
        }
    }

    /**
     * Sets `isNew` to 1 when `reviewId` is 0 or less, and to 0 otherwise (for example, 57 gives
     * 0). The click log is sent even if no mandatory map existed to update.
     */
    private fun logRatingClick(logging: LoggingVO, reviewId: Long, rating: Int) {
        logging.loggingBypass?.clickSchemas?.firstOrNull()?.mandatory?.also {
            it["isNew"] = if (reviewId > 0) 0 else 1
            it["rating"] = rating
        }
        ComponentLogFacade.sendClickLogs(logging)
    }

    private fun addLayoutListener() {
        // Removing first keeps at most one registered listener.
        removeLayoutListener()
        layoutListener = object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                val layoutManager = binding.list.layoutManager as? LinearLayoutManager ?: return

                val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
                val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()

                logging?.loggingBypass?.exposureSchemas?.firstOrNull()?.mandatory?.also {
                    val visibleItemCount = it["numVisibleItems"] as? Int ?: 0
                    if (visibleItemCount == 0) {
                        // Written only when the count is absent or 0. For example, a first visible
                        // index of 0 and a last of 2 give 3.
                        it["numVisibleItems"] = lastVisibleItemPosition - firstVisibleItemPosition + 1
                    }
                    // The listener removes itself only when the mandatory map exists. Otherwise it
                    // stays registered until the next list bind or detach.
                    removeLayoutListener()
                }
            }
        }
        binding.list.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
    }

    private fun removeLayoutListener() {
        layoutListener?.also {
            // Clearing the field makes repeated calls do nothing.
            binding.list.viewTreeObserver.removeOnGlobalLayoutListener(it)
            layoutListener = null
        }
    }

    private fun notifyWriteReview(
        listener: ProductReviewActionHandler,
        groupEntity: ReviewRatingState,
        productReviewVO: ProductReviewVO
    ) {
        // Both `modifyUrl` and `reviewId` are passed as null when this item has no submit result.
        val result = groupEntity.getReviewSubmitResult(productReviewVO.completedOrderVendorItemId)
        listener.onWriteReviewClick(
            reviewRatingState = groupEntity,
            productReviewVO = productReviewVO,
            modifyUrl = result?.modifyUrl,
            reviewId = result?.reviewId
        )
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Drops a layout listener that has not fired yet, so it is not left on the view tree
        // observer.
        removeLayoutListener()
    }

    fun bind(groupEntity: ProductReviewGroupEntity?, buttonActionListener: ProductReviewActionHandler?) {
        // A null group leaves the view exactly as it was last bound.
        groupEntity ?: return

        val reviews = prepareReviews(groupEntity) ?: return
        binding.headerTitle.renderRichTextWithFlag(groupEntity.title)
        // `prepareReviews` guarantees a non-empty list, so `first()` is safe here: more than one
        // review uses the list, and exactly one uses the card.
        if (reviews.size > 1) {
            bindMultipleReview(groupEntity, reviews, buttonActionListener)
        } else {
            bindSingleReview(groupEntity, reviews.first(), buttonActionListener)
        }
    }

    // A collapsed group takes no space in its parent
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // `collapsed` is set only in `prepareReviews`; when it is false, normal LinearLayout
        // measuring applies.
        if(collapsed) {
            setMeasuredDimension(0, 0)
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }
}
