/*
 * Shows one product video review card for a horizontal list, with a text-and-rating body and a
 * video area whose playback is driven by a caller-owned ExoVideoPlayer. bindDisplayItem keeps the
 * item's map as reviewInfo and chooses between two layouts by its "type" value. It then fills the
 * reviewer, rating, text, product info and video shutter. Playback keys "done", "playProgress",
 * "isGetFirstFrame" and "videoScreenshot" are written back into that same map, so progress and
 * captured frames stay with the data item across rebinding. captureScreenshot, and several paths
 * in startPlayback and stopPlayback, use reviewInfo!!, so bindDisplayItem must run first.
 */
package com.telvilia.mobile.commonui.widget.commonlist.horizontallist.item

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.TextureView
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.telvilia.mobile.VideoPlayerViewAPI
import com.telvilia.mobile.common.domainmodel.product.DisplayItemData
import com.telvilia.mobile.common.domainmodel.product.DisplayItemExtractUtil
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.widget.image.RoundedImageView
import com.telvilia.mobile.commonui.widget.review.RatingStarView
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.commonui.widget.textview.EllipsizeTextView
import com.telvilia.mobile.design.internal.Utils
import com.telvilia.mobile.image.loader.ImageDownLoadBitmapListener
import com.telvilia.mobile.image.loader.ImageLoader
import com.telvilia.mobile.kvideo.player.PlaybackControlView
import com.telvilia.mobile.video.player.ControllerType
import com.telvilia.mobile.video.player.ExoVideoPlayer
import com.telvilia.mobile.video.player.VideoPlayer
import com.telvilia.mobile.video.player.VideoPlayerView

/**
 * Both layout variants live in one inflated hierarchy, and binding switches between them by
 * toggling the visibility of the product link row and the P2 container.
 */
class ProductVideoReviewView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : ConstraintLayout(context, attrs, defStyleAttr) {

    // inflate before the views below are looked up
    init {
        LayoutInflater.from(context).inflate(R.layout.item_horizontal_product_video_review_view, this, true)
    }

    /**
     * Property initializers run in declaration order after the init block above, so these lookups
     * see the inflated children; placed before that block, these non-null views would not be
     * found.
     */
    private val reviewerText: TextView = findViewById(R.id.reviewer_text)
    private val ratingView: RatingStarView = findViewById(R.id.review_rating_view)
    private val reviewText: EllipsizeTextView = findViewById(R.id.review_text)
    private val productLinkText: TextView = findViewById(R.id.product_link_text)
    private val videoPlayerView: VideoPlayerView = findViewById(R.id.video_player_view)
    private val productLinkLayout: View = findViewById(R.id.product_link_layout)

    /**
     * These views are used only by the P2 layout, except containerRoot, whose height setLayout
     * sets for both layouts.
     */
    private val containerRoot = findViewById<View>(R.id.container_root)
    private val containerP2 = findViewById<LinearLayout>(R.id.container_product_video_p2)
    private val productImgP2 = findViewById<RoundedImageView>(R.id.riv_product_img_p2)
    private val productNameP2 = findViewById<TextView>(R.id.tv_product_info_p2)
    private val productLinkTextP2 = findViewById<TextView>(R.id.tv_product_link_text_p2)

    /**
     * Taken from reviewerDisplayVideo at bind time; null means no video, and then startPlayback
     * returns false after showing the placeholder.
     */
    private var videoUrl: String? = null
    /**
     * The bound item's own map, mutated in place rather than copied, so values stored here survive
     * when the same item is bound again.
     */
    private var reviewInfo: MutableMap<String, Any?>? = null
    private var productLinkListener: OnProductLinkClickListener? = null
    private var reviewContentListener: OnReviewContentClickListener? = null
    /**
     * True only after a "DEFAULT_V2" bind; it selects looping, screenshot capture and whether a
     * finished video may be resumed.
     */
    var isP2Layout: Boolean = false
        private set

    /**
     * Set by the ellipsis span's click; when the text view's own click listener runs for that same
     * tap, it skips the content callback and clears this flag.
     */
    private var reviewClicked: Boolean = false
    /**
     * Last state given to the P2 player callback; it starts at STATE_ERROR and is reset to it on
     * stop, so a capture then depends on isGetFirstFrame until READY is reported again.
     */
    private var playbackState: VideoPlayer.PlayBackState = VideoPlayer.PlayBackState.STATE_ERROR

