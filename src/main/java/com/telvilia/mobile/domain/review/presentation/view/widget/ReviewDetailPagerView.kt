/*
 * Shows one review as a full-screen media viewer: a horizontal pager of its image and video
 * attachments, a short summary panel, an expandable detail panel and a helpful-vote button.
 * bindReview must run first; it stores the review's ids, fills the pager and both panels, and
 * wires every click to the caller's listener. Page changes run through the page callback, which
 * updates the dot indicator and the bottom margin, logs swipes, may show the swipe guide and
 * reports each newly viewed page. Video playback is paused, resumed and reset from the activity
 * lifecycle once registerLifecycle has been called, and from expanding or collapsing the detail
 * panel.
 */
package com.telvilia.mobile.domain.review.presentation.view.widget

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.telvilia.mobile.common.module.CommonABTest
import com.telvilia.mobile.common.module.di.inject
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.DependenciesProviderImpl
import com.telvilia.mobile.commonui.widget.commonlist.template.dynamicviewbinder.bindFlexLayoutSized
import com.telvilia.mobile.commonui.widget.image.TouchImageView
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.domain.review.R
import com.telvilia.mobile.domain.review.common.model.dto.ReviewAttachmentInfoVO
import com.telvilia.mobile.domain.review.common.model.dto.ReviewContentVO
import com.telvilia.mobile.domain.review.common.model.dto.ReviewVideoAttachmentInfoVO
import com.telvilia.mobile.domain.review.common.model.dto.ReviewerBadgeVO
import com.telvilia.mobile.domain.review.common.model.dto.ReviewerImage
import com.telvilia.mobile.domain.review.data.sharedpref.ReviewSharedPreference
import com.telvilia.mobile.domain.review.databinding.ReviewDetailPagerViewBinding
import com.telvilia.mobile.domain.review.monitoring.logger.ReviewDetailPagerLogger
import com.telvilia.mobile.domain.review.presentation.scopedmodule.MediaViewerProxy
import com.telvilia.mobile.domain.review.presentation.view.widget.adapter.ReviewDetailPagerAdapter
import com.telvilia.mobile.domain.review.presentation.view.widget.adapter.ReviewVideoController
import com.telvilia.mobile.domain.review.presentation.view.widget.util.bindReviewerClickHandlers
import com.telvilia.mobile.foundation.util.date.DateUtil
import com.telvilia.mobile.foundation.util.parseColorOrDefault
import com.telvilia.mobile.foundation.util.view.ActivityUtil
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.foundation.util.view.setVisibleOrGone
import com.telvilia.mobile.platform.rds.theme.Theme
import com.telvilia.mobile.rds.extension.util.renderRichTextWithFlag
import com.telvilia.mobile.rds.parts.util.dpToPxRounded
import com.telvilia.mobile.rds.parts.util.getActivity
import com.telvilia.mobile.rds.parts.util.getColorSafely
import com.telvilia.mobile.rds.parts.util.getDrawableSafely
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible
import com.telvilia.mobile.video.player.ExoVideoPlayer
import dagger.hilt.android.AndroidEntryPoint
import java.text.DecimalFormat
import javax.inject.Inject

/**
 * Hilt-injected view that also observes an activity lifecycle; its injected logger and shared
 * preference are read from bind, page and detach callbacks, so it must be created through a
 * Hilt-enabled context.
 */
