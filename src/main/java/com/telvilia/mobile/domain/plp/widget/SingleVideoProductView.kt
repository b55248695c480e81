/*
 * Displays one product with an inline looping video: a header, a name, prices, a rating and a
 * player surface. bind stores the entity, fills the product info and attaches the shared player
 * view. startPlayback then prepares the media and restores seek and mute from the entity's
 * SingleVideoProductVO state. Player callbacks update that state with screenshots and restart
 * playback when it ends. Because position, mute and screenshot live on the entity under
 * StateKey.SINGLE_VIDEO_PRODUCT, they survive rebinding, while playbackState and playWhenReady
 * mirror the last player callback and gate every start and stop.
 */
package com.telvilia.mobile.domain.plp.widget

import android.content.Context
import android.net.Uri
import android.text.SpannableString
import android.text.style.StrikethroughSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.TextureView
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.telvilia.mobile.common.domainmodel.product.DisplayItemData
import com.telvilia.mobile.common.dto.ProductWithVideoEntity
import com.telvilia.mobile.common.dto.StateKey
import com.telvilia.mobile.common.dto.product.HeaderVO
import com.telvilia.mobile.common.dto.product.SingleVideoProductVO
import com.telvilia.mobile.commonui.rds.HeaderUnitUtil
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.domain.plp.databinding.ItemSingleVideoProductBinding
import com.telvilia.mobile.foundation.util.device.NetworkInfoUtil
import com.telvilia.mobile.foundation.util.view.setVisible
import com.telvilia.mobile.image.loader.ImageLoader
import com.telvilia.mobile.kvideo.player.PlaybackControlView
import com.telvilia.mobile.rds.parts.StarRating
import com.telvilia.mobile.video.player.ControllerType
import com.telvilia.mobile.video.player.ExoVideoPlayer
import com.telvilia.mobile.video.player.VideoPlayer