    /**
     * Prefers the frame captured earlier under "videoScreenshot" and falls back to the thumbnail
     * URL; it throws if no item is bound.
     */
    private fun showThumbnail() {
        val vo: Bitmap? = reviewInfo!!["videoScreenshot"] as Bitmap?
        if (vo != null) {
            videoPlayerView.shutterView.scaleType = ImageView.ScaleType.CENTER_CROP
            videoPlayerView.shutterView.setImageBitmap(vo)
        } else {
            (reviewInfo?.get("reviewerDisplayVideo") as? Map<*, *>)?.let {
                (it["videoThumbnailUrl"] as String?)?.let { url ->
                    ImageLoader.c().a(url).k().v(videoPlayerView.shutterView)
                }
            }
        }
    }

    /**
     * V1 text: a List under "ellipsis" becomes the ellipsis marker, and otherwise the plain "…"
     * character is used; non-String content keeps whatever text the view already had.
     */
    private fun setContentText(content: Any?, ellipsis: Any?) {
        val ellipsize = (ellipsis as? List<*>)?.let {
            val vpEllipsizeVO = DisplayItemExtractUtil.Q(ellipsis)
            SpannedUtil.z(vpEllipsizeVO)
        }
        reviewText.setEllipsizeText(ellipsize ?: "\u2026")
        (content as? String)?.let { reviewText.text = it }
    }

    /**
     * V1 hides the P2 container, shows the link row and takes the product name as the link row's
     * text.
     */
    private fun bindV1Layout(localReviewInfo: Map<String, Any?>) {
        //global layout
        containerP2.visibility = View.GONE
        productLinkLayout.visibility = View.VISIBLE
        //Prop init
        isP2Layout = false
        setLayout(isVideoP2 = false)
        //content
        setContentText(localReviewInfo["content"], localReviewInfo["ellipsis"])
        //product
        (localReviewInfo["product"] as? Map<*, *>)?.let {
            val productName = it["productName"]
            setProductLinkText(productName)
        }
    }

    /**
     * V2 takes its link text from "skipInfo", and its thumbnail and name from the "product" map.
     */
    private fun bindV2Layout(localReviewInfo: Map<String, Any?>) {
        //global layout
        containerP2.visibility = View.VISIBLE
        productLinkLayout.visibility = View.GONE
        //Prop init
        isP2Layout = true
        //Video P2 layout
        setLayout(isVideoP2 = true)
        setEllipsisContent(localReviewInfo["content"], localReviewInfo["ellipsis"])
        //product
        setProductLinkTextP2(localReviewInfo["skipInfo"])
        (localReviewInfo["product"] as? Map<*, *>)?.let {
            setProductImgP2(it["productThumbnail"])
            setProductNameP2(it["productName"])
        }
    }

    /**
     * Writes the height into containerRoot's current params object, passing 384 for P2 and 340 for
     * V1 through Utils.b with the context.
     */
    private fun setLayout(isVideoP2: Boolean) {
        val params = containerRoot.layoutParams
        if (isVideoP2) {
            params.height = Utils.b(this.context, 384)
        } else {
            params.height = Utils.b(this.context, 340)
        }
    }

    private fun setProductImgP2(productImg: Any?) {
        productImg?.let {
            val productImgData: ImageVO? = DisplayItemExtractUtil.p(it)

            // The listener below replaces the drawable only for a non-null bitmap, so the
            // placeholder remains whenever no bitmap arrives.
            if (TextUtils.isEmpty(productImgData?.url)) productImgP2.setImageResource(R.drawable.list_loadingimage_hc)

            ImageLoader.c().a(productImgData?.url).l(object : ImageDownLoadBitmapListener {
                override fun a(bitmap: Bitmap?) {
                    bitmap?.let { productImgP2.setImageDrawable(BitmapDrawable(context.resources, it)) }
                }
            })
        }
    }

    private fun setProductLinkText(productLink: Any?) {
        productLink?.let {
            val productLink: TextAttributeVO? = DisplayItemExtractUtil.P(it)
            productLinkText.text = SpannedUtil.t(productLink)
        }
    }

