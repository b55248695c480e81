/*
 * Shows one video review as a row: the reviewer's name and avatar, star rating, foldable review
 * text, the reviewed product, a button to its sale page, and a video area. bind copies fields of a
 * ProductVideoReviewItemVO into private fields and views, and the click handlers and video
 * listeners later read those fields and pass them to the UserActionCallback set by the host. One
 * ExoVideoPlayer is shared from outside. attachSharedPlayer starts it on this view, and
 * detachSharedPlayer saves the play position into the bound review data so a later attach can
 * resume. Review text folds at eight lines, and a clickable span toggles the bound item's
 * isExpanded flag.
 */
package com.telvilia.mobile.domain.review.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.review.RatingStarView
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.commonui.widget.textview.EllipsizeTextView
import com.telvilia.mobile.domain.review.R
import com.telvilia.mobile.domain.review.common.model.dto.ProductVideoReviewItemVO
import com.telvilia.mobile.domain.review.common.view.widget.CircleImageView
import com.telvilia.mobile.image.loader.ImageDownLoadBitmapListener
import com.telvilia.mobile.image.loader.ImageLoader
import com.telvilia.mobile.kvideo.player.PlaybackControlView
import com.telvilia.mobile.video.player.ExoVideoPlayer
import com.telvilia.mobile.video.player.VideoPlayerView

import kotlin.math.min

/**
 * 동영상 리뷰 정보와 리뷰어 프로필 정보를 보여주고, 상품 판매 페이지(sdp)로 이동할 수 있는 디테일뷰.
 */
class ProductVideoReviewDetailView @JvmOverloads constructor(context: Context) : ConstraintLayout(context), VideoSupportView {
    /**
     * The ALPHA values are the opacities set by pausePlayback, releasePlayback and bind.
     * MAX_LINE_FOR_COLLAPSE is the line limit of folded text. DEFAULT_VIDEO_RATIO caps height over
     * width, so a frame 400 px wide is at most 500 px tall.
     */
    companion object {
        const val ALPHA_FOCUSED = 1.0f
        const val ALPHA_UNFOCUSED = 0.3f
        const val MAX_LINE_FOR_COLLAPSE = 8
        const val DEFAULT_VIDEO_RATIO = 5.0f / 4.0f
    }

    /**
     * Kept so the fold span and detachSharedPlayer can reach the current item. The expanded flag
     * and the saved video position are both written into this same object, so they stay with the
     * data model across rebinds.
     */
    private var reviewData: ProductVideoReviewItemVO? = null
    var actionCallback: UserActionCallback? = null

    private lateinit var reviewTextView: EllipsizeTextView
    private lateinit var ratingStarView: RatingStarView
    private lateinit var videoView: VideoPlayerView
    private lateinit var userAvatarView: CircleImageView
    private lateinit var userNickNameView: TextView
    private lateinit var itemButton: FrameLayout
    private lateinit var itemImageView: ImageView
    private lateinit var itemNameTextView: TextView
    private lateinit var itemInfoTextView: TextView
    private lateinit var gotoSdpButton: TextView

    private var videoUrl: String? = null
    private var videoWidth = 0
    private var videoHeight = 0
    /**
     * Pixel height given to the video view, derived from the measured width. It stays zero until
     * the view has a width, and getVideoViewRect reports it.
     */
    private var videoFrameHeight = 0
    private var videoDuration = 0
    private var reviewId = 0L
    private var reviewerId = 0L
    private var sdpUrl: String? = null
    private var sdpLogging: LoggingVO? = null
    /**
     * This field and videoThumbnailUrl remember the last loaded URLs, so bind skips reloading an
     * image when a rebind carries the same URL.
     */
    private var reviewerImageUrl: String? = null
    private var videoThumbnailUrl: String? = null

    /**
     * Lazy because it needs context.getString. The unfold part is marked clickable so that the
     * span built by SpannedUtil can carry clickAction.
     */
    private val ellipseTextStyle by lazy {
        listOf(
            TextAttributeVO().apply {
                text = "... "
                color = "#fefefe"
                size = 12
            },
            TextAttributeVO().apply {
                text = context.getString(R.string.unfold)
                color = "#999999"
                size = 12
                setUnderLine(true)
                setAttributeClickable(true)
            }
        )
    }

    private val collapseTextStyle by lazy {
        listOf(
            TextAttributeVO().apply {
                text = context.getString(R.string.fold)
                color = "#999999"
                size = 12
                setUnderLine(true)
                setAttributeClickable(true)
            }
        )
    }

