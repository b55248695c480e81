/*
 * Shows a share icon whose layout comes from a subclass. Tooltip side, vertical offset, clicks and
 * the icon's on-screen bounds are forwarded to ShareViewPresenter2. setData loads either an
 * animated GIF or a static image into the icon. When the download completes, the presenter is
 * asked to show the tooltip at half the icon's width. attachLayoutListener registers a global
 * layout listener that, on each layout, may restart the GIF and reports the icon's bounds.
 * removeLayoutListener, also run on detach, unregisters that listener.
 */
package com.telvilia.mobile.domain.sdp.interstellar.view

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.ImageView

import com.bumptech.glide.load.resource.gif.GifDrawable
import com.telvilia.mobile.common.dto.share.ShareInfoVO
import com.telvilia.mobile.common.module.ModuleManager
import com.telvilia.mobile.common.wrapper.CrashlyticsWrapper
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.domain.sdp.R
import com.telvilia.mobile.domain.sdp.common.SdpABTest
import com.telvilia.mobile.foundation.mvp.MvpFrameLayout
import com.telvilia.mobile.foundation.util.L
import com.telvilia.mobile.foundation.util.version.VersionUtils
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.image.loader.ImageDownLoadListener
import com.telvilia.mobile.image.loader.ImageLoader

/**
 * init reads the abstract layoutResourceId before subclass fields are initialized, so a subclass
 * must supply it from a getter or a constant.
 */
@Suppress("LeakingThis")
abstract class ShareView2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : MvpFrameLayout<ShareViewInterface2, ShareViewPresenter2>(context, attrs, defStyleAttr), ShareViewInterface2 {
    private var dirty = false

    abstract val layoutResourceId: Int

    private val shareImageView: ImageView

    /**
     * The field is stored before forwarding, and any exception from the presenter is logged and
     * swallowed, so the new value is kept even when forwarding fails.
     */
    var tooltipLocation: ShareTooltipLocation = ShareTooltipLocation.BOTTOM
        set(value) {
            field = value
            try {
                presenter.setTooltipLocation(value)
            } catch (e: Exception) {
                L.warn("ShareView2", "set tooltipLocation", e)
            }
        }

    var tooltipMargin: Int = 0
        set(value) {
            field = value
            try {
                presenter.setVerticalOffset(value)
            } catch (e: Exception) {
                L.warn("ShareView2", "set tooltipMargin", e)
            }
        }

    init {
        shareImageView = FrameLayout.inflate(context, layoutResourceId, this).findViewById(R.id.shareImageView)
        (shareImageView.layoutParams as FrameLayout.LayoutParams).gravity = Gravity.CENTER

        val a = context.obtainStyledAttributes(attrs, R.styleable.ShareView2)
        val tooltipLocationIndex = a.getInt(R.styleable.ShareView2_share_tooltip_location, -1)
        // The default -1 gives BOTTOM, and a non-negative index picks the entry by ordinal, for
        // example 1 gives TOP.
        tooltipLocation =
            if (tooltipLocationIndex >= 0) ShareTooltipLocation.values()[tooltipLocationIndex] else ShareTooltipLocation.BOTTOM
        // Assigning here runs the setter, so the XML margin, or 0 when the attribute is absent,
        // also reaches the presenter.
        tooltipMargin = a.getDimensionPixelOffset(R.styleable.ShareView2_share_tooltip_margin, 0)
        a.recycle()
    }

    private var wasGlobalVisible = false
    /**
     * Starts a stopped GIF only when the icon goes from hidden to on screen. For example,
     * scrolling it out and back in starts it once, while staying visible across layouts does
     * nothing. The whole check is skipped unless the A/B flag is on.
     */
    private fun startGifIfVisible() {
        if (!SdpABTest.isReplaySdpShareGifAfterScrollUp()) return

        val rect = Rect()
        val globalVisible = shareImageView.getGlobalVisibleRect(rect)
        if (!wasGlobalVisible && globalVisible) {
            val animDrawable = shareImageView.drawable
            if (animDrawable is GifDrawable && !animDrawable.isRunning) {
                try {
                    animDrawable.start()
                } catch (e: IllegalArgumentException) {
                    // A failed start is reported to crash logging instead of propagating out of
                    // the layout callback.
                    ModuleManager.get(CrashlyticsWrapper::class.java)
                        .logException(e)
                }
            }
        }
        // Stored on every call so that the next layout can detect the next transition into view.
        wasGlobalVisible = globalVisible
    }

    private val globalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener =
        ViewTreeObserver.OnGlobalLayoutListener {
            updateTooltipPosition()
        }

    private val shareImageWidth: Int
        get() {
            // measure(0, 0) passes UNSPECIFIED specs for both dimensions, which gives the image's
            // own desired width when no layout pass has measured it yet.
            if (shareImageView.measuredWidth == 0) {
                shareImageView.measure(0, 0)
            }
            return shareImageView.measuredWidth
        }

