/*
 * Shows an e-gift icon inside a frame and reports its on-screen bounds so the presenter can place
 * a tooltip next to it. Callers go through bindData, which hands the data to the presenter, picks
 * the tooltip side, wires clicks to the presenter and then asks it to show. setEGiftUI,
 * addLayoutListener and removeLayoutListener are the view's side of the presenter contract. While
 * the layout listener is attached, every global layout pass recomputes the icon bounds and sends
 * them to positionTooltip. Tooltip side and margin are kept both in local fields and in the
 * presenter.
 */
package com.telvilia.mobile.domain.sdp.interstellar.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.ImageView
import com.telvilia.mobile.common.dto.widget.SpannedToolTipVO
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.domain.sdp.R
import com.telvilia.mobile.domain.sdp.common.model.dto.EGiftInfoVO
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpResourceVO
import com.telvilia.mobile.domain.sdp.interstellar.presenter.EGiftingPresenter2
import com.telvilia.mobile.foundation.mvp.MvpFrameLayout
import com.telvilia.mobile.foundation.util.L
import com.telvilia.mobile.foundation.util.version.VersionUtils
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.image.loader.ImageDownLoadListener
import com.telvilia.mobile.image.loader.ImageLoader
import com.bumptech.glide.load.resource.gif.GifDrawable

class EGiftingView2 @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : MvpFrameLayout<EGiftingViewInterface2, EGiftingPresenter2>(context, attrs, defStyleAttr), EGiftingViewInterface2 {

    /**
     * The setter stores the location locally before forwarding it to the presenter, so the getter
     * returns the new value even if forwarding throws; such an exception is only logged.
     */
    var tooltipLocation: EGiftingTooltipLocation
        get() = _tooltipLocation
        set(location) {
            _tooltipLocation = location
            try {
                presenterInstance.setTooltipLocation(location)
            } catch (e: Exception) {
                L.error(TAG, "set tooltipLocation", e)
            }
        }

    /**
     * Same pattern as tooltipLocation: the pixel margin is kept locally and passed to the
     * presenter as its offset, with failures logged.
     */
    var tooltipMargin: Int
        get() = _tooltipMargin
        set(margin) {
            _tooltipMargin = margin
            try {
                presenterInstance.setOffset(margin)
            } catch (e: Exception) {
                L.error(TAG, "set tooltipMargin", e)
            }
        }