    /**
     * One instance is shared by the unfold and fold suffixes. updateDrawState is left empty so the
     * span itself does not recolor or underline the text.
     */
    private val clickAction: ClickableSpan = object : ClickableSpan() {
        override fun updateDrawState(ds: TextPaint) {
            // Do Nothing.
        }

        override fun onClick(widget: View) {
            // boundPosition is read at click time, so the callback receives the position from the
            // latest bind.
            toggleExpanded(reviewData, boundPosition)
        }
    }

    /**
     * If SpannedUtil returns null, the fallback is a plain "..." for the ellipsis and an empty
     * fold suffix.
     */
    private val ellipsisCSLazy = lazy {
        SpannedUtil.fromClickableTextAttributes(ellipseTextStyle, clickAction) ?: "..."
    }

    private val collapseCSLazy = lazy {
        SpannedUtil.fromClickableTextAttributes(collapseTextStyle, clickAction) ?: ""
    }

    private val ellipsisCS by ellipsisCSLazy
    private val collapseCS by collapseCSLazy
    /**
     * -1 means nothing has been bound yet, so the first bind counts as a position change.
     */
    private var boundPosition = -1

    /**
     * The layout must be inflated before bindViews, because every lateinit view is looked up from
     * it.
     */
    init {
        inflate(context, R.layout.item_product_video_with_review, this)
        bindViews()
    }

    interface UserActionCallback {
        fun onReviewExpandChanged(reviewId: Long, position: Int, isExpand: Boolean, logging: LoggingVO?)
        fun onReviewerClicked(reviewerId: Long, reviewerNickName: String)
        fun onVideoExpandClicked(videoUrl: String?, videoHeight: Int, videoWidth: Int, reviewId: Long, videoDuration: Int, playerPosition: Int, volume: Float)
        fun onVolumeChanged(volume: Float)
        fun onProductClicked(sdpUrl: String?, sdpLogging: LoggingVO?)
        fun onGotoSdpClicked(sdpUrl: String?, sdpLogging: LoggingVO?)
    }

    /**
     * Covers the top of this view from the top edge down to videoFrameHeight. It has zero height
     * until the view is measured.
     */
    override fun getVideoViewRect(): Rect {
        return Rect(0, 0, measuredWidth, videoFrameHeight)
    }

    /**
     * With no URL, the player is still attached to this view, a loading image is shown, and false
     * tells the caller nothing plays. Otherwise playback starts at 0 when isStart is set. If not,
     * it starts at the position saved by detachSharedPlayer, or 0 if nothing is bound.
     */
    override fun attachSharedPlayer(player: ExoVideoPlayer, isStart: Boolean, curVolume: Float): Boolean {
        val url = videoUrl
        if (url == null) {
            player.attachView(videoView)
            videoView.shutterView.setImageDrawable(resources.getDrawable(com.telvilia.mobile.commonui.R.drawable.list_loadingimage_hc))
            return false
        }

        playVideo(player, url, curVolume, if (isStart) 0 else reviewData?.currentVideoPosition ?: 0)
        return true
    }

    /**
     * Saves the position into the bound review before stopping, so a later attachSharedPlayer with
     * isStart false resumes there. isClearBitmap is not read.
     */
    override fun detachSharedPlayer(player: ExoVideoPlayer, isClearBitmap: Boolean) {
        reviewData?.currentVideoPosition = player.currentPosition
        player?.stop()
        player?.release()
        videoView.setPlayer(null)
        player?.setVolume(0f)
    }

    /**
     * Frame height depends only on width, so a change in height alone is ignored.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        if (w != oldw) {
            updateVideoFrameHeight()
        }
    }

    /**
     * pausePlayback makes the row fully opaque and releasePlayback dims it. Neither method touches
     * the player.
     */
    override fun pausePlayback() {
        alpha = ALPHA_FOCUSED
    }

    override fun releasePlayback() {
        alpha = ALPHA_UNFOCUSED
    }