    private fun setProductLinkTextP2(skipInfo: Any?) {
        skipInfo?.let {
            val skipData: TextAttributeVO? = DisplayItemExtractUtil.P(it)
            productLinkTextP2.text = SpannedUtil.t(skipData)
        }

        // Rebound on every P2 bind; the arrow forwards to the review content listener, not the
        // product link listener.
        findViewById<View>(R.id.arror_right).setOnClickListener {
            reviewContentListener?.onReviewContentClick()
        }
    }

    private fun setProductNameP2(productName: Any?) {
        productName?.let {
            val productNameCmpt: TextAttributeVO? = DisplayItemExtractUtil.P(it)
            productNameP2.text = SpannedUtil.t(productNameCmpt)
        }
    }

    /**
     * Only a Number above zero shows the stars; null, non-numbers, zero and negatives hide the
     * view. For example, 4.5 shows and 0 hides.
     */
    private fun setRateView(ratingAverage: Any?) {
        var isExist = false
        if (ratingAverage is Number) {
            if (ratingAverage.toDouble() > 0.0) {
                isExist = true
                ratingView.visibility = View.VISIBLE
                ratingView.d(RatingStarView.RatingType.PRODUCT_PLP)
                        .c(10)
                        .b(ratingAverage.toDouble())
                        .e()
            }
        }
        if (!isExist) {
            ratingView.visibility = View.GONE
        }
    }

    private fun setReviewerText(reviewer: Any?) {
        reviewer?.let {
            val reviewerName: TextAttributeVO? = DisplayItemExtractUtil.P(it)
            reviewerText.text = SpannedUtil.t(reviewerName)
        }
    }

    private fun setVideoInfo(reviewerDisplayVideo: Map<String, Any?>) {
        videoPlayerView.setShutterImage(resources.getDrawable(R.drawable.list_loadingimage_hc))

        // Worked ratios: 1280x720 gives 1.78, above 1.333, so mode 2; 720x1280 gives 0.5625, so
        // mode 1; exactly 4:3 gives mode 1. A zero height with a non-zero width gives Infinity,
        // which takes mode 2.
        reviewerDisplayVideo["height"].let {
            reviewerDisplayVideo["width"].let { it1 ->
                if (it is Number && it1 is Number) {
                    val ratio = it1.toFloat() / it.toFloat()
                    // wider than 4:3 uses resize mode 2, otherwise mode 1
                    if (ratio > 4.0 / 3.0) {
                        videoPlayerView.setResizeMode(2)
                    } else {
                        videoPlayerView.setResizeMode(1)
                    }
                }
            }
        }
        // The else binds to the inner if. A String URL makes P2 call showThumbnail, which may
        // prefer a saved screenshot, while V1 loads the URL; a non-String value does nothing.
        reviewerDisplayVideo["videoThumbnailUrl"].let {
            if (it is String) if (isP2Layout) showThumbnail()
            else ImageLoader.c().a(it).k().v(videoPlayerView.shutterView)
        }

        // onFinish stores done=true. In V1 it also detaches the player, and a later non-fromStart
        // startPlayback then returns false. P2 ignores done when resuming.
        videoPlayerView.setExternalControlListener(object : PlaybackControlView.ExternalControlListener {
            override fun onFinish() {
                //Featured video is done play one time only
                if (!isP2Layout) videoPlayerView.player = null
                reviewInfo?.let { it["done"] = true }
            }

            // The remaining control callbacks are deliberate no-ops.
            override fun onMute() = Unit
            override fun onUnmute() = Unit
            override fun onPause3() = Unit
            override fun onPlay() = Unit
            override fun onScrubStart(playbackPositionMillis: Int, trackingOffset: Int, positionOffset: Long) = Unit
            override fun onScrubStop(playbackPositionMillis: Int, trackingOffset: Int, positionOffset: Long) = Unit
        })

        if (isP2Layout) {
            //to get first Screenshot;
            videoPlayerView.setOnRenderedFirstFrameListener(object : VideoPlayerViewAPI.OnRenderedFirstFrameListener {
                override fun onRenderedFirstFrame() {
                    reviewInfo!!["isGetFirstFrame"] = true
                }
            })
        }
    }