    /**
     * Called on every global layout. The GIF check runs even when this view is hidden, but bounds
     * go to the presenter only while it is VISIBLE.
     */
    fun updateTooltipPosition() {
        startGifIfVisible()

        if (visibility == View.VISIBLE) {
            presenter.onAnchorLayout(shareImgLeft, shareImgTop, shareImgRight, shareImgBottom)
        }
    }

    override fun removeLayoutListener() {
        // Touching an observer that is no longer alive throws, so removal is skipped in that case.
        if (shareImageView.viewTreeObserver.isAlive) {
            @Suppress("DEPRECATION")
            shareImageView.viewTreeObserver.removeGlobalOnLayoutListener(globalLayoutListener)
        }
    }

    override fun createPresenter(): ShareViewPresenter2 {
        return ShareViewPresenter2(context.hashCode())
    }

    override fun attachLayoutListener() {
        // Registration is posted to the image view's queue, so it happens after the current call
        // returns rather than inside it.
        shareImageView.post {
            shareImageView.viewTreeObserver.addOnGlobalLayoutListener(globalLayoutListener)
        }
    }

    override fun initClickListener() {
        shareImageView.setOnClickListener {
            presenter.openShareDialog()
        }
    }

    override fun onDetachedFromWindow() {
        // This must run before super detaches the view; afterwards getViewTreeObserver would
        // return a different observer than the one the listener was added to.
        removeLayoutListener()
        super.onDetachedFromWindow()
    }

    override fun setData(shareInfo: ShareInfoVO?) {
        shareInfo?.run {
            // The GIF wins when both icons are present. With neither icon, or with null info,
            // nothing is loaded.
            when {
                iconGifImage != null -> setGifShareIcon(this)
                iconImage != null -> setPngShareIcon(this)
            }
        }
    }

    private fun getLocationOnScreenForShareImg(): IntArray {
        val location = intArrayOf(0, 0)
        shareImageView.getLocationOnScreen(location)
        // When VersionUtils.isRecentVersion is false, the status bar height is subtracted: a top
        // of 300 with a 60 px bar becomes 240.
        if (!VersionUtils.isRecentVersion()) { // Offset the top by the status bar height
            location[1] -= WidgetUtil.getStatusBarHeight(context)
        }
        return location
    }

    /**
     * Each getter queries the screen location again. With top 240 and height 48, the bottom is
     * 288.
     */
    private val shareImgBottom: Int
        get() = shareImgTop + shareImageView.height

    private val shareImgLeft: Int
        get() = getLocationOnScreenForShareImg()[0]

    private val shareImgRight: Int
        get() = shareImgLeft + shareImageView.width

    private val shareImgTop: Int
        get() = getLocationOnScreenForShareImg()[1]

    override fun reset() {
        dirty = false
    }

    fun setShareInfo(shareInfo: ShareInfoVO?) {
        presenter.bindShareInfo(shareInfo)
    }

    private fun setGifShareIcon(shareInfo: ShareInfoVO) {
        val gifItem = shareInfo.iconGifImage

        // The GIF's width and height are converted from dp to px for the resize. On completion,
        // one post on this view limits looping and another on the image view shows the tooltip: a
        // 48 px icon gives an offset of 24.
        gifItem?.let { item ->
            ImageLoader.getInstance().load(item.url)
                .resize(Dp.toPx(this, item.width), Dp.toPx(this, item.height))
                .useDefaultOptions()
                .asGif()
                .into(shareImageView, object : ImageDownLoadListener {
                    override fun onDownloadCompleted(hashCodeId: String, isFromMemory: Boolean) {
                        post {
                            restartGif(this@ShareView2)
                        }

                        shareImageView.post {
                            updateTooltipOffset(this@ShareView2)
                        }
                    }

                    private fun restartGif(view: ShareView2) {
                        val drawable = view.shareImageView.drawable
                        if (drawable is GifDrawable) {
                            // A loop count of 1 plays the GIF once; startGifIfVisible can start it
                            // again when it scrolls back into view.
                            drawable.setLoopCount(1)
                        }
                    }

                    private fun updateTooltipOffset(view: ShareView2) {
                        view.presenter.showTooltip(view.shareImageWidth / 2)
                    }
                })
        }
    }

    private fun setPngShareIcon(shareInfo: ShareInfoVO) {
        val item = shareInfo.iconImage

        // The static icon path uses the same sizing and tooltip step but has no looping to set.
        item?.let {
            ImageLoader.getInstance().load(it.url)
                .resize(Dp.toPx(this, item.width), Dp.toPx(this, item.height))
                .useDefaultOptions()
                .into(shareImageView, object : ImageDownLoadListener {
                    override fun onDownloadCompleted(hashCodeId: String, isFromMemory: Boolean) {
                        shareImageView.post {
                            updateTooltipOffset(this@ShareView2)
                        }
                    }

                    private fun updateTooltipOffset(view: ShareView2) {
                        view.presenter.showTooltip(view.shareImageWidth / 2)
                    }
                })
        }
    }

    companion object
}