class SingleVideoProductView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Callbacks to the host for clicks, playback start, stop and end, and mute toggles from the
     * control view.
     */
    interface Listener {
        fun onClicked()
        fun onInfoClicked()
        fun onPlayStarted()
        fun onStopped()
        fun onEnded()
        fun onMuteChanged(mute: Boolean)
    }

    private val binding = ItemSingleVideoProductBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Lazy in form only: init calls setupPlayer, which calls getPlayer, so the player is built
     * during construction.
     */
    private val player = lazy { ExoVideoPlayer(context) }
    /**
     * A ViewStub can be inflated only once, so the lazy ensures the StarRating is inflated on the
     * first rating bind and reused afterwards.
     */
    private val ratingLazy = lazy { binding.viewstubRdsStarRating.inflate() as StarRating }
    private var entity: ProductWithVideoEntity? = null
    var listener: Listener? = null

    /**
     * These mirror the last values from the play-state listener; isPlayerReady and getSnapshot
     * read them instead of asking the player.
     */
    private var playbackState = VideoPlayer.PlayBackState.STATE_IDLE
    private var playWhenReady = false

    init {
        binding.videoPlayerView.setCustomControlView(PlaybackControlWithMuteTextView(context))
        binding.videoPlayerView.setExternalControlListener(object : PlaybackControlView.ExternalControlListener {
            override fun onPlay() {}
            // Writing mute into the entity state makes the next startPlayback restore volume 0
            // instead of 1.
            override fun onMute() {
                listener?.onMuteChanged(true)
                entity?.updateMuteState(true)
            }

            override fun onUnmute() {
                listener?.onMuteChanged(false)
                entity?.updateMuteState(false)
            }

            override fun onControlAction() {}

            // On pause, the player is pulled back to the stored seek when its position differs,
            // and the controller reverts to the mute button only.
            override fun onPause3() {
                // restore the saved position if the player drifted away from it
                entity?.run {
                    (this.getState(StateKey.SINGLE_VIDEO_PRODUCT) as SingleVideoProductVO?)?.let { state ->
                        if (state.seek != getPlayer().currentPosition) {
                            getPlayer().seekTo(state.seek)
                        }
                    }
                }
                getPlayer().setControllerType(ControllerType.ONLY_MUTE_BUTTON)
            }

            override fun onScrubStart(progress: Int, max: Int, scrubberTimeMillis: Long) {}
            override fun onScrubStop(progress: Int, max: Int, scrubberTimeMillis: Long) {}
        })

        // The current position is stored before notifying, so the entity's seek matches the frame
        // the user tapped.
        binding.videoPlayerView.setOnClickListener {
            entity?.updateCurrentSeekState(getPlayer().currentPosition)
            listener?.onClicked()
        }
        binding.videoPlayerView.setResizeMode(4)
        binding.foregroundProductInfo.setOnClickListener { listener?.onInfoClicked() }

        setupPlayer()
    }

    private fun setProductName(displayItem: DisplayItemData) {
        val brandName = displayItem.getTitleAttributes()
        // An empty or null title attribute falls back to the badge title, and the name row hides
        // when both are empty.
        val productNameAttribute = brandName?.takeIf { it.isNotEmpty() } ?: displayItem.getTitleWithBadge()
        binding.productName.setVisible(productNameAttribute.isNotEmpty())
        val spanned = SpannedUtil.toSpanned(productNameAttribute)
        binding.productName.text = spanned
    }

    private fun setPriceInfo(displayItem: DisplayItemData) {
        binding.pricingUnit.setDiscountRate(displayItem.getDiscountRate())
        // Price and unit are joined with no space, for example "100" and "USD" give "100USD", and
        // the strikethrough spans the whole string from 0 to length.
        binding.pricingUnit.setOriginalPrice(
            SpannableString(String.format("%s%s", displayItem.getOriginalPrice(), displayItem.getOriginalPriceUnit())).apply {
                setSpan(StrikethroughSpan(), 0, length, 0)
            }
        )
        // A non-empty sale price expression wins and is rendered as spanned markup; otherwise
        // price and unit are concatenated.
        binding.pricingUnit.setSalePrice(
            if (displayItem.getSalePriceExpression().isNotEmpty()) SpannedUtil.toSpanned(displayItem.getSalePriceExpression())
            else String.format("%s%s", displayItem.getSalePrice(), displayItem.getSalePriceUnit())
        )
        binding.pricingUnit.setUnitPrice(
            if (displayItem.getUnitPriceExpression().isNotEmpty()) SpannedUtil.toSpanned(displayItem.getUnitPriceExpression())
            else displayItem.getUnitPrice()
        )
        binding.pricingUnit.setInstantDiscount(displayItem.getInstantDiscount())
        binding.pricingUnit.setEnabled(!displayItem.isSoldOut())
        ImageLoader.getInstance().load(displayItem.getDeliveryBadgeUrl()).into(binding.pricingUnit.getDeliveryBadge())
        // The badge is made visible whatever URL was loaded into it.
        binding.pricingUnit.getDeliveryBadge().visibility = View.VISIBLE
    }

    private fun setRating(data: DisplayItemData) {
        val ratingReviewInfo = data.getRatingCount()
        // An empty rating count string hides the whole rating row and skips inflating the
        // StarRating.
        val hasRatingData = ratingReviewInfo.isNotEmpty()
        binding.layoutRating.setVisible(hasRatingData)
        if (hasRatingData) {
            bindRating(data)
        }
    }


    private fun setHeader(headerVO: HeaderVO) {
        // The header is rebuilt on every bind; clearing first keeps a recycled view from stacking
        // headers.
        binding.header.removeAllViews()
        val header = HeaderUnitUtil.createHeaderUnit(context, headerVO)
        HeaderUnitUtil.bindHeaderUnit(header, headerVO, null)
        binding.header.addView(header)
    }

    private fun setInfoVisible(doShow: Boolean) {
        binding.productName.visibility = if (doShow) View.VISIBLE else View.GONE
        binding.pricingUnit.visibility = if (doShow) View.VISIBLE else View.GONE
        binding.layoutRating.visibility = if (doShow) View.VISIBLE else View.GONE
    }

    private fun bindRating(data: DisplayItemData) {
        // The plain star and count views are hidden in favour of the StarRating, which shows the
        // average and the count in brackets.
        binding.ratingStarView.setVisible(false)
        binding.ratingCount.setVisible(false)
        getStarRating().run {
            rating = data.getRatingAverage()
            setEndTextColor(ContextCompat.getColor(context, com.telvilia.mobile.rds.elements.R.color.rds_bluegray_600))
            setEndTextWithBracket(data.getRatingCount())
            setVisible(true)
        }
    }

    /**
     * A stored screenshot takes priority over the thumbnail. The elvis branch is a lambda invoked
     * immediately, and it runs only when the state or screenshot is null, because setImageBitmap
     * yields non-null Unit. The shutter is then shown in either case.
     */
    private fun setVideoScreenshotOrThumbnailUrl(vo: ProductWithVideoEntity) {
        val state = vo.getState(StateKey.SINGLE_VIDEO_PRODUCT) as SingleVideoProductVO?
        state?.screenshot?.run {
            binding.videoPlayerView.shutterView.scaleType = ImageView.ScaleType.CENTER_CROP
            binding.videoPlayerView.shutterView.setImageBitmap(this)
        } ?: {
            ImageLoader.getInstance().load(vo.thumbnailUrl).centerCrop().into(binding.videoPlayerView.shutterView)
        }()
        binding.videoPlayerView.showShutter(true)
    }

    /**
     * A bitmap is produced only when the last state was READY and the surface is a TextureView;
     * otherwise null is returned, which stores no screenshot.
     */
    private fun getSnapshot() = if (playbackState == VideoPlayer.PlayBackState.STATE_READY) {
        val textureView = binding.videoPlayerView.videoSurfaceView
        if (textureView is TextureView) textureView.bitmap else null
    } else null

    private fun attachPlayerView() {
        // Rebinding only when the view differs avoids resetting a player already attached here.
        if (player.value.getPlayerView() != binding.videoPlayerView) {
            player.value.setPlayerView(binding.videoPlayerView)
        }
    }

    private fun getPlayer() = player.value

    private fun setupPlayer() {
        getPlayer().setVolume(0f)
        getPlayer().setPlayerView(binding.videoPlayerView)
        getPlayer().setPlayStateListener { playWhenReady, playbackState -> onPlaybackStateChanged(playWhenReady, playbackState) }
    }

    private fun getStarRating() = ratingLazy.value

    /**
     * Only the screenshot is cleared; seek and mute are kept, and missing state is created with
     * defaults.
     */
    private fun saveStateReset() {
        val entity = entity ?: return
        val state = entity.getState(StateKey.SINGLE_VIDEO_PRODUCT) as SingleVideoProductVO? ?: SingleVideoProductVO()
        entity.addState(StateKey.SINGLE_VIDEO_PRODUCT, state.copy(screenshot = null))
    }

    /**
     * Ignored until an entity is bound. The fields are updated before anything else so
     * startPlayback, called below, sees the new state.
     */
    private fun onPlaybackStateChanged(playWhenReady: Boolean, playbackState: VideoPlayer.PlayBackState) {
        val entity = this@SingleVideoProductView.entity ?: return
        this@SingleVideoProductView.playWhenReady = playWhenReady
        this@SingleVideoProductView.playbackState = playbackState

        val state = entity.getState(StateKey.SINGLE_VIDEO_PRODUCT) as SingleVideoProductVO? ?: SingleVideoProductVO()
        // While no screenshot is stored, one is captured on a later loop turn. That capture
        // succeeds only if the state is then READY; otherwise null is written and the next
        // callback tries again.
        if (state.screenshot == null) {
            post { entity.updateCurrentScreenCapture() }
        }

        when (playbackState) {
            // ENDED loops the video: the seek resets to 0 and startPlayback runs again. That works
            // because ENDED makes isPlayerReady false.
            VideoPlayer.PlayBackState.STATE_ENDED -> {
                listener?.onEnded()
                entity.updateCurrentSeekState(0)
                startPlayback()
            }
            else -> {
            }
        }
    }

    /**
     * Each update copies the current state, or a default one, and stores it back, so the other
     * fields are preserved.
     */
    private fun ProductWithVideoEntity.updateCurrentScreenCapture() {
        val state = this.getState(StateKey.SINGLE_VIDEO_PRODUCT) as SingleVideoProductVO? ?: SingleVideoProductVO()
        this.addState(StateKey.SINGLE_VIDEO_PRODUCT, state.copy(screenshot = getSnapshot()))
    }

    private fun ProductWithVideoEntity.updateCurrentSeekState(seek: Int) {
        val state = this.getState(StateKey.SINGLE_VIDEO_PRODUCT) as SingleVideoProductVO? ?: SingleVideoProductVO()
        this.addState(StateKey.SINGLE_VIDEO_PRODUCT, state.copy(seek = seek))
    }

    private fun ProductWithVideoEntity.updateMuteState(mute: Boolean) {
        val state = this.getState(StateKey.SINGLE_VIDEO_PRODUCT) as SingleVideoProductVO? ?: SingleVideoProductVO()
        this.addState(StateKey.SINGLE_VIDEO_PRODUCT, state.copy(mute = mute))
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        // stopPlayback runs first so the seek is saved before the screenshot is dropped.
        if (visibility != View.VISIBLE) {
            stopPlayback()
            saveStateReset()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Detaching only stops playback; the screenshot stays stored.
        stopPlayback()
    }

    /**
     * The default seek is read from the player at call time. Nothing is saved and false is
     * returned unless playback is ready and not buffering, so a stop while buffering is a no-op.
     */
    fun stopPlayback(seek: Int = getPlayer().currentPosition): Boolean {
        if (!isPlayerReady() || this.playbackState == VideoPlayer.PlayBackState.STATE_BUFFERING) {
            return false
        }
        entity?.updateCurrentSeekState(seek)

        getPlayer().stop()
        listener?.onStopped()
        return true
    }

    fun bind(entity: ProductWithVideoEntity) {
        this.entity = entity
        setHeader(entity.header)
        val displayItem = DisplayItemData(entity.displayItem)
        setProductName(displayItem)
        setPriceInfo(displayItem)
        setRating(displayItem)
        setInfoVisible(entity.canShowingProductInfo)
        // An absent state means the entity has not played here yet, so the mute hint text is
        // enabled.
        if (entity.getState(StateKey.SINGLE_VIDEO_PRODUCT) == null) {
            (binding.videoPlayerView.getCustomControlView() as? PlaybackControlWithMuteTextView)?.setCanShowMuteText(true)
        }

        attachPlayerView()
    }

    /**
     * Ready means play was requested and the player is READY or BUFFERING; IDLE and ENDED count as
     * not ready.
     */
    fun isPlayerReady() = playWhenReady && (playbackState == VideoPlayer.PlayBackState.STATE_READY ||
            playbackState == VideoPlayer.PlayBackState.STATE_BUFFERING)

    fun startPlayback(): Boolean {
        // Returns false when already playing, with no entity, or with an empty URL; the returned
        // value tells whether playback actually started.
        if (isPlayerReady()) return false

        val vo = entity ?: return false
        if (entity?.videoUrl?.isEmpty() == true) return false

        attachPlayerView()

        val videoState = vo.getState(StateKey.SINGLE_VIDEO_PRODUCT) as SingleVideoProductVO? ?: SingleVideoProductVO()
        // Media is prepared only when the URL differs from the player's current URI, so rebinding
        // the same entity keeps loaded media.
        val createMediaSource = Uri.parse(vo.videoUrl).takeIf { it != getPlayer().getCurrentUri() }
        if (createMediaSource != null) {
            getPlayer().prepare(createMediaSource, null)
        }

        var isPLaying = false
        if (NetworkInfoUtil.isConnected(context)) {
            // The controller type is set to NONE first and then to the mode in use.
            getPlayer().setControllerType(ControllerType.NONE)
            getPlayer().setControllerType(ControllerType.ONLY_MUTE_BUTTON)
            getPlayer().seekTo(videoState.seek)
            // The stored mute flag maps to volume 0 when muted and 1 otherwise, overriding the 0
            // set in setupPlayer.
            getPlayer().setVolume(if (videoState.mute) 0f else 1f)
            getPlayer().play()
            listener?.onPlayStarted()
            setVideoScreenshotOrThumbnailUrl(vo)
            isPLaying = true
        } else {
            // Offline, the video rewinds to 0, shows play/pause controls, stops if it was playing
            // and falls back to the screenshot or thumbnail, returning false.
            getPlayer().seekTo(0)
            getPlayer().setControllerType(ControllerType.NONE)
            getPlayer().setControllerType(ControllerType.PLAY_PAUSE)
            if (getPlayer().isPlaying) {
                getPlayer().stop()
                listener?.onStopped()
            }

            setVideoScreenshotOrThumbnailUrl(vo)
        }
        return isPLaying
    }

}
