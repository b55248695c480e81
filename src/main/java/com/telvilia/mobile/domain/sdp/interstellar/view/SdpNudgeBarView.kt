/*
 * Shows a single product nudge card and reports its taps and closes to the presenter. The layout
 * is inflated and its views looked up once in init, where the click listeners are also wired. The
 * presenter fills the card through showNudgeBar and slides it in or out with setNudgeEnabled and
 * setNudgeExpanded. Each of those two returns early when the view is already in the target state.
 */
package com.telvilia.mobile.domain.sdp.interstellar.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.TextView
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.image.RoundedImageView
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.domain.sdp.R
import com.telvilia.mobile.domain.sdp.animation.SpringInterpolator
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpNudgeBarVO
import com.telvilia.mobile.domain.sdp.interstellar.presenter.SdpNudgeBarPresenter
import com.telvilia.mobile.foundation.mvp.MvpFrameLayout
import com.telvilia.mobile.image.loader.ImageDownLoadBitmapListener
import com.telvilia.mobile.image.loader.ImageLoader

class SdpNudgeBarView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
        MvpFrameLayout<SdpNudgeBarViewInterface, SdpNudgeBarPresenter>(context, attrs, defStyleAttr), SdpNudgeBarViewInterface {

    private val imageView: RoundedImageView
    private val titleView: TextView
    private val productInfoView: TextView
    private val closeView: View

    init {
        inflate(context, R.layout.inc_sdp_better_value_substitute_nudge_bar, this)

        imageView = findViewById<RoundedImageView>(R.id.iv_nudge_bar_img)
        titleView = findViewById<TextView>(R.id.tv_nudge_bar_item_name)
        productInfoView = findViewById<TextView>(R.id.tv_nudge_bar_product_info)
        closeView = findViewById<View>(R.id.iv_close)
        findViewById<View>(R.id.container_nudge_bar).visibility = VISIBLE

        // A tap anywhere on this view counts as a nudge click. The close icon has its own
        // listener, so taps on it go to onNudgeBarClosed instead.
        setOnClickListener {
            presenter.onNudgeBarClicked()
        }
        closeView.setOnClickListener {
            presenter.onNudgeBarClosed()
        }
    }

    override fun createPresenter(): SdpNudgeBarPresenter {
        return SdpNudgeBarPresenter(context.hashCode())
    }

    override fun showNudgeBar(nudgeBar: SdpNudgeBarVO?) {

        // A null nudgeBar loads no image and clears both texts. The previous bitmap stays in
        // place, as it also does when a download returns null.
        nudgeBar?.also {
            it.nudgeImage?.also { image ->
                ImageLoader.getInstance().load(image.url).downloadBitmap(object: ImageDownLoadBitmapListener {
                    override fun onBitmapLoaded(bitmap: Bitmap?) {
                        bitmap?.also { imageView.setImageBitmap(it) }
                    }

                })
            }
        }

        titleView.text = SpannedUtil.toSpannableString(nudgeBar?.nudgeTitle) ?: ""
        productInfoView.text = SpannedUtil.toSpannableString(nudgeBar?.nudgeProductInfo) ?: ""
    }

    override fun setNudgeEnabled(enableAnimation: Boolean) {
        // Returns if already visible, so repeated calls don't restart the slide. Without animation
        // the view just becomes visible; otherwise it springs up from 62dp below over 1500 ms.
        if (visibility == VISIBLE) return
        visibility = VISIBLE
        if (!enableAnimation) return
        ObjectAnimator.ofFloat(this, "translationY", WidgetUtil.dipToPixel(62).toFloat(), 0f).apply {
            duration = 1500
            interpolator = SpringInterpolator(0.55f)
        }.start()
    }

    override fun setNudgeExpanded(enableAnimation: Boolean) {
        // Hides the bar, either at once or by sliding 62dp down over 150 ms before becoming GONE.
        // This leaves translationY at 62dp, the point setNudgeEnabled animates from.
        if (GONE == visibility) return
        if (!enableAnimation) {
            visibility = GONE
            return
        }
        ObjectAnimator.ofFloat(this@SdpNudgeBarView, "translationY", 0f, WidgetUtil.dipToPixel(62).toFloat()).apply {
            duration = 150
            interpolator = DecelerateInterpolator()
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    visibility = GONE
                }
            })
        }.start()
    }
}