@AndroidEntryPoint
class ReviewDetailPagerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), DefaultLifecycleObserver {
    /**
     * Inflated on first access with this view as parent; the init block touches it first, so the
     * layout exists before any binding call.
     */
    private val binding by lazy { ReviewDetailPagerViewBinding.inflate(LayoutInflater.from(context), this) }
    /**
     * One player per view, shared with the video controller below, which the adapter uses for
     * every video page.
     */
    private val videoPlayer = ExoVideoPlayer(this@ReviewDetailPagerView.context)
    /**
     * This and the next three ids stay empty until bindReview and are then used only as strings
     * for logging and for the guide record.
     */
    private var productId = ""
    private var vendorItemId = ""
    private var sdpVisitKey = ""
    private var reviewId = ""
    private var filterType: String? = null
    private var filterValue: String? = null
    private var cateCode2: Long? = null
    /**
     * True while the detail panel is open; onResume reads it so a video paused by expanding is not
     * restarted.
     */
    private var expanded = false
    /**
     * Set once the swipe guide appears and reported by the swipe-click log when the view is
     * detached.
     */
    private var guideShown = false
    /**
     * True after an image tap hid both panels; the image view holder reads it through
     * isContentHide.
     */
    private var detailHidden = false
    /**
     * True when the review text is null, empty or blinded; updateUsefulButton then hides the
     * helpful button.
     */
    private var contentHidden = false
    /**
     * When false the swipe guide is always hidden.
     */
    private var mediaEnabled = true
    /**
     * Current vote state; a click sends its inverse, and only updateUsefulButton changes it.
     */
    private var usefulSelected = false
    private var theme: Theme? = null
    /**
     * Page indices already reported through notifyMediaViewed.
     */
    private val viewedPages = mutableSetOf<Int>()
    /**
     * Set by setPagerPosition and cleared by the next notifyMediaViewed call, which then reports
     * nothing.
     */
    private var suppressPageEvent = false
    /**
     * Written on each page report: true when the page uses the detail-image view type.
     */
    private var detailImageSelected = false

    @Inject
    lateinit var reviewSharedPreference: ReviewSharedPreference

    @Inject
    lateinit var reviewDetailPagerLogger: ReviewDetailPagerLogger

    private var clickListener: ReviewDetailPagerClickListener? = null
    private var mediaViewedListener: ReviewMediaViewedListener? = null

    private val videoController = ReviewVideoController(videoPlayer, this@ReviewDetailPagerView.context)

    private val adapter = ReviewDetailPagerAdapter(videoController)

    /**
     * The proxy may be null, so every bottom-button call below uses a safe call and is skipped
     * without one.
     */
    private val mediaProxyLazy = inject<MediaViewerProxy>()

    private val mediaViewerProxy: MediaViewerProxy?
        get() = mediaProxyLazy.value