    /**
     * 리뷰 비디오 정보를 설정하고 View를 갱신한다.
     */
    fun bind(productVideoReviewItemData: ProductVideoReviewItemVO?, position: Int) {
        // A new position resets the row to dimmed. Rebinding the same position keeps the current
        // alpha.
        if (boundPosition != position) {
            boundPosition = position
            alpha = ALPHA_UNFOCUSED
        }
        reviewData = productVideoReviewItemData
        videoUrl = productVideoReviewItemData?.media?.videoUrl
        // Missing media or content yields zeros and nulls. A zero reviewerId disables reviewer
        // taps, and a zero width falls back to the default ratio.
        videoWidth = productVideoReviewItemData?.media?.width ?: 0
        videoHeight = productVideoReviewItemData?.media?.height ?: 0
        videoDuration = productVideoReviewItemData?.media?.duration ?: 0
        reviewId = productVideoReviewItemData?.content?.reviewId ?: 0L
        reviewerId = productVideoReviewItemData?.content?.reviewerId ?: 0L
        sdpUrl = productVideoReviewItemData?.linkButton?.schemeUri
        sdpLogging = productVideoReviewItemData?.linkButton?.logging
        // Also called here, not only in onSizeChanged, because a reused row may keep its width
        // while the video dimensions change.
        updateVideoFrameHeight()

        userNickNameView.text = SpannedUtil.fromTextAttributes(productVideoReviewItemData?.content?.reviewerDisplayName)

        if (reviewerImageUrl != productVideoReviewItemData?.content?.reviewerImage) {
            reviewerImageUrl = productVideoReviewItemData?.content?.reviewerImage
            userAvatarView.loadImageWithPlaceholder(reviewerImageUrl, com.telvilia.mobile.commonui.R.drawable.empty_pimg_profile)
        }

        // The ellipsis suffix is set before the text so that folded text can end with the
        // clickable unfold link.
        productVideoReviewItemData?.apply {
            reviewTextView.setEllipsizeText(ellipsisCS)
            bindReviewText(this)
        }

        productVideoReviewItemData?.content?.apply {
            ratingStarView.showRating(ratingAverage.toDouble(), RatingStarView.RatingType.RATING_12DP)
        }

        // This is .apply on a possibly null product, so the block runs even then and passes null
        // on through this?. The image listener ignores a null bitmap, so the previous product
        // image stays in that case.
        productVideoReviewItemData?.product.apply {
            ImageLoader.start().fromUrl(this?.productThumbnail?.url).downloadBitmap(object: ImageDownLoadBitmapListener {
                override fun onBitmapDownloaded(bitmap: Bitmap?) {
                    bitmap?.let {
                        itemImageView.setImageBitmap(it)
                    }
                }
            })

            itemNameTextView.text = SpannedUtil.fromTextAttributes(this?.productName)
            itemInfoTextView.text = SpannedUtil.fromTextAttributes(this?.option)
        }

        // When linkButton is null, the button keeps its previous text and color.
        productVideoReviewItemData?.linkButton?.apply {
            gotoSdpButton.text = SpannedUtil.fromTextAttributes(this.buttonText)
            gotoSdpButton.setBackgroundColor(WidgetUtil.parseColor(this.backgroundColor))
        }

        // The thumbnail becomes the video view's shutter image. It is reloaded only when its URL
        // changes.
        if (videoThumbnailUrl != productVideoReviewItemData?.media?.videoThumbnailUrl) {
            videoThumbnailUrl = productVideoReviewItemData?.media?.videoThumbnailUrl
            ImageLoader.start().fromUrl(videoThumbnailUrl).downloadBitmap(object: ImageDownLoadBitmapListener {
                override fun onBitmapDownloaded(bitmap: Bitmap?) {
                    bitmap?.let {
                        videoView.setShutterImage(BitmapDrawable(context.resources, it))
                    }
                }
            })
        }
    }

    /**
     * Example: a 1080x1920 portrait video gives 1.78, which is capped to 1.25, so a 400 px wide
     * row gets a 500 px frame. A 1920x1080 video gives 0.5625 and a 225 px frame. Layout params
     * change only when the new height is positive and differs from the old one, so nothing is
     * resized before the view has a width.
     */
    private fun updateVideoFrameHeight() {
        // 영상 높이/너비 비율은 DEFAULT_VIDEO_RATIO를 넘지 않는다.
        var videoRatio = DEFAULT_VIDEO_RATIO
        if (videoWidth > 0) {
            videoRatio = min(DEFAULT_VIDEO_RATIO, videoHeight / videoWidth.toFloat())
        }
        val prevFrameHeight = videoFrameHeight
        videoFrameHeight = (measuredWidth * videoRatio).toInt()
        if (videoFrameHeight > 0 && videoFrameHeight != prevFrameHeight) {
            videoView.layoutParams?.apply {
                height = videoFrameHeight
            }
        }
    }

    /**
     * Flips the flag on the data object itself, redraws the text, and reports the new state with
     * the review id stored at bind time.
     */
    private fun toggleExpanded(data: ProductVideoReviewItemVO?, currentPosition: Int) {
        data?.run {
            isExpanded = !isExpanded
            bindReviewText(this)
            actionCallback?.onReviewExpandChanged(this@ProductVideoReviewDetailView.reviewId, currentPosition, isExpanded, content?.logging)
        }
    }

