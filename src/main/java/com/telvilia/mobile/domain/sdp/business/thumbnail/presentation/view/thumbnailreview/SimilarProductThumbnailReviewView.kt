/*
 * Builds a panel whose height equals the screen width. It shows subtitle and highlight titles, a
 * bottom button, and a list of product thumbnail cards, or a network-error layout when there is no
 * data. bindView is the entry point. It fills the titles, then chooses between a fixed row of
 * ReviewItemView cards (bindReviewList) and a RecyclerView grid of SmallerReviewItemView cells
 * (bindRecyclerReviewList). Afterwards it sets top margins for the title container and button from
 * the screen width and which list is visible. In grid mode, a one-shot pre-draw listener moves the
 * title container again once the grid is fully on screen.
 */
package com.telvilia.mobile.domain.sdp.business.thumbnail.presentation.view.thumbnailreview

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.front.datamodel.common.definition.action.ActionVO
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.commonui.util.DisplayUtil
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.recyclerview.decoration.GridSpaceItemDecoration
import com.telvilia.mobile.domain.sdp.business.thumbnail.dto.SimilarProductThumbnailItemVO
import com.telvilia.mobile.domain.sdp.business.thumbnail.dto.SimilarProductThumbnailReviewVO
import com.telvilia.mobile.domain.sdp.business.thumbnail.presentation.view.SimilarProductThumbnailReviewPageView
import com.telvilia.mobile.domain.sdp.databinding.ItemSimilarProductItemWithDimmedBinding
import com.telvilia.mobile.domain.sdp.databinding.ItemSimilarProductThumbnailItemBinding
import com.telvilia.mobile.domain.sdp.databinding.ViewSimilarProductThumbnailReviewBinding
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.foundation.util.view.dpToPx
import com.telvilia.mobile.image.loader.ImageLoader
import com.telvilia.mobile.rds.extension.service.RDS_SERVICE_ACTION_HANDLE
import com.telvilia.mobile.rds.extension.service.RdsExtensionServiceProvider
import com.telvilia.mobile.rds.extension.setRdsText
import com.telvilia.mobile.rds.extension.util.bindClickAction
import com.telvilia.mobile.rds.extension.util.parseColorOrNull
import com.telvilia.mobile.rds.extension.util.renderRichTextWithFlag
import com.telvilia.mobile.rds.openplatform.adapter.bindButtonVO
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible

class SimilarProductThumbnailReviewView @JvmOverloads constructor(
    context: Context, attr: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attr, defStyleAttr), SimilarProductThumbnailReviewPageView.ThumbnailReviewView {

    /**
     * The generated binding inflates its layout straight into this view, so every child referenced
     * through binding sits inside this ConstraintLayout.
     */
    private val binding: ViewSimilarProductThumbnailReviewBinding =
        ViewSimilarProductThumbnailReviewBinding.inflate(LayoutInflater.from(context), this)

    init {
        // Width fills the parent and height is set to the screen width in pixels, so on a
        // full-width parent the panel is square.
        layoutParams = LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            DisplayUtil.getScreenWidth(binding.root.context)
        )
    }

    /**
     * Feeds the grid. Every cell receives the same itemWidth, computed once by
     * bindRecyclerReviewList, so all cells are equal squares.
     */
    private class ReviewItemAdapter(
        private val reviewItems: List<SimilarProductThumbnailItemVO>,
        private val serviceProvider: RdsExtensionServiceProvider,
        private val itemWidth: Int
    ) : RecyclerView.Adapter<ReviewItemAdapter.ReviewItemViewHolder>() {

        class ReviewItemViewHolder(
            private val reviewItemView: SmallerReviewItemView
        ) : RecyclerView.ViewHolder(reviewItemView) {

            fun bind(
                data: SimilarProductThumbnailItemVO,
                rdsExtensionServiceProvider: RdsExtensionServiceProvider,
                itemWidth: Int,
            ) {
                reviewItemView.bind(data, rdsExtensionServiceProvider, itemWidth)
                // Replaces the WRAP_CONTENT params set in SmallerReviewItemView's init with an
                // itemWidth square. A RecyclerView child needs RecyclerView.LayoutParams, so this
                // assignment happens on every bind rather than once.
                val params = RecyclerView.LayoutParams(itemWidth, itemWidth)

                reviewItemView.layoutParams = params
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReviewItemViewHolder {
            val reviewItemView = SmallerReviewItemView(parent.context)
            return ReviewItemViewHolder(reviewItemView)
        }

        override fun onBindViewHolder(holder: ReviewItemViewHolder, position: Int) {
            holder.bind(reviewItems[position], serviceProvider, itemWidth)
        }

        override fun getItemCount(): Int = reviewItems.size
    }

    /**
     * Card used in the fixed row mode. It draws title, price, thumbnail, an optional badge, and a
     * click action.
     */
    class ReviewItemView @JvmOverloads constructor(
        context: Context, attr: AttributeSet? = null, defStyleAttr: Int = 0
    ) : ConstraintLayout(context, attr, defStyleAttr) {

        private val binding: ItemSimilarProductThumbnailItemBinding =
            ItemSimilarProductThumbnailItemBinding.inflate(LayoutInflater.from(context), this, true)

        init {
            layoutParams = LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT
            )
        }

        companion object {
            /**
             * Runs the item's action through the provider's action-handle service only when the
             * action is non-null, but sends click logs in both cases. Returning true reports the
             * click as handled.
             */
            private fun onItemClick(
                vo: SimilarProductThumbnailItemVO,
                provider: RdsExtensionServiceProvider,
                view: ReviewItemView,
                clickedView: View,
                action: ActionVO?
            ): Boolean {
                action?.let {
                    provider.get(RDS_SERVICE_ACTION_HANDLE).handleAction(view.context, action)
                }
                ComponentLogFacade.sendClickLogs(vo.logging)
                return true
            }
        }

        fun bind(
            vo: SimilarProductThumbnailItemVO?,
            rdsExtensionServiceProvider: RdsExtensionServiceProvider,
            itemWidth: Int
        ) {
            // A null item hides the card and returns before any binding. Whatever content the view
            // showed earlier stays in the hidden view.
            if (vo == null) {
                setGone()
                return
            }

            setVisible()
            binding.title.renderRichTextWithFlag(vo.title)
            binding.price.renderRichTextWithFlag(vo.price)
            // The thumbnail is requested as an itemWidth by itemWidth square, matching the
            // background size set just below.
            ImageLoader.requesterFromContext(context)
                .load(vo.thumbnail?.url)
                .size(itemWidth, itemWidth)
                .into(binding.image)

            // Resizes the background to the same square as the image. If the background has no
            // layout params, this step is skipped.
            val backgroundParams = binding.background.layoutParams as? ViewGroup.LayoutParams
            backgroundParams?.apply {
                width = itemWidth
                height = itemWidth
                binding.background.layoutParams = this
            }

            // The badge is loaded only when present. Its width and height arrive in dp and are
            // converted to pixels for the image request, and fitCenter keeps the whole badge
            // inside that box.
            vo.badge?.let { badge ->
                ImageLoader.requesterFromContext(context)
                    .load(badge.url)
                    .size(Dp.toPixels(badge.width, context), Dp.toPixels(badge.height, context))
                    .fitCenter()
                    .into(binding.badge)
            }

            // The click lambda routes through onItemClick with the provider passed to bind, while
            // bindClickAction itself is given the default provider.
            binding.root.bindClickAction(vo.action,
                clickAction = { clickedView, action ->
                    onItemClick(vo, rdsExtensionServiceProvider, this, clickedView, action)
                },
                serviceProvider = RdsExtensionServiceProvider.getDefault()
            )
        }
    }

    /**
     * Grid cell used by ReviewItemAdapter. It adds a "see more" label and a dimmed variant chosen
     * by the item's dimmedColor.
     */
    class SmallerReviewItemView @JvmOverloads constructor(
        context: Context, attr: AttributeSet? = null, defStyleAttr: Int = 0
    ) : ConstraintLayout(context, attr, defStyleAttr) {

        private val binding: ItemSimilarProductItemWithDimmedBinding =
            ItemSimilarProductItemWithDimmedBinding.inflate(LayoutInflater.from(context), this, true)

        init {
            layoutParams = LayoutParams(
                ConstraintLayout.LayoutParams.WRAP_CONTENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT
            )
        }

        companion object {
            /**
             * Same contract as ReviewItemView's handler: the action is dispatched only when
             * non-null, click logs are always sent, and true marks the click as consumed.
             */
            private fun onItemClick(
                vo: SimilarProductThumbnailItemVO,
                provider: RdsExtensionServiceProvider,
                view: SmallerReviewItemView,
                clickedView: View,
                action: ActionVO?
            ): Boolean {
                action?.let {
                    provider.get(RDS_SERVICE_ACTION_HANDLE).handleAction(view.context, action)
                }
                ComponentLogFacade.sendClickLogs(vo.logging)
                return true
            }
        }

        fun bind(
            vo: SimilarProductThumbnailItemVO?,
            rdsExtensionServiceProvider: RdsExtensionServiceProvider,
            itemWidth: Int
        ) {
            // Null hides the cell and leaves its previous content untouched.
            if (vo == null) {
                setGone()
                return
            }

            setVisible()
            binding.title.renderRichTextWithFlag(vo.title)
            binding.price.renderRichTextWithFlag(vo.price)
            binding.seeMore.renderRichTextWithFlag(vo.seeMore)
            ImageLoader.requesterFromContext(context)
                .load(vo.thumbnail?.url)
                .size(itemWidth, itemWidth)
                .into(binding.image)

            // Sizes the binding's root to the itemWidth square. The adapter then also sets the
            // holder view's own params to the same square.
            val backgroundParams = binding.root.layoutParams as? ViewGroup.LayoutParams
            backgroundParams?.apply {
                width = itemWidth
                height = itemWidth
                binding.root.layoutParams = this
            }

            // A non-blank dimmedColor switches to the dimmed look: solid background plus the "see
            // more" label, with the dimmed overlay and content background hidden. A color that
            // fails to parse falls back to color int 0, which is fully transparent. A null or
            // blank value restores the plain look and hides "see more".
            if (!vo.dimmedColor.isNullOrBlank()) {
                binding.background.setBackgroundColor(parseColorOrNull(vo.dimmedColor) ?: 0)
                binding.dimmedBg.setGone()
                binding.contentBackground.setGone()
                binding.background.setVisible()
                binding.seeMore.setVisible()
            } else {
                binding.dimmedBg.setVisible()
                binding.contentBackground.setVisible()
                binding.background.setGone()
                binding.seeMore.setGone()
            }

            binding.root.bindClickAction(vo.action,
                clickAction = { clickedView, action ->
                    onItemClick(vo, rdsExtensionServiceProvider, this, clickedView, action)
                },
                serviceProvider = RdsExtensionServiceProvider.getDefault()
            )
        }
    }

    /**
     * Fills the LinearLayout row with one ReviewItemView per item and hides the grid. A null list
     * returns before anything is cleared, so earlier children and visibilities stay as they were.
     */
    private fun bindReviewList(list: List<SimilarProductThumbnailItemVO>?, provider: RdsExtensionServiceProvider) {
        val reviewItems = list ?: return
        // Clearing first keeps repeated binds from appending duplicate cards.
        binding.layoutReviewList.removeAllViews()
        binding.layoutReviewList.setVisible()
        binding.layoutRecyclerReviewList.setGone()

        // Card width is the screen width minus 32dp of side padding and 8dp per gap between cards,
        // divided by a fixed 3. Example at 1080px wide and density 3: three items give (1080 - 96
        // - 48) / 3 = 312px, and one item gives (1080 - 96 - 0) / 3 = 328px. An empty list makes
        // the gap term -24, giving 336px, though no card is added.
        val reviewWidth = (
                DisplayUtil.getScreenWidth(binding.root.context)
                        - 32.dpToPixels(context)
                        - (8.dpToPixels(context) * (reviewItems.size - 1))
                ) / 3

        reviewItems.forEach { item ->
            val view = ReviewItemView(context)
            view.bind(item, provider, reviewWidth)
            // Each card's row slot is reviewWidth wide and as tall as the row. The image and
            // background inside it were already sized to reviewWidth by bind.
            view.layoutParams = LinearLayout.LayoutParams(reviewWidth, ViewGroup.LayoutParams.MATCH_PARENT)
            binding.layoutReviewList.addView(view)
        }
    }

    /**
     * Shows the grid and hides the row. The column count is spanCount only when it is positive;
     * otherwise it is 3, so null, 0 or -1 all give 3 and 2 gives 2.
     */
    private fun bindRecyclerReviewList(list: List<SimilarProductThumbnailItemVO>?, spanCount: Int?, provider: RdsExtensionServiceProvider) {
        val cellCount = if (spanCount != null && spanCount > 0) spanCount else 3
        // A null list returns here, leaving the previous adapter and visibilities in place.
        val reviewItems = list ?: return
        binding.layoutReviewList.setGone()
        binding.layoutRecyclerReviewList.setVisible()
        (binding.reviewList.layoutParams as LayoutParams).apply {
            bottomToTop = LayoutParams.UNSET
            verticalWeight = 0f
        }.let {
            binding.reviewList.layoutParams = it
        }

        // Cell width ignores cellCount. It always subtracts 32dp of padding plus two 4dp gaps and
        // divides by 3. At 1080px wide and density 3 this gives (1080 - 96 - 24) / 3 = 320px, even
        // when the grid has 2 or 4 columns.
        val reviewWidth = (
                DisplayUtil.getScreenWidth(binding.root.context)
                        - 32.dpToPixels(context)
                        - (4.dpToPixels(context) * 2)
                ) / 3

        // Removes every existing decoration so repeated binds do not stack additional 4dp spacing
        // on top of the old one.
        while (binding.layoutRecyclerReviewList.itemDecorationCount > 0) {
            binding.layoutRecyclerReviewList.removeItemDecorationAt(0)
        }

        // A new adapter and layout manager are created on each bind, so the grid fully reflects
        // the latest list and column count.
        binding.layoutRecyclerReviewList.adapter = ReviewItemAdapter(reviewItems, provider, reviewWidth)
        binding.layoutRecyclerReviewList.layoutManager = GridLayoutManager(context, cellCount)
        binding.layoutRecyclerReviewList.addItemDecoration(
            GridSpaceItemDecoration(
                Dp.viewToPixels(this, 4),
                Dp.viewToPixels(this, 4)
            )
        )
    }

    /**
     * Converts the screen width in pixels to dp (widthPixels / density, truncated) and treats
     * 360dp or less as small. Example: 1080 / 3.0 = 360 is small, while 1440 / 3.5 = 411 is not. A
     * null context yields false.
     */
    private fun isSmallScreen(context: Context?): Boolean {
        val displayMetrics: DisplayMetrics? = context?.resources?.displayMetrics
        return (displayMetrics?.widthPixels
            ?.div(displayMetrics.density))
            ?.toInt()
            ?.let { dpWidth -> dpWidth <= 360 } == true
    }

    override fun bindView(vo: SimilarProductThumbnailReviewVO?, rdsExtensionServiceProvider: RdsExtensionServiceProvider) {
        vo?.let {
            // With data present, the error layout is hidden before the normal content is filled.
            binding.networkErrorLayout.setGone()

            // The same subtitle text goes to both title views. Only one of them is shown
            // afterwards, depending on the list mode.
            binding.title.setRdsText(vo.subTitle?.text)
            binding.normalTitle.setRdsText(vo.subTitle?.text)
            vo.subTitle?.gradient?.let { binding.title.setGradient(it) }
            binding.highlightTitle.setRdsText(vo.highlightTitle?.text)
            vo.highlightTitle?.gradient?.let { binding.highlightTitle.setGradient(it) }
            binding.textButtonBottom.bindButtonVO(vo.bottomButton)

            // This preset only persists when the list is null. For a non-null list, each list
            // binder sets the row's visibility itself, so an empty list in row mode still ends up
            // VISIBLE.
            binding.layoutReviewList.visibility =
                if (vo.sdpLastImagentityList?.isNotEmpty() == true) View.VISIBLE else View.GONE

            // hideLastPageButtons == true selects grid mode with the plain title. False or null
            // selects row mode with the gradient-capable title.
            if (vo.hideLastPageButtons == true) {
                binding.normalTitle.setVisible()
                binding.title.setGone()
                bindRecyclerReviewList(vo.sdpLastImagentityList, vo.spanCount, rdsExtensionServiceProvider)
            } else {
                binding.normalTitle.setGone()
                binding.title.setVisible()
                bindReviewList(vo.sdpLastImagentityList, rdsExtensionServiceProvider)
            }

            // These null checks run after the mode choice, so a missing subtitle hides the title
            // even after row mode made it visible. They only hide views and never show them again.
            if (vo.highlightTitle == null) {
                binding.highlightTitle.setGone()
            }

            if (vo.subTitle == null) {
                binding.title.setGone()
            }

            if (vo.bottomButton == null) {
                binding.textButtonBottom.setGone()
            }

            ComponentLogFacade.sendExposureLogs(vo.logging)
        } ?: run {
            binding.networkErrorLayout.setVisible()
            binding.title.setGone()
            binding.highlightTitle.setGone()
            binding.layoutReviewList.setGone()
            binding.layoutRecyclerReviewList.setGone()
            binding.textButtonBottom.setGone()
        }

        // Margins are written into the views' existing LayoutParams objects.
        val titleContainerMarginLayoutParams = binding.titleContainer.layoutParams as ConstraintLayout.LayoutParams
        val buttonMarginLayoutParams = binding.textButtonBottom.layoutParams as ConstraintLayout.LayoutParams

        // On wider screens, no visible list puts the title container 130dp down and the button
        // 29dp down, then returns early, skipping the grid exposure logic.
        if (!isSmallScreen(context)) {
            if (binding.layoutReviewList.visibility == View.GONE && binding.layoutRecyclerReviewList.visibility == View.GONE) {
                titleContainerMarginLayoutParams.topMargin = 130.dpToPixels(context)
                buttonMarginLayoutParams.topMargin = 29.dpToPixels(context)
                return
            }

            // Row mode uses a 28dp title margin. Grid mode starts at 62dp and may be changed later
            // by the pre-draw listener.
            titleContainerMarginLayoutParams.topMargin =
                if (binding.layoutReviewList.visibility == View.VISIBLE) {
                    28.dpToPixels(context)
                } else {
                    // Moves the title container once the recycler list is fully exposed on screen
                    val exposeTarget: View = binding.layoutRecyclerReviewList
                    val exposedPercent = 1F
                    // On each pre-draw pass, checks that the grid is shown, VISIBLE, globally
                    // visible with a positive area, and that its visible height reaches its full
                    // measured height, since exposedPercent is 1. Returning true never cancels the
                    // draw.
                    val preDrawListener = object : ViewTreeObserver.OnPreDrawListener {
                        override fun onPreDraw(): Boolean {
                            val rect = Rect()
                            val isGlobalVisible = exposeTarget.getGlobalVisibleRect(rect)
                            val visibleArea = rect.width() * rect.height()
                            val minVisibleHeight = (exposeTarget.measuredHeight * exposedPercent).toInt()
                            if (exposeTarget.isShown && exposeTarget.visibility == View.VISIBLE && isGlobalVisible
                                && visibleArea > 0 && rect.height() >= minVisibleHeight
                            ) {
                                val location = IntArray(2)
                                // Reads this panel's on-screen position. If its top is less than
                                // 16dp from the top of the screen, the title margin becomes 62dp;
                                // otherwise it becomes 40dp. For example, a top at 10dp gives 62dp
                                // and a top at 200dp gives 40dp.
                                this@SimilarProductThumbnailReviewView.getLocationOnScreen(location)
                                val topMargin =
                                    if (location[1]
                                        < 16.dpToPx(this@SimilarProductThumbnailReviewView.context)
                                    ) {
                                        62.dpToPx(this@SimilarProductThumbnailReviewView.context)
                                    } else {
                                        40.dpToPx(this@SimilarProductThumbnailReviewView.context)
                                    }
                                WidgetUtil.setTopMargin(binding.titleContainer, topMargin)
                                // The listener removes itself after applying the margin, so it
                                // acts only once per bind.
                                exposeTarget.viewTreeObserver?.removeOnPreDrawListener(this)
                            }
                            return true
                        }
                    }
                    // Each grid-mode bind registers a new listener. If the panel leaves the window
                    // before the grid is fully shown, the detach callback removes that pending
                    // listener.
                    exposeTarget.viewTreeObserver?.addOnPreDrawListener(preDrawListener)
                    exposeTarget.viewTreeObserver?.addOnWindowAttachListener(object :
                        ViewTreeObserver.OnWindowAttachListener {
                        override fun onWindowAttached() {}

                        override fun onWindowDetached() {
                            exposeTarget.viewTreeObserver?.removeOnPreDrawListener(preDrawListener)
                        }
                    })

                    62.dpToPixels(context)
                }

            // Whenever a list is visible, the button sits 16dp below its anchor.
            buttonMarginLayoutParams.topMargin = 16.dpToPixels(context)
        } else {
            // On small screens, no visible list uses 100dp for the title and 29dp for the button,
            // then returns.
            if (binding.layoutReviewList.visibility == View.GONE && binding.layoutRecyclerReviewList.visibility == View.GONE) {
                titleContainerMarginLayoutParams.topMargin = 100.dpToPixels(context)
                buttonMarginLayoutParams.topMargin = 29.dpToPixels(context)
                return
            }

            // Row mode gets 12dp here. The grid branch registers the same exposure listener as the
            // wider-screen path and yields 62dp.
            titleContainerMarginLayoutParams.topMargin =
                if (binding.layoutReviewList.visibility == View.VISIBLE) {
                    12.dpToPixels(context)
                } else {
                    // Moves the title container once the recycler list is fully exposed on screen
                    val exposeTarget: View = binding.layoutRecyclerReviewList
                    val exposedPercent = 1F
                    val preDrawListener = object : ViewTreeObserver.OnPreDrawListener {
                        override fun onPreDraw(): Boolean {
                            val rect = Rect()
                            val isGlobalVisible = exposeTarget.getGlobalVisibleRect(rect)
                            val visibleArea = rect.width() * rect.height()
                            val minVisibleHeight = (exposeTarget.measuredHeight * exposedPercent).toInt()
                            if (exposeTarget.isShown && exposeTarget.visibility == View.VISIBLE && isGlobalVisible
                                && visibleArea > 0 && rect.height() >= minVisibleHeight
                            ) {
                                val location = IntArray(2)
                                this@SimilarProductThumbnailReviewView.getLocationOnScreen(location)
                                val topMargin =
                                    if (location[1]
                                        < 16.dpToPx(this@SimilarProductThumbnailReviewView.context)
                                    ) {
                                        62.dpToPx(this@SimilarProductThumbnailReviewView.context)
                                    } else {
                                        40.dpToPx(this@SimilarProductThumbnailReviewView.context)
                                    }
                                WidgetUtil.setTopMargin(binding.titleContainer, topMargin)
                                exposeTarget.viewTreeObserver?.removeOnPreDrawListener(this)
                            }
                            return true
                        }
                    }
                    exposeTarget.viewTreeObserver?.addOnPreDrawListener(preDrawListener)
                    exposeTarget.viewTreeObserver?.addOnWindowAttachListener(object :
                        ViewTreeObserver.OnWindowAttachListener {
                        override fun onWindowAttached() {}

                        override fun onWindowDetached() {
                            exposeTarget.viewTreeObserver?.removeOnPreDrawListener(preDrawListener)
                        }
                    })

                    62.dpToPixels(context)
                }
            // This overwrites the value just chosen, so on small screens the title margin starts
            // at 12dp in both modes. Only the pre-draw listener can later change it to 62dp or
            // 40dp.
            titleContainerMarginLayoutParams.topMargin = 12.dpToPixels(context)
            buttonMarginLayoutParams.topMargin = 16.dpToPixels(context)
        }
    }

    /**
     * Exposes this panel itself as the page's thumbnail review view.
     */
    override fun getView(): SimilarProductThumbnailReviewView = this
}
