/*
 * Abstract frame layout that shows a share icon, loads it from the GIF or PNG image described by a
 * ShareInfo, and asks its presenter to open sharing when the icon is tapped. Subclasses supply the
 * layout, which must contain shareImageView, and construction inflates it and centers that icon.
 * While the view is attached, a scroll listener on the view tree checks whether the icon has just
 * come into view and restarts a stopped GIF. Together with the single loop set after a GIF loads,
 * this makes the animation play once each time the icon scrolls back on screen.
 */
package com.telvilia.mobile.domain.sdp.redesign.widget.share

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.ImageView
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.telvilia.mobile.common.module.ModuleManager
import com.telvilia.mobile.common.network.NetworkProgressHandler
import com.telvilia.mobile.common.wrapper.CrashlyticsWrapper
import com.telvilia.mobile.commonui.architecture.activity.ActivityUtil
import com.telvilia.mobile.domain.sdp.R
import com.telvilia.mobile.domain.sdp.redesign.dto.ShareInfo
import com.telvilia.mobile.domain.sdp.redesign.utility.getActivityHash
import com.telvilia.mobile.foundation.mvp.MvpFrameLayout
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.image.loader.ImageDownLoadListener
import com.telvilia.mobile.image.loader.ImageLoader

abstract class BaseShareView @JvmOverloads constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0) : MvpFrameLayout<ProductDetailShareViewInterface, ShareViewPresenter>(context, attrs, defStyleAttr), ProductDetailShareViewInterface {

    /**
     * The lookup runs once, on first access, which init triggers right after inflating, so the
     * layout must contain shareImageView.
     */
    private val shareLazy = lazy { findViewById<ImageView>(R.id.shareImageView) }
    /**
     * Visibility seen on the previous scroll callback, so playback restarts only on a
     * hidden-to-visible change and not on every scroll.
     */
    private var lastVisible = false

    private val scrollListener = ViewTreeObserver.OnScrollChangedListener { updateGifPlayback() }

    abstract fun getLayoutResourceId(): Int

    init {
        // getLayoutResourceId is called during base construction, so subclass implementations must
        // not depend on their own fields, which are not initialized yet.
        inflate(context, getLayoutResourceId(), this@BaseShareView)
        val params : ViewGroup.LayoutParams = getShare().layoutParams
        // The cast holds only while shareImageView is a direct child of this FrameLayout, which
        // gives it FrameLayout params.
        val flp : LayoutParams = params as FrameLayout.LayoutParams
        flp.gravity = Gravity.CENTER
    }

    private fun getShare() : ImageView { return shareLazy.value }

    // Restarts the GIF icon when it comes back into view
    private fun updateGifPlayback() {
        val visibility : Rect = Rect()
        // getGlobalVisibleRect returns false when no part of the icon is on screen; only that
        // result is used, not the rect.
        val visible = getShare().getGlobalVisibleRect(visibility)

        if (!lastVisible && visible) {
            val drawable = getShare().drawable
            if (drawable is GifDrawable && !drawable.isRunning()) {
                try {
                    // An IllegalArgumentException from start is logged to Crashlytics, so it does
                    // not propagate out of the scroll callback.
                    drawable.start()
                } catch (e : IllegalArgumentException) {
                    ModuleManager.get(CrashlyticsWrapper::class.java).logException(e)
                }
            }
        }
        lastVisible = visible
    }

    private fun setGifShareIcon(shareInfo : ShareInfo) {
        shareInfo.getIconGifImage()?.let {
            // Width and height come in dp from ShareInfo and are converted to pixels for this view
            // before the request.
            ImageLoader.getInstance().load(it.getUrl())
                    .resize(Dp.toPx(this@BaseShareView, it.getWidth()), Dp.toPx(this@BaseShareView, it.getHeight()))
                    .noPlaceholder()
                    .asGif()
                    .into(getShare(), object : ImageDownLoadListener {
                        override fun onDownloadComplete(hashCodeId: String, isFromMemory: Boolean) {
                            // Play the loaded GIF a single time
                            this@BaseShareView.post { if (getShare().drawable is GifDrawable) {
                                val drawable : GifDrawable = getShare().drawable as GifDrawable
                                drawable.setLoopCount(1)
                            }}
                        }
                    })
        }
    }

    private fun setPngShareIcon(shareInfo : ShareInfo) {
        shareInfo.getIconImage()?.let {
            ImageLoader.getInstance().load(it.getUrl())
                    .resize(Dp.toPx(this@BaseShareView, it.getWidth()), Dp.toPx(this@BaseShareView, it.getHeight()))
                    .noPlaceholder()
                    .into(getShare(), null)
        }
    }

    /**
     * The presenter gets a progress handler for the hosting activity, built with the common
     * loading string, and that activity's hash.
     */
    override fun createPresenter(): ShareViewPresenter { return ShareViewPresenter(
            NetworkProgressHandler(ActivityUtil.getActivity(context), resources.getString(com.telvilia.mobile.commonui.R.string.str_loading), false),
            context.getActivityHash())
    }

    override fun initClickListener() { getShare().setOnClickListener { presenter.openShare() } }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Paired with removal in onDetachedFromWindow, so the observer holds the listener only
        // while the view is attached.
        getViewTreeObserver().addOnScrollChangedListener(scrollListener)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // ViewTreeObserver throws when used after it is no longer alive, so removal is skipped in
        // that case.
        if (getViewTreeObserver().isAlive()) getViewTreeObserver().removeOnScrollChangedListener(scrollListener)
    }

    override fun setData(shareInfo : ShareInfo?) {
        shareInfo?.let {
            // The GIF takes priority, and the PNG is used only when there is no GIF. A null
            // shareInfo, or one with neither image, leaves the current icon unchanged.
            if ((it.getIconGifImage() == null).not()) setGifShareIcon(it)
            else if ((it.getIconImage() == null).not()) setPngShareIcon(it)
        }
    }
}