    /**
     * The view is attached and the controller hidden even for an empty URL. Only a non-empty URL
     * is prepared, given the volume, sought to the start position and played.
     */
    private fun playVideo(player: ExoVideoPlayer, videoPathUrl: String, curVolume: Float, seek: Int) {
        player.attachView(videoView)
        videoView.hideController()
        if (!TextUtils.isEmpty(videoPathUrl)) {
            player!!.prepare(Uri.parse(videoPathUrl), null)
            player!!.setVolume(curVolume)
            player!!.seekTo(seek)
            player!!.play()
        }
    }

    /**
     * Folding relies only on maxLines: eight lines when folded, unlimited when expanded.
     */
    private fun bindReviewText(data: ProductVideoReviewItemVO) {
        val content = data.content?.reviewContent ?: ""
        val isExpanded = data.isExpanded

        reviewTextView.text = content
        reviewTextView.maxLines = if (isExpanded) Int.MAX_VALUE else MAX_LINE_FOR_COLLAPSE
        if (isExpanded) {
            // Posted because lineCount is known only after the new text is laid out. The fold link
            // is appended only when the text really exceeds eight lines, so short reviews never
            // show it.
            reviewTextView.post {
                appendCollapseSuffix()
            }
        }
    }

    private fun appendCollapseSuffix() {
        if (reviewTextView.lineCount > MAX_LINE_FOR_COLLAPSE) {
            val reviewText = reviewTextView.text
            reviewTextView.text = SpannableStringBuilder(reviewText).append(collapseCS)
        }
    }

    private fun bindViews() {
        reviewTextView = findViewById(R.id.tv_review)
        userAvatarView = findViewById(R.id.reviewer_profile_image)
        userNickNameView = findViewById(R.id.tv_user_nickname)
        ratingStarView = findViewById(R.id.rating_star_view)
        gotoSdpButton = findViewById(R.id.btn_goto_sdp)
        videoView = findViewById(R.id.video_view)
        itemButton = findViewById(R.id.btn_product)
        itemImageView = findViewById(R.id.riv_product_img)
        itemNameTextView = findViewById(R.id.tv_product_name)
        itemInfoTextView = findViewById(R.id.tv_product_attribute)

        // Needed so that the clickable spans in the review text receive taps.
        reviewTextView.movementMethod = LinkMovementMethod.getInstance()
        findViewById<View>(R.id.container_user_info).setOnClickListener { onReviewerClick() }
        gotoSdpButton.setOnClickListener { onGotoSdpClick() }
        itemButton.setOnClickListener { onProductClick() }

        bindVideoListeners()
    }

    private fun onReviewerClick() {
        // An id of zero, which bind sets when content is missing, makes the tap do nothing. The
        // nickname is read back from the displayed text as a plain string.
        if (reviewerId <= 0) {
            return
        }
        actionCallback?.onReviewerClicked(reviewerId, userNickNameView.text.toString())
    }

    private fun onGotoSdpClick() {
        actionCallback?.onGotoSdpClicked(sdpUrl, sdpLogging)
    }

    /**
     * The product area and the sale-page button report the same link and logging; only the
     * callback method differs.
     */
    private fun onProductClick() {
        actionCallback?.onProductClicked(sdpUrl, sdpLogging)
    }

    private fun bindVideoListeners() {
        // Reports the video fields from the latest bind together with the player position and
        // volume supplied by the control.
        videoView.setOnExpandClickListener(object : PlaybackControlView.ExpandClickListener {
            override fun onExpandClicked(wasFullscreen: Boolean, playerPosition: Int, isPlaying: Boolean, volume: Float) {
                actionCallback?.onVideoExpandClicked(videoUrl, videoHeight, videoWidth, reviewId, videoDuration, playerPosition, volume)
            }
        })

        videoView.setExternalControlListener(object : PlaybackControlView.ExternalControlListener {
            override fun onPlay() {
                // Do Nothing
            }

            override fun onPause3() {
                // Do Nothing
            }

            override fun onScrubStart(progress: Int, max: Int, duration: Long) {
                // Do Nothing
            }

            override fun onScrubStop(progress: Int, max: Int, duration: Long) {
                // Do Nothing
            }

            override fun onControlAction() {
                // Do Nothing
            }

            // Only mute and unmute are passed on, as volume 0 or 1. The other control events are
            // ignored.
            override fun onMute() {
                actionCallback?.onVolumeChanged(0f)
            }

            override fun onUnmute() {
                actionCallback?.onVolumeChanged(1f)
            }
        })
    }
}
