/*
 * Pages through review attachments, playing video items in a video page and showing every other
 * item as a zoomable TouchImageView. All pages share one ReviewVideoController: a video page moves
 * the player into its own layout when bound, while binding an image page pauses it. Window attach
 * and detach drive replay and pause. The listener properties are read when a holder is created, so
 * they must be set before the pager creates pages.
 */
package com.telvilia.mobile.domain.review.presentation.view.widget.adapter

import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.commonui.widget.image.TouchImageView
import com.telvilia.mobile.domain.review.abtest.ReviewABTest
import com.telvilia.mobile.domain.review.common.model.dto.ReviewAttachmentInfoVO
import com.telvilia.mobile.domain.review.common.model.dto.ReviewVideoAttachmentInfoVO
import com.telvilia.mobile.image.loader.ImageLoader

/**
 * 리뷰 디테일 ViewPager 용 Adapter
 */
class ReviewDetailPagerAdapter(
    private val reviewVideoController: ReviewVideoController
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    enum class ViewType {
        DETAIL_IMAGE,
        DETAIL_VIDEO,
        EMPTY
    }

    /**
     * Setting the list reports a change for positions 0 through value.size, one more than the new
     * list holds; it does not report insertions or removals.
     */
    var itemList: List<Any> = listOf()
        set(value) {
            field = value
            notifyItemRangeChanged(0, value.size.plus(1))
        }

    /**
     * These values are copied into holders in onCreateViewHolder, so holders created earlier keep
     * whatever listener was set at that time.
     */
    var videoListener: ReviewVideoController.ReviewDetailVideoListener? = null
    var imageListener: ReviewDetailImageVH.ReviewDetailImageListener? = null

    override fun getItemCount(): Int {
        return itemList.size
    }

    /**
     * EMPTY is returned only for a position outside the list, and any object that is not a video
     * attachment is treated as an image.
     */
    override fun getItemViewType(position: Int): Int {
        if (itemList.isNotEmpty() && position in itemList.indices) {
            return when (itemList.getOrNull(position)) {
                is ReviewVideoAttachmentInfoVO -> {
                    ViewType.DETAIL_VIDEO.ordinal
                }
                else -> {
                    ViewType.DETAIL_IMAGE.ordinal
                }
            }
        }
        return ViewType.EMPTY.ordinal
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            ViewType.DETAIL_VIDEO.ordinal -> {
                if (holder is ReviewDetailVideoVH) {
                    val bigImage = itemList[position] as? ReviewVideoAttachmentInfoVO
                    holder.bind(bigImage)
                }
            }
            else -> { // DetailImage
                if (holder is ReviewDetailImageVH) {
                    // The as? cast means an item of any other class binds a null URL instead of
                    // throwing.
                    val bigImage = itemList[position] as? ReviewAttachmentInfoVO
                    holder.bindImage(bigImage?.imgSrcOrigin)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Each holder gets an empty, full-size ConstraintLayout: the video holder lends it to the
        // controller, and the image holder fills it on its first bind.
        val viewHolder = if (viewType == ViewType.DETAIL_VIDEO.ordinal) {
            ReviewDetailVideoVH(
                layout = ConstraintLayout(parent.context).apply {
                    layoutParams = ConstraintLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
                },
                reviewVideoController = reviewVideoController,
                videoListener = videoListener,
            )
        } else {
            ReviewDetailImageVH(
                layout = ConstraintLayout(parent.context).apply {
                    layoutParams = ConstraintLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
                },
                reviewVideoController = reviewVideoController,
                listener = imageListener,
            )
        }
        return viewHolder
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        // The holder also registers its own attach-state listener on the same layout in init, so
        // both paths can call onAttached for one attach.
        if (holder is ReviewDetailVideoVH) {
            holder.onAttached()
        }
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        // Playback is paused before the superclass handles the detach.
        if (holder is ReviewDetailVideoVH) {
            holder.onDetached()
        }
        super.onViewDetachedFromWindow(holder)
    }

    class ReviewDetailVideoVH(
        private val layout: ConstraintLayout,
        private val reviewVideoController: ReviewVideoController,
        private val videoListener: ReviewVideoController.ReviewDetailVideoListener?
    ) : RecyclerView.ViewHolder(layout) {
        /**
         * This stays null until a non-null bind, which keeps an unbound holder from driving the
         * shared controller on attach or detach.
         */
        private var videoInfo: ReviewVideoAttachmentInfoVO? = null

        init {
            layout.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {
                    onAttached()
                }

                override fun onViewDetachedFromWindow(v: View) {
                    onDetached()
                }

            })
        }

        fun bind(videoInfo: ReviewVideoAttachmentInfoVO?) {
            // A null item returns early and leaves any earlier videoInfo and player setup in
            // place.
            if (videoInfo == null) return

            this.videoInfo = videoInfo

            // The current playback is paused first, then the shared player is moved into this
            // page's layout and the new URL is loaded with the video's size.
            reviewVideoController.pauseAndHideControls()
            reviewVideoController.attachVideoPlayer(layout, videoListener)
            reviewVideoController.setVideoUrl(videoInfo.videoUrl, videoInfo.width, videoInfo.height)
        }

        fun onAttached() {
            if (videoInfo != null) {
                reviewVideoController.replay()
            }
        }

        fun onDetached() {
            if (videoInfo != null) {
                reviewVideoController.pauseAndHideControls()
            }
        }
    }

    class ReviewDetailImageVH(
        private val layout: ViewGroup,
        private val reviewVideoController: ReviewVideoController,
        private val listener: ReviewDetailImageListener?
    ) : RecyclerView.ViewHolder(layout) {

        interface ReviewDetailImageListener {
            fun setContentVisibility()
            fun isContentHide(): Boolean
            fun setViewPagerEnable()
        }

        fun bindImage(url: String?) {
            // Because the controller is shared, showing an image pauses any video that was playing
            // on another page.
            reviewVideoController.pause()
            // A recycled holder reuses the TouchImageView it already holds, and a new one is
            // created only on the first bind.
            val image = layout.children.filterIsInstance<TouchImageView>().firstOrNull()

            val touchImageView = if (image == null) {
                val view = TouchImageView(layout.context)
                view.loadImage(url)
                view
            } else {
                image.loadImage(url)
                image
            }

            touchImageView.apply {
                ClickHookDispatcher.setOnClickListener(this) {
                    listener?.setContentVisibility()
                }
                // The zoom callback enables or disables the pager through the listener and then
                // returns isContentHide, or false when no listener is set.
                setZoomEnableListener {
                    listener?.setViewPagerEnable()
                    listener?.isContentHide() ?: false
                }
                // Resetting the zoom keeps a recycled view from opening at the previous image's
                // zoom level.
                resetZoom()
            }

            if (image == null) {
                // Only a newly created view reaches this point, and it is added as the only child.
                layout.removeAllViews()
                // A width of 0 with all four edges tied to the parent makes the image span the
                // full width and stay vertically centered at its own height.
                with(ConstraintLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT)) {
                    topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                    startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                    endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                    bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                    layout.addView(touchImageView, this)
                }
            }
        }

        private fun TouchImageView.loadImage(url: String?) {
            val option = ImageLoader.newRequester().load(url)
            // With the A/B flag on, the request is sized to the screen's pixel dimensions;
            // otherwise the loader's default sizing applies.
            if (ReviewABTest.isReviewMediaViewerBitmapFixEnabled()) {
                val displayMetrics = resources.displayMetrics
                option.size(displayMetrics.widthPixels, displayMetrics.heightPixels)
            }
            option.into(this)
        }
    }
}
