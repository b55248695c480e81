/*
 * A floating player overlay that acts as a media widget: it shows a cover image until playback
 * reaches PLAYING, shows a buffering indicator, and in mode 2 adds a product image and an animated
 * logo. Setting dataRepo registers observers for detail and product data. Setting
 * playerBusinessRepo or attaching a media view binds the player observers, but the binding only
 * happens once a media view is present. Screen status changes pause or resume playback unless
 * fullscreen, and a false progress value disables the player and stops screen watching. The close
 * and open clicks both dismiss the float by the same tag; close also finishes the activity, while
 * open relaunches the live room.
 */
package com.telvilia.mobile.domain.livestream.vod.business.widget

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.util.DisplayMetricsProvider
import com.telvilia.mobile.domain.livestream.R
import com.telvilia.mobile.domain.livestream.databinding.ViewVodFloatViewBinding
import com.telvilia.mobile.domain.livestream.liveroom.LiveRoomLauncher
import com.telvilia.mobile.domain.livestream.log.StreamTracker
import com.telvilia.mobile.domain.livestream.player.component.floatview.CoupangFloat
import com.telvilia.mobile.domain.livestream.player.model.DataRepository
import com.telvilia.mobile.domain.livestream.player.model.LiveDetail
import com.telvilia.mobile.domain.livestream.player.model.Product
import com.telvilia.mobile.domain.livestream.util.LazyViewBindingProperty
import com.telvilia.mobile.domain.livestream.util.setImageUrlAutoVisible
import com.telvilia.mobile.domain.livestream.vod.PlayerBusinessRepository
import com.telvilia.mobile.domain.livestream.vod.business.screencheck.ScreenDetectorImpl
import com.telvilia.mobile.domain.livestream.vod.utils.postValueIfChanged
import com.telvilia.mobile.domain.livestream.vod.utils.setValueIfChanged
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.foundation.util.view.setVisible
import com.telvilia.mobile.image.loader.ImageLoader
import com.telvilia.mobile.image.loader.ImageOption
import com.telvilia.mobile.livestream.media.framework.IMediaWidget
import com.telvilia.mobile.livestream.media.framework.PlayState
import com.telvilia.mobile.livestream.media.framework.WidgetMediaView

class FloatLayer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), IMediaWidget {