    /**
     * Each selection runs the indicator, margin, logging and guide steps below in order, then the
     * viewed report.
     */
    private val pageCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            binding.dotPageIndicator.setCurrentPage(position)
            // On a video page the summary panel and the bottom gradient sit 48dp above the bottom;
            // on any other page they sit flush.
            val currentItem = adapter.itemList.getOrNull(binding.reviewPager.currentItem) as? ReviewVideoAttachmentInfoVO
            if (currentItem != null) setBottomMargin(48)
            else setBottomMargin(0)
            val currentImageItem = adapter.itemList.getOrNull(binding.reviewPager.currentItem) as? ReviewAttachmentInfoVO
            // Image swipes are logged only while one of the two AI-review-image test flags is on.
            if (currentImageItem != null &&
                (CommonABTest.isAiReviewImageEnabled() || CommonABTest.isAiReviewImageRankByQualityEnabled())
            ) {
                reviewDetailPagerLogger.logOnSwipeImage(
                    productId, reviewId, "${currentImageItem.id}", filterType, filterValue, cateCode2
                )
            }
            if (mediaEnabled) {
                // The guide is offered only on the last page; with 3 items that is position 2.
                // With no adapter the count is 0, so the target is -1 and never matches.
                if (position == (binding.reviewPager.adapter?.itemCount ?: 0) - 1 && shouldShowGuide(productId)) {
                    binding.guideView.showGuide()
                    guideShown = true
                    // Appends the product to the comma-separated record, e.g. "" becomes ",123",
                    // so shouldShowGuide will not offer it for this product again.
                    reviewSharedPreference.setReviewMediaViewerGuideProductIds(
                        reviewSharedPreference.getReviewMediaViewerGuideProductIds() + "," + productId
                    )
                    reviewDetailPagerLogger.logSwipeImpression(productId, vendorItemId)
                } else {
                    binding.guideView.hideGuide()
                }
            } else {
                binding.guideView.hideGuide()
            }
            // Runs after the guide handling so the viewed report sees the same position.
            onPageSelectedInternal(position)
        }
    }

    init {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        // Solid black behind the media so letterboxed images and videos show no content
        // underneath.
        background = ColorDrawable(ContextCompat.getColor(context, R.color.rds_black))
        adapter.setVideoListener(object : ReviewVideoController.ReviewDetailVideoListener {
            override fun onVideoStateChanged(isPlaying: Boolean) {
                // Play events are logged only when the current page is a video; the ids must be
                // numeric here, as toLong throws otherwise.
                if (isPlaying) {
                    (adapter.itemList.getOrNull(binding.reviewPager.currentItem) as? ReviewVideoAttachmentInfoVO)
                        ?: return
                    reviewDetailPagerLogger.logOnPlay(productId.toLong(), vendorItemId.toLong())
                }
            }

            // With the flag true the summary panel and bottom buttons are shown and the detail
            // panel is hidden; with it false the summary panel and bottom buttons are hidden. On a
            // non-video page only the margin is reset.
            override fun onVideoUiStateChanged(fullscreen: Boolean) {
                val currentItem = adapter.itemList.getOrNull(binding.reviewPager.currentItem) as? ReviewVideoAttachmentInfoVO
                if (currentItem != null) {
                    if (fullscreen) {
                        setBottomMargin(48)
                        binding.reviewSimpleContainer.setVisible()
                        mediaViewerProxy?.visibleBottomButtons()
                        binding.reviewDetailContainer.setGone()
                    } else {
                        setBottomMargin(0)
                        binding.reviewSimpleContainer.setGone()
                        mediaViewerProxy?.invisibleBottomButtons()
                    }
                } else
                    setBottomMargin(0)
            }
        })
        // The image view holder asks whether the panels are hidden, asks to toggle them on a tap,
        // and asks to re-check pager input after a zoom change.
        adapter.setImageListener(object : ReviewDetailPagerAdapter.ReviewDetailImageVH.ReviewDetailImageListener {
            override fun isContentHide(): Boolean = detailHidden

            override fun setContentVisibility() {
                toggleDetailVisibility()
            }

            override fun setViewPagerEnable() {
                updateViewPagerInput()
            }
        })
        binding.reviewPager.adapter = adapter
        // Registered after the adapter is set, so the first selection already has items to read.
        binding.reviewPager.registerOnPageChangeCallback(pageCallback)
    }

    /**
     * Returns without changing anything for a null review. The fields are assigned before the
     * content steps because setDetailContent reads theme and contentHidden through applyTheme,
     * isRluxTheme and updateUsefulButton.
     */
    fun bindReview(
        reviewDTO: ReviewContentVO?,
        enabledMedia: Boolean,
        reviewDetailPagerClickListener: ReviewDetailPagerClickListener,
        reviewMediaViewedListener: ReviewMediaViewedListener,
        theme: Theme?
    ) {
        if (reviewDTO == null) return
        this.mediaViewedListener = reviewMediaViewedListener
        this.theme = theme
        reviewId = reviewDTO.reviewId.toString()
        productId = reviewDTO.productId.toString()
        vendorItemId = reviewDTO.vendorItemId.toString()
        sdpVisitKey = reviewDTO.sdpVisitKey.toString()
        filterType = reviewDTO.filterType
        filterValue = reviewDTO.filterValue
        cateCode2 = reviewDTO.cateCode2?.toLong()
        mediaEnabled = enabledMedia
        contentHidden = reviewDTO.content.isNullOrEmpty() || reviewDTO.isBlinded
        // Starts flush; the page callback raises it again when a video page is selected.
        setBottomMargin(0)
        // Builds the pager items and jumps to page 0 with the next viewed report suppressed.
        setReviewPager(reviewDTO)
        setSimpleContent(reviewDTO)
        setDetailContent(reviewDTO)
        bindClickListeners(reviewDTO, reviewDetailPagerClickListener)
        // Under either RLUX theme a title-info flexbox stands in for the reviewer name and badges;
        // other themes build the badge views instead.
        if (isRluxTheme()) {
            var hasTitleInfo = false
            if (reviewDTO.titleInfo != null || reviewDTO.sduiTitleInfo != null) {
                hasTitleInfo = true
            }

            val sduiTitleInfo = reviewDTO.sduiTitleInfo
            // Server-driven title info is preferred; the plain title info is bound only when it is
            // absent.
            if (sduiTitleInfo != null) {
                binding.titleInfoFlexbox.bindFlexLayoutSized(
                    sduiTitleInfo,
                    DependenciesProviderImpl.createCommonProvider(context),
                    0,
                    wrapContent = true
                )
            } else {
                binding.titleInfoFlexbox.bindReviewerClickHandlers(reviewDTO.titleInfo, maxLines = 0)
            }

            // Tapping the title info opens the reviewer page the same way the profile image, name
            // and badges do, with the test flag choosing the V2 call.
            binding.titleInfoFlexbox.setOnClickListener {
                if (CommonABTest.isReviewMemberSrlMigrationEnabled()) {
                    reviewDetailPagerClickListener.moveToReviewerPageV2(
                        reviewDTO.displayName,
                        reviewDTO.myReview,
                        reviewDTO.reviewId,
                        reviewDTO.vendorItemId
                    )
                } else {
                    reviewDetailPagerClickListener.moveToReviewerPage(
                        reviewDTO.displayName,
                        reviewDTO.member?.id
                    )
                }

            }

            // Name and badges stay visible only when neither kind of title info exists.
            binding.reviewerDetailName.setVisibleOrGone(!hasTitleInfo)
            binding.reviewerBadgeLayout.setVisibleOrGone(!hasTitleInfo)

        } else {
            setBadges(reviewDTO.reviewerBadges)
        }

    }

    /**
     * Needed for onPause, onResume and onDestroy to reach the video controller; does nothing if
     * the context does not resolve to a ComponentActivity.
     */
    fun registerLifecycle() {
        (context.getActivity() as? ComponentActivity)?.lifecycle?.addObserver(this)
    }

    fun unregisterLifecycle() {
        (context.getActivity() as? ComponentActivity)?.lifecycle?.removeObserver(this)
    }

    /**
     * Jumps without animation. The flag is set after setCurrentItem, so it applies to the next
     * report after this call. ViewPager2 does not re-dispatch a selection for the page it is
     * already on, so page 0 is reported directly when not suppressed.
     */
    fun setPagerPosition(position: Int, suppressCallback: Boolean) {
        binding.reviewPager.setCurrentItem(position, false)
        suppressPageEvent = suppressCallback
        if (position == 0 && !suppressCallback) {
            onPageSelectedInternal(position)
        }
    }

    private fun setReviewPager(reviewDTO: ReviewContentVO) {
        // A null isImageFirst counts as false, so videos come first. With 2 images, 1 video and
        // isImageFirst true the pages are image, image, video.
        if (reviewDTO.isImageFirst == true) {
            adapter.itemList = reviewDTO.attachments + (reviewDTO.videoAttachments ?: emptyList())
        } else {
            adapter.itemList = (reviewDTO.videoAttachments ?: emptyList()) + reviewDTO.attachments
        }
        setPagerPosition(0, true)

        // Images plus videos, or images alone when the video list is null; in the example above,
        // 3.
        binding.dotPageIndicator.pageCount =
            reviewDTO.videoAttachments?.size?.let { reviewDTO.attachments.size.plus(it) }
                ?: reviewDTO.attachments.size

        // A single page shows no dots.
        if (binding.dotPageIndicator.pageCount > 1) {
            binding.dotPageIndicator.setVisible()
        } else {
            binding.dotPageIndicator.setGone()
        }
    }

    private fun setSimpleContent(reviewDTO: ReviewContentVO) {
        binding.reviewSimpleContainer.setVisible()
        WidgetUtil.setTextOrHide(binding.reviewerSimpleName, reviewDTO.displayName)
        binding.simpleStarRating.setRating(reviewDTO.rating)
        binding.simpleStarRating.applyTheme(theme)
        WidgetUtil.setTextOrHide(binding.reviewSimpleDate, DateUtil.formatMillis("yyyy.MM.dd", reviewDTO.createdAt))
        WidgetUtil.setTextOrHide(binding.productSimpleName, reviewDTO.itemName)
        WidgetUtil.setTextOrHide(binding.reviewSimpleTitle, reviewDTO.title)
        // Line breaks become spaces in the short preview.
        WidgetUtil.setTextOrHide(binding.reviewSimpleContent, reviewDTO.content?.replace("\n", " "))
    }

    private fun setDetailContent(reviewDTO: ReviewContentVO) {
        // The detail panel starts hidden and opens only through expandViewer.
        binding.reviewDetailContainer.setGone()
        binding.reviewerProfileImage.setProfileImage(reviewDTO.reviewerDisplayImage)
        WidgetUtil.setTextOrHide(binding.reviewerDetailName, reviewDTO.displayName)
        binding.detailStarRating.setRating(reviewDTO.rating)
        binding.detailStarRating.applyTheme(theme)
        WidgetUtil.setTextOrHide(binding.reviewDetailDate, DateUtil.formatMillis("yyyy.MM.dd", reviewDTO.createdAt))
        WidgetUtil.setTextOrHide(binding.vendorName, SpannedUtil.buildSpannableList(context, reviewDTO.vendor?.description))
        WidgetUtil.setTextOrHide(binding.productDetailName, reviewDTO.itemName)
        WidgetUtil.setTextOrHide(binding.reviewDetailTitle, reviewDTO.title)
        // Once the simple content is laid out, a collapse suffix is appended if it was ellipsized.
        binding.reviewSimpleContent.post {
            // The suffix is added whenever the summary text differs from the raw content, which
            // also holds when the content had line breaks, since the summary got them replaced by
            // spaces.
            WidgetUtil.setTextOrHide(
                binding.reviewDetailContent,
                if (binding.reviewSimpleContent.text != reviewDTO.content) TextUtils.concat(
                    reviewDTO.content,
                    buildSuffixText(context.getString(R.string.contents_suffix_for_collapse), context.getColorSafely(R.color.rds_bluegray_300))
                )
                else reviewDTO.content
            )
        }
        reviewDTO.setTranslationStatus()
        // Uses contentHidden and theme, which bindReview set before this call.
        updateUsefulButton(reviewDTO.helpfulTrueCount, reviewDTO.isUserHelpfulExist)
    }

    /**
     * If either panel is showing, both are hidden along with the bottom buttons; otherwise only
     * the summary panel returns. An open detail panel hidden this way comes back as the summary,
     * and expanded is left unchanged.
     */
    private fun toggleDetailVisibility() {
        if (binding.reviewDetailContainer.isVisible || binding.reviewSimpleContainer.isVisible) {
            binding.reviewDetailContainer.setGone()
            binding.reviewSimpleContainer.setGone()
            mediaViewerProxy?.invisibleBottomButtons()
            detailHidden = true
        } else {
            binding.reviewDetailContainer.setGone()
            binding.reviewSimpleContainer.setVisible()
            mediaViewerProxy?.visibleBottomButtons()
            detailHidden = false
        }
    }

    private fun expandViewer(productId: String, vendorItemId: String) {
        // A playing video is paused with its state saved so collapseViewer or onResume can
        // continue it.
        getCurrentItem<ReviewVideoAttachmentInfoVO>()?.let { videoController.saveStateAndPause() }

        binding.reviewDetailContainer.setVisible()
        binding.reviewSimpleContainer.setGone()
        mediaViewerProxy?.visibleBottomButtons()
        // Translucent black behind the back button and the dots while the detail panel covers the
        // media.
        binding.backButtonLayout.setBackgroundColor(WidgetUtil.parseColor("#b3000000"))
        binding.dotPageIndicator.setBackgroundColor(WidgetUtil.parseColor("#b3000000"))
        expanded = true
        reviewDetailPagerLogger.logViewerClick(productId, vendorItemId, "expand")
    }

    private fun collapseViewer(productId: String, vendorItemId: String, reviewId: String) {
        getCurrentItem<ReviewVideoAttachmentInfoVO>()?.let {
            // Resumes only when the current video belongs to the given review, so the empty id
            // passed from onDetachedFromWindow never resumes playback.
            if (it.reviewId.toString() == reviewId) videoController.resume()
        }

        binding.reviewDetailContainer.setGone()
        binding.reviewSimpleContainer.setVisible()
        binding.backButtonLayout.setBackgroundColor(WidgetUtil.parseColor("#00000000"))
        binding.dotPageIndicator.setBackgroundColor(WidgetUtil.parseColor("#00000000"))
        expanded = false

        // Calls with both ids empty, such as the one from onDetachedFromWindow, are not logged.
        if (productId.isNotEmpty() || vendorItemId.isNotEmpty()) {
            reviewDetailPagerLogger.logViewerClick(productId, vendorItemId, "collapse")
        }
    }

    /**
     * Swiping is allowed only while the current image is unzoomed and settled; the click listener
     * is told the same value.
     */
    private fun updateViewPagerInput() {
        val enable = isImageAtDefaultScale()
        binding.reviewPager.isUserInputEnabled = enable
        clickListener?.setReviewerPagerClickEnable(enable)
    }

    // ViewPager2 hosts its pages in a RecyclerView as its first child.
    private fun isImageAtDefaultScale(): Boolean {
        // Takes the current page's item view and its first child; any page whose first child is
        // not a TouchImageView, or a page with no view holder yet, counts as default scale.
        val imageView = (binding.reviewPager.getChildAt(0) as RecyclerView)
            .findViewHolderForAdapterPosition(binding.reviewPager.currentItem)
            ?.itemView.run { (this as? ViewGroup)?.children?.firstOrNull() }
        return (imageView as? TouchImageView)?.let { it.isAtMinZoom() && it.isSettled() } ?: true
    }

    /**
     * The leading space separates the suffix from the review text.
     */
    private fun buildSuffixText(text: String, color: Int): CharSequence =
        SpannedUtil.makeSpannableString(context, " $text", color, false)

    /**
     * Under RLUX themes the profile image is hidden. A null or empty path, or an image not marked
     * public, shows the empty placeholder; a blinded image shows the blind drawable; otherwise the
     * thumbnail loads with the placeholder.
     */
    private fun CircleImageView.setProfileImage(image: ReviewerImage?) {
        if (isRluxTheme()) {
            setGone()
            return
        }

        val thumbPath = image?.displayImageThumbnailPath
        if (!thumbPath.isNullOrEmpty() && image?.isDisplayImagePrivate == false) {
            if (thumbPath.isNotEmpty()) {
                if (image.isDisplayImageBlinded) setImageResource(com.telvilia.mobile.commonui.R.drawable.blind_profile) else
                    loadImage(thumbPath, com.telvilia.mobile.commonui.R.drawable.empty_pimg_profile)
            }
        } else
            setImageResource(com.telvilia.mobile.commonui.R.drawable.empty_pimg_profile)
    }

    private fun isRluxTheme(): Boolean =
        (theme == Theme.RLUX_DARK) || (theme == Theme.RLUX)

    /**
     * Null when the pager index is past the list or the item is not of type T.
     */
    private inline fun <reified T> getCurrentItem(): T? =
        adapter.itemList.getOrNull(binding.reviewPager.currentItem) as? T

    /**
     * Each call replaces the stored listener and rebinds every click to the given review. Tapping
     * the summary expands; tapping the detail panel or its content container collapses.
     */
    private fun bindClickListeners(reviewItem: ReviewContentVO, listener: ReviewDetailPagerClickListener) {
        clickListener = listener
        WidgetUtil.setThrottledClickListener(binding.reviewSimpleContainer) {
            expandViewer(reviewItem.productId.toString(), reviewItem.vendorItemId.toString())
        }

        WidgetUtil.setThrottledClickListener(binding.reviewDetailContainer) {
            collapseViewer(reviewItem.productId.toString(), reviewItem.vendorItemId.toString(), reviewItem.reviewId.toString())
        }

        WidgetUtil.setThrottledClickListener(binding.reviewDetailContentContainer) {
            collapseViewer(reviewItem.productId.toString(), reviewItem.vendorItemId.toString(), reviewItem.reviewId.toString())
        }

        // Finishes the hosting activity, not only this view.
        binding.backButton.setOnClickListener { (ActivityUtil.findActivity(context) as? ComponentActivity)?.finish() }

        // Sends the toggled vote; the button's look changes only when the caller calls
        // updateUsefulButton.
        WidgetUtil.setThrottledClickListener(binding.usefulButton) {
            listener.onClickUsefulButton(reviewItem.reviewId.toString(), !usefulSelected)
            reviewDetailPagerLogger.logHelpfulClick(reviewItem.productId.toString(), reviewItem.vendorItemId.toString())
        }
        binding.reportButton.setOnClickListener { listener.onClickReport(reviewItem.reviewId.toString()) }
        // The profile image, name and badge layout share one rule: with the migration flag on, the
        // V2 call gets displayName, myReview, reviewId and vendorItemId; otherwise the member id
        // is passed.
        binding.reviewerProfileImage.setOnClickListener {
            if (CommonABTest.isReviewMemberSrlMigrationEnabled()) {
                listener.moveToReviewerPageV2(
                    reviewItem.displayName,
                    reviewItem.myReview,
                    reviewItem.reviewId,
                    reviewItem.vendorItemId
                )
            } else {
                listener.moveToReviewerPage(reviewItem.displayName, reviewItem.member?.id)
            }

        }
        binding.reviewerDetailName.setOnClickListener {
            if (CommonABTest.isReviewMemberSrlMigrationEnabled()) {
                listener.moveToReviewerPageV2(
                    reviewItem.displayName,
                    reviewItem.myReview,
                    reviewItem.reviewId,
                    reviewItem.vendorItemId
                )
            } else {
                listener.moveToReviewerPage(reviewItem.displayName, reviewItem.member?.id)
            }
        }
        binding.reviewerBadgeLayout.setOnClickListener {
            if (CommonABTest.isReviewMemberSrlMigrationEnabled()) {
                listener.moveToReviewerPageV2(
                    reviewItem.displayName,
                    reviewItem.myReview,
                    reviewItem.reviewId,
                    reviewItem.vendorItemId
                )
            } else {
                listener.moveToReviewerPage(reviewItem.displayName, reviewItem.member?.id)
            }
        }
    }

    // Reports each page once; a programmatic page change skips the next report.
    private fun notifyMediaViewed(index: Int, viewType: Int) {
        // An already reported index also clears the suppress flag. After a suppressed jump to page
        // 0, swiping to page 1 reports nothing and leaves it unrecorded, so page 1 is reported on
        // a later visit.
        if (viewedPages.contains(index) || suppressPageEvent) {
            suppressPageEvent = false
            return
        }
        viewedPages.add(index)
        // Anything other than the detail-image view type is reported as non-image.
        val isImage = viewType == ReviewDetailPagerAdapter.ViewType.DETAIL_IMAGE.ordinal
        // Nothing is reported before a review is bound.
        if (reviewId.isNotEmpty()) {
            mediaViewedListener?.onMediaViewed(reviewId, isImage)
        }
    }

    /**
     * The value is in dp and is rounded to pixels; reassigning layoutParams makes the views lay
     * out again, and the panel and gradient always move together.
     */
    private fun setBottomMargin(margin: Int) {
        (binding.reviewSimpleContainer.layoutParams as ViewGroup.MarginLayoutParams).apply {
            bottomMargin = context.dpToPxRounded(margin)
        }.also { binding.reviewSimpleContainer.layoutParams = it }

        (binding.bottomGradientView.layoutParams as ViewGroup.MarginLayoutParams).apply {
            bottomMargin = context.dpToPxRounded(margin)
        }.also { binding.bottomGradientView.layoutParams = it }
    }

    /**
     * The status row appears only when the review carries translation rich text.
     */
    private fun ReviewContentVO.setTranslationStatus() {
        if (this.translationStatusRichText.isNullOrEmpty()) {
            binding.reviewDetailTranslationStatus.setGone()
        } else {
            binding.reviewDetailTranslationStatus.run {
                renderRichTextWithFlag(this@setTranslationStatus.translationStatusRichText)
                setVisible()
            }
        }
    }

    // The swipe guide is shown for a product only once, and for at most three products.
    private fun shouldShowGuide(productId: String): Boolean {
        val ranking = reviewSharedPreference.getReviewMediaViewerGuideProductIds()
        val used = ranking.contains(productId)
        // Counts non-empty entries, so the leading comma is ignored: ",11,22" gives 2, which still
        // allows the guide.
        val count = ranking.split(",").count { it.isNotEmpty() }
        return !used && count < 3
    }

    private fun onPageSelectedInternal(index: Int) {
        // Returns for an empty list or an index outside it, so getItemViewType is never called out
        // of range.
        val adapter = binding.reviewPager.adapter as? ReviewDetailPagerAdapter ?: return
        if (adapter.itemList.isEmpty() || index !in adapter.itemList.indices) return

        val viewType = adapter.getItemViewType(index)
        detailImageSelected = viewType == ReviewDetailPagerAdapter.ViewType.DETAIL_IMAGE.ordinal
        notifyMediaViewed(index, viewType)
    }

    /**
     * Clears old badges, then adds one bordered white 12sp TextView with 4dp by 2dp padding for
     * each badge that has a title; null badges and untitled ones are skipped.
     */
    private fun setBadges(badges: List<ReviewerBadgeVO?>?) {
        binding.reviewerBadgeLayout.removeAllViews()

        badges?.forEach { badge ->
            val badgeTextView = TextView(context)
            badgeTextView.background =
                WidgetUtil.getDrawableCompat(badgeTextView.context.resources, R.drawable.border_rectangle_white, null)
            val badgeTitle = badge?.badgeTitle ?: return@forEach
            badgeTextView.apply {
                text = badgeTitle
                setTextColor(Color.WHITE)
                textSize = 12f
                if (layoutParams is ViewGroup.MarginLayoutParams) {
                }
                setPadding(dpToPixels(4, context), dpToPixels(2, context), dpToPixels(4, context), dpToPixels(2, context))
            }
            binding.reviewerBadgeLayout.addView(badgeTextView)
        }
    }

    /**
     * Public so the caller can refresh the button after a vote. A count of 1234 shows as "1,234";
     * zero fills the same string with an empty value and trims it. A selected vote gets a tinted
     * fill and a filled thumb, otherwise a transparent fill and an outline thumb; RLUX themes add
     * square corners and a border.
     */
    fun updateUsefulButton(helpfulCount: Int, isSelected: Boolean) {
        if (contentHidden) {
            binding.usefulButton.setGone()
        } else {
            binding.usefulButton.setVisible()
            usefulSelected = isSelected
            binding.usefulButton.setText(
                if (helpfulCount > 0) context.getString(R.string.review_useful_vote_text_with_count, DecimalFormat("#,###").format(helpfulCount))
                else context.getString(R.string.review_useful_vote_text_with_count, "").trim()
            )

            if (isSelected) {
                binding.usefulButton.setSolidColor(ColorStateList.valueOf(parseColorOrDefault("#4d919eab")))
                binding.usefulButton.setStartIcon(context.getDrawableSafely(R.drawable.review_ic_thumbsup_fill_empty_small))
            } else {
                binding.usefulButton.setSolidColor(ColorStateList.valueOf(parseColorOrDefault("#00ffffff")))
                binding.usefulButton.setStartIcon(context.getDrawableSafely(R.drawable.ic_thumb_up_white_outline))
            }

            if (isRluxTheme()) {
                binding.usefulButton.setCornerRadius(0f)
                binding.usefulButton.setBorderColor(context.getColorSafely(R.color.rds_bluegray_500))
            }
        }
    }

    /**
     * Releases video state when the activity is destroyed.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        videoController.reset()
        super.onDestroy(owner)
    }

    override fun onDetachedFromWindow() {
        // Runs only while the activity is alive: logs the swipe with whether the guide appeared,
        // closes the detail panel without logging or resuming, and brings back the bottom buttons
        // on a video page.
        if (ActivityUtil.isContextActivityAlive(context)) {
            reviewDetailPagerLogger.logSwipeClick(productId, vendorItemId, guideShown)
            collapseViewer("", "", "")

            val currentItem = adapter.itemList.getOrNull(binding.reviewPager.currentItem) as? ReviewVideoAttachmentInfoVO
            if (currentItem != null)
                mediaViewerProxy?.visibleBottomButtons()
        }
        super.onDetachedFromWindow()
    }

    override fun onPause(owner: LifecycleOwner) {
        // Saves playback state so onResume can continue it.
        videoController.saveStateAndPause()
        super.onPause(owner)
    }

    override fun onResume(owner: LifecycleOwner) {
        val currentItem = adapter.itemList.getOrNull(binding.reviewPager.currentItem) as? ReviewVideoAttachmentInfoVO
        // Stays paused while the detail panel is open, matching the pause in expandViewer.
        if (currentItem != null && !expanded) videoController.resume()
        super.onResume(owner)
    }

    companion object
}