    /**
     * Acts only in P2. The lambda handed to exoVideoPlayer.e records every state. On STATE_ENDED,
     * it seeks to 0 and plays again when a URL exists, and it resets the stored progress and
     * first-frame flags.
     */
    private fun setVideoInfoP2(exoVideoPlayer: ExoVideoPlayer) {
        if (isP2Layout) {
            showThumbnail()

            exoVideoPlayer.e { pair, state ->
                when (state) {
                    VideoPlayer.PlayBackState.STATE_ENDED -> {
                        //Reset
                        if (!TextUtils.isEmpty(videoUrl)) {
                            exoVideoPlayer.seekTo(0)
                            exoVideoPlayer.play()
                        }
                        reviewInfo!!["done"] = false
                        reviewInfo!!["playProgress"] = 0
                        reviewInfo!!["isGetFirstFrame"] = false
                    }
                    else -> Unit
                }
                playbackState = state
            }
        }
    }

    /**
     * V2 text: the ellipsis becomes a tappable span that calls the product link listener and marks
     * reviewClicked; the empty updateDrawState keeps the span unstyled.
     */
    private fun setEllipsisContent(content: Any?, ellipsis: Any?) {
        var isClickable = false
        val ellipsize = (ellipsis as? List<*>)?.let {
            val vpEllipsizeVO = DisplayItemExtractUtil.Q(ellipsis)
            //handling ellipsis action
            val span = object : ClickableSpan() {
                override fun onClick(widget: View) {
                    productLinkListener?.onProductLinkClick()
                    reviewClicked = true
                }

                override fun updateDrawState(ds: TextPaint) {
                    // no link styling
                }
            }

            isClickable = vpEllipsizeVO?.any {
                it.isAttributeClickable()
            } ?: false

            SpannedUtil.B(vpEllipsizeVO, span)
        }
        reviewText.setEllipsizeText(ellipsize ?: "\u2026")
        // A movement method is set only when some ellipsis attribute is clickable; otherwise it is
        // cleared to null.
        reviewText.movementMethod = if (isClickable) LinkMovementMethod.getInstance() else null
        (content as? String)?.let { reviewText.text = it }

        reviewText.setOnClickListener {
            if (!reviewClicked) {
                reviewContentListener?.onReviewContentClick()
            }
            reviewClicked = false
        }
    }

    /**
     * Works only when the video surface is a TextureView, and only once a first frame was rendered
     * or the state is READY. With isClearBitmap set, it drops the stored screenshot instead of
     * saving a new one. TextureView.bitmap may be null, and then nothing is stored.
     */
    fun captureScreenshot(isClearBitmap: Boolean) {
        if (videoPlayerView.videoSurfaceView is TextureView) {
            (videoPlayerView.videoSurfaceView as TextureView).let {
                if (reviewInfo!!["isGetFirstFrame"] == true || playbackState == VideoPlayer.PlayBackState.STATE_READY) {
                    if (!isClearBitmap) {
                        it.bitmap?.let { bitmap ->
                            reviewInfo!!["videoScreenshot"] = bitmap
                            videoPlayerView.shutterView.scaleType = ImageView.ScaleType.CENTER_CROP
                            videoPlayerView.shutterView.setImageBitmap(bitmap)
                        }
                    } else {
                        reviewInfo!!["videoScreenshot"] = null
                    }
                }
            }
        }

        // Reset even when no capture happened, so the next capture needs a freshly rendered frame
        // or a READY state.
        reviewInfo!!["isGetFirstFrame"] = false
    }

    /**
     * Returns false when there is no URL, after attaching the view and showing the placeholder, or
     * when a V1 video already finished and fromStart is false. fromStart clears progress;
     * otherwise a stored playProgress of 5300 seeks to 5300. An empty URL skips prepare but still
     * returns true.
     */
    fun startPlayback(exoVideoPlayer: ExoVideoPlayer, fromStart: Boolean, volume: Float): Boolean {
        var playPosition = 0

        videoUrl?.let { url ->
            reviewInfo?.let { data ->
                if (fromStart) {
                    data["done"] = false
                    data["playProgress"] = 0
                } else {
                    if (!isP2Layout && data["done"] == true) {
                        return false
                    }
                    playPosition = (data["playProgress"] as? Number)?.toInt() ?: 0
                }

                data["reviewerDisplayVideo"]?.let {
                    (it as? Map<*, *>)?.let {
                        (it["videoThumbnailUrl"] as? String)?.let { url ->
                            ImageLoader.c().a(url).k().v(videoPlayerView.shutterView)
                        }
                    }
                }
            }

            // Volume is set before the view is attached and the media is prepared, then playback
            // seeks to playPosition and starts.
            exoVideoPlayer.apply {
                setVolume(volume)
                h(videoPlayerView)
                b(ControllerType.NONE)
                b(ControllerType.ONLY_MUTE_BUTTON)
                //prepare
                if (!TextUtils.isEmpty(videoUrl)) {
                    a(Uri.parse(url), null)
                    //play
                    seekTo(playPosition)
                    play()
                }
            }

            // Runs after playback starts and does nothing outside P2.
            setVideoInfoP2(exoVideoPlayer)
        } ?: run {
            exoVideoPlayer.h(videoPlayerView)
            videoPlayerView.shutterView.setImageDrawable(resources.getDrawable(R.drawable.list_loadingimage_hc))
            return false
        }

        return true
    }