    /**
     * Inflated into this layout on first access; the init block reads closeButton, so inflation
     * already happens during construction.
     */
    private val binding: ViewVodFloatViewBinding by LazyViewBindingProperty { viewGroup: ViewGroup ->
        ViewVodFloatViewBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup)
    }

    /**
     * Starts observing in onAttachMediaView and stops in destroyFloatWindow, both with a reference
     * to onScreenStatusChanged.
     */
    private val screenDetector = ScreenDetectorImpl()

    private val productObserver = Observer<Product> { product ->
        ImageLoader.newRequester()
            .load(product.imageUrl)
            .into(binding.maskProduct)
    }

    /**
     * Set after the first cover request, so later detail updates never reload the cover for this
     * instance.
     */
    private var coverLoaded = false
    private val bufferingObserver: Observer<Boolean> = Observer {
        binding.playerBufferingView.setVisible(it)
    }
    /**
     * The cover is hidden only for PLAYING; every other state, including null, shows it over the
     * video.
     */
    private val playStateObserver: Observer<PlayState?> = Observer {
        if (it == PlayState.PLAYING) {
            binding.superplayerFloatCover.setVisible(false)
        } else {
            binding.superplayerFloatCover.setVisible(true)
        }
    }

    private val liveDetailObserver = Observer<LiveDetail> {
        loadCoverImage(context, it)
    }

    var dismissBlock: (() -> Unit)? = null
    /**
     * Observers are added to the new repo before they are removed from the old one. With a null
     * value, only the old observers are removed, and the mask and logo visibility stay as they
     * were. The product observer is added only in mode 2, but removal is always attempted.
     */
    var dataRepo: DataRepository? = null
        set(value) {
            if (value != null) {
                value.detailLoader.detailData().addObserver(liveDetailObserver)
                if (value.playerState.mode() == 2) {
                    value.productState.productData().observeForever(productObserver)
                    if (value.productState.productData().value == null) {//没有数据，如果有缓存图也使用缓存图
                        value.productState.cachedImageUrl()?.takeIf { it.isNotBlank() }
                            ?.let {
                                ImageLoader.newRequester()
                                    .load(value.productState.cachedImageUrl())
                                    .into(binding.maskProduct)
                            }
                    }
                    binding.maskProduct.setVisible(true)
                    // The logo is requested at 37 by 8 dp, converted to pixels for this context,
                    // and animated.
                    ImageLoader.newRequester().load(R.drawable.gif_pip_live_logo)
                        .size(Dp.toPixels(37, context), Dp.toPixels(8, context))
                        .centerCrop()
                        .doAnimate()
                        .into(binding.liveLogo)
                    binding.liveLogo.setVisible(true)
                } else {
                    binding.maskProduct.setVisible(false)
                    binding.liveLogo.setVisible(false)
                }
            }
            field?.run {
                detailLoader.detailData().removeObserver(liveDetailObserver)
                productState.productData().removeObserver(productObserver)
            }
            field = value
        }
    /**
     * Rebinds right away, but this does nothing until a media view is attached.
     */
    var playerBusinessRepo: PlayerBusinessRepository? = null
        set(value) {
            field = value
            bindPlayerObservers()
        }

    var activity: Activity? = null

    init {
        ClickHookDispatcher.setOnClickListener(binding.closeButton, this::onCloseClicked)
        ClickHookDispatcher.setOnClickListener(this, this::onOpenClicked)
    }

    /**
     * Binds observers here as well, so a repo that was set before attachment still takes effect.
     */
    override fun onAttachMediaView(widgetMediaView: WidgetMediaView) {
        super.onAttachMediaView(widgetMediaView)
        bindPlayerObservers()
        screenDetector.observeScreen(context, this::onScreenStatusChanged)
    }

    override fun onDetachMediaView(widgetMediaView: WidgetMediaView) {
        super.onDetachMediaView(widgetMediaView)
        // The progress observer in bindPlayerObservers is not removed here; it stays registered
        // with mediaView as its owner.
        widgetMediaView.model.playerStatus().playState().removeObserver(playStateObserver)
        widgetMediaView.model.loadingStatus().buffering().removeObserver(bufferingObserver)
    }

    /**
     * Marks ads inactive only when the value differs, and stops the screen callbacks that could
     * otherwise resume playback later.
     */
    private fun destroyFloatWindow() {
        mediaView?.setEnabled(false)
        playerBusinessRepo?.adsLiveData?.setValueIfChanged(false)
        screenDetector.removeObserve(this::onScreenStatusChanged)
    }

    private fun loadCoverImage(context: Context, liveDetail: LiveDetail?) {
        // A null detail is ignored and does not set coverLoaded, so a later non-null detail can
        // still load the cover.
        liveDetail ?: return
        if (!coverLoaded) {
            binding.superplayerFloatCover.setImageUrlAutoVisible(liveDetail.coverImage, 0, false) {
                configureCoverSize(context, this)
            }
            coverLoaded = true
        }
    }

    private fun configureCoverSize(context: Context, imageOption: ImageOption) {
        // Requests the cover at the full screen width and height in pixels.
        imageOption.size(
            DisplayMetricsProvider.getScreenWidth(context),
            DisplayMetricsProvider.getScreenHeight(context)
        )
    }

    private fun bindPlayerObservers() {
        // Without a media view, nothing happens. Without a repo, the media view is not enabled and
        // the ads value is left unchanged.
        val mediaView = mediaView ?: return
        playerBusinessRepo?.apply {
            adsLiveData?.setValueIfChanged(true)
            mediaView.setEnabled(true)
            mediaView.model.playerStatus().playState().observe(mediaView, playStateObserver)
            mediaView.model.loadingStatus().buffering().observe(mediaView, bufferingObserver)
            progressLiveData.observe(mediaView) {
                onActiveChanged(it)
            }
        }
    }

    private fun onActiveChanged(active: Boolean) {
        when (active) {
            // Only a false value acts; true is ignored.
            true -> Unit
            false -> destroyFloatWindow()
        }
    }

    /**
     * Entering status 0 from any other status resumes play, and leaving 0 pauses it. For example,
     * (2,0) plays, (0,2) pauses and (1,2) does nothing. No action is taken in fullscreen or when
     * no repo is set.
     */
    private fun onScreenStatusChanged(old: Int, new: Int) {
        if (new == 0 && old != 0) {
            playerBusinessRepo?.run {
                if (!fullscreen)
                    mediaView?.play()
            }
        }
        if (old == 0 && new != 0) {
            playerBusinessRepo?.run {
                if (!fullscreen)
                    mediaView?.pause()
            }
        }
    }

    private fun onCloseClicked(view: View) {
        // The steps run in order: record the end with the current object id, dismiss the float,
        // run the caller's callback, release the player, then finish the host activity.
        StreamTracker.sendPipPlayEnd(dataRepo?.currentObjectId)
        CoupangFloat.dismissAppFloat("com.telvilia.mobile.domain.livestream.player")
        dismissBlock?.invoke()
        mediaView?.release()
        activity?.finish()
    }

    private fun onOpenClicked(view: View) {
        // Disables the player before relaunching, so the float stops driving playback while the
        // live room restarts.
        mediaView?.setEnabled(false)
        activity?.let {
            LiveRoomLauncher.restartShortVideo(it)
        }
        // Posted rather than set, and only if the value changed, before the float is dismissed.
        playerBusinessRepo?.adsLiveData?.postValueIfChanged(false)
        CoupangFloat.dismissAppFloat("com.telvilia.mobile.domain.livestream.player")
    }
}