    private val iconView: ImageView = ImageView(context).apply {
        layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT,
                Gravity.CENTER
        )
    }

    /**
     * Held in a field so removeLayoutListener can unregister the same instance that
     * addLayoutListener registered.
     */
    private val layoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        updateTooltipPosition()
    }

    private var _tooltipLocation: EGiftingTooltipLocation = EGiftingTooltipLocation.BOTTOM
    private var _tooltipMargin = 0

    init {
        val ta = context.obtainStyledAttributes(attrs,
                R.styleable.EGiftingView2
        )
        // A value of -1 means the attribute is absent and BOTTOM is used; any other value is an
        // ordinal into EGiftingTooltipLocation, so it must be below that enum's number of entries.
        val location = ta.getInt(R.styleable.EGiftingView2_e_gift_tooltip_location, -1)
        tooltipLocation = if (location >= 0) {
            EGiftingTooltipLocation.values()[location]
        } else {
            EGiftingTooltipLocation.BOTTOM
        }
        tooltipMargin = ta.getDimensionPixelOffset(R.styleable.EGiftingView2_e_gift_tooltip_margin, 0)
        ta.recycle()

        addView(iconView)

        // Only the layout editor preview gets this background.
        if (isInEditMode) {
            setBackgroundResource(R.drawable.brand_sdp_favorite_bg_new)
        }
    }

    //region CONFIG

    override fun createPresenter(): EGiftingPresenter2 = EGiftingPresenter2(context.hashCode())

    //endregion

    //region GEOMETRY

    private fun getTopGiftIcon(): Int {
        val myPos = locationOnScreenForeGiftIcon
        return myPos[1]
    }

    private fun getLeftGiftIcon(): Int {
        val myPos = locationOnScreenForeGiftIcon
        return myPos[0]
    }

    /**
     * Adds the full view width to the centred x from locationOnScreenForeGiftIcon, so an x of 120
     * with a width of 40 returns 160.
     */
    private fun getRightGiftIcon(): Int {
        return getLeftGiftIcon() + width
    }

    /**
     * Top plus the view height gives the bottom edge in the same screen coordinates.
     */
    private fun getBottomGiftIcon(): Int {
        return getTopGiftIcon() + height
    }

    /**
     * Gives the screen position with x moved to the view's horizontal centre: a 40 px wide view at
     * screen x 100 yields x 120. When VersionUtils.isSupportedVersion() is false, the status bar
     * height is subtracted from y.
     */
    private val locationOnScreenForeGiftIcon: IntArray
        get() {
            val myPos = IntArray(2)
            getLocationOnScreen(myPos)
            myPos[0] += width / 2

            if (!VersionUtils.isSupportedVersion()) {
                myPos[1] -= WidgetUtil.getStatusBarHeight(context)
            }
            return myPos
        }

    //endregion

    //region CONTENT

    override fun setEGiftUI(resourceVO: SdpResourceVO?, doAnimate: Boolean) {
        // A null resource leaves the icon, its size and the visibility unchanged.
        resourceVO ?: return

        WidgetUtil.setViewSize(iconView,
                Dp.toPx(resourceVO.width, context),
                Dp.toPx(resourceVO.height, context)
        )
        val loader = ImageLoader.getInstance()
                .load(resourceVO.url)

        if (doAnimate) {
            loader.asAnimated()
        }
        loader.into(iconView, object : ImageDownLoadListener {
            override fun onImageLoaded(hashCodeId: String, isFromMemory: Boolean) {
                if (!doAnimate) {
                    return
                }
                // Play the loaded GIF only once
                post {
                    val drawable = iconView.drawable
                    // Only a GifDrawable gets a loop count; any other drawable, or none, is left
                    // alone.
                    if (drawable != null && drawable is GifDrawable) {
                        drawable.setLoopCount(1)
                    }
                }
            }
        })

        // The view becomes visible as soon as a non-null resource arrives, even before the image
        // has finished loading.
        visibility = View.VISIBLE
    }

    //endregion

    //region EVENTS

    override fun addLayoutListener() {
        viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
    }

    override fun removeLayoutListener() {
        // Removing a listener from an observer that is no longer alive throws, so a dead observer
        // is skipped.
        if (viewTreeObserver.isAlive) {
            viewTreeObserver.removeGlobalOnLayoutListener(layoutListener)
        }
    }

    override fun onDetachedFromWindow() {
        // Unregistering on detach stops layout passes from reaching the presenter once the view
        // leaves the window.
        removeLayoutListener()
        super.onDetachedFromWindow()
    }

    //endregion

    //region BUSINESS LOGIC

    fun updateTooltipPosition() {
        presenter.positionTooltip(getLeftGiftIcon(), getTopGiftIcon(), getRightGiftIcon(), getBottomGiftIcon())
    }

    //endregion

    fun bindData(vo: EGiftInfoVO, show: Boolean = true) {
        // Data reaches the presenter before the tooltip side and click handler are set and before
        // show runs.
        presenter.data = vo

        // Only TOP metadata changes the side. Any other or missing position keeps the current
        // location rather than resetting it to BOTTOM.
        if (SpannedToolTipVO.POSITION.TOP == (vo.tooltip?.metadata?.position)) {
            tooltipLocation = EGiftingTooltipLocation.TOP
        }

        setOnClickListener { presenter.onEGiftClicked() }

        if (show) {
            show()
        }
    }

    fun show() {
        presenter.show()
    }

    /**
     * Same as bindData with show left at its default of true.
     */
    fun setData(vo: EGiftInfoVO) = bindData(vo)

    companion object {
        private const val TAG = "EGiftingView2"
    }
}