    /**
     * The position is saved before stop and release so a later resume can seek to it. In P2, the
     * capture runs before the player is stopped and released, while the surface still holds the
     * last frame. Finally, the view is detached and the volume zeroed.
     */
    fun stopPlayback(exoVideoPlayer: ExoVideoPlayer, isClearBitmap: Boolean = false) {
        reviewInfo?.let {
            it["playProgress"] = exoVideoPlayer.currentPosition
        }
        if (isP2Layout) {
            captureScreenshot(isClearBitmap)
            playbackState = VideoPlayer.PlayBackState.STATE_ERROR
        }
        exoVideoPlayer.stop()
        exoVideoPlayer.release()
        videoPlayerView.player = null
        exoVideoPlayer.setVolume(0f)
    }

    fun bindDisplayItem(displayItemData: DisplayItemData) {
        // The cast throws if the value is null or not a map, so every later method can rely on
        // reviewInfo after a successful bind.
        reviewInfo = displayItemData.t3() as MutableMap<String, Any?>

        reviewInfo?.let {
            // "DEFAULT_V2" selects V2, and any other or missing type selects V1. The layout is
            // bound first so that isP2Layout is correct when setVideoInfo reads it.
            if (TextUtils.equals(it["type"]?.toString(), "DEFAULT_V2")) {
                bindV2Layout(it)
            } else {
                bindV1Layout(it)
            }
            //reviewer
            it["reviewer"].let { reviewer ->
                setReviewerText(reviewer)
            }
            //rating average
            it["ratingAverage"].let { ratingAverage ->
                setRateView(ratingAverage)
            }
            //video prop
            it["reviewerDisplayVideo"]?.run {
                (it["reviewerDisplayVideo"] as? Map<String, Any>)?.let { reviewerDisplayVideo ->
                    videoUrl = reviewerDisplayVideo["videoUrl"] as String
                    //setup shutter view
                    setVideoInfo(reviewerDisplayVideo)
                }
            }

            // Without a video, clearing videoUrl makes startPlayback take its no-video path and
            // return false.
            if (it["reviewerDisplayVideo"] == null) {
                videoUrl = null
                videoPlayerView.shutterView.setImageDrawable(resources.getDrawable(R.drawable.list_loadingimage_hc))
            }
        }
    }

    /**
     * Returns 0 when no player is attached, for example after stopPlayback or after a V1 onFinish.
     */
    fun getPlaybackPosition(): Long {
        return videoPlayerView.player?.currentPosition ?: 0L
    }

    fun setOnProductLinkClickListener(listener: OnProductLinkClickListener) {
        productLinkListener = listener
    }

    fun setOnReviewContentClickListener(listener: OnReviewContentClickListener) {
        reviewContentListener = listener
    }

    /**
     * This handles the whole V1 product link row, while the listener set by
     * setOnProductLinkClickListener serves only the V2 ellipsis span.
     */
    fun setProductLinkClickListener(onClickListener: OnClickListener) {
        productLinkLayout.setOnClickListener(onClickListener)
    }

    /**
     * Called when the V2 ellipsis span is tapped.
     */
    interface OnProductLinkClickListener {
        fun onProductLinkClick()
    }

    /**
     * Called for taps on the V2 review text (outside a span tap) and on the P2 arrow.
     */
    interface OnReviewContentClickListener {
        fun onReviewContentClick()
    }
}
