/*
 * Shows an e-gift icon centred in a FrameLayout and opens the item's action when the icon is
 * tapped. setEGiftView picks between an animated GIF and a static icon using a shown-count stored
 * in SdpSharedPref, the canEGift flag and whether a GIF image exists. It then sizes the image view
 * to the chosen image, loads it, limits a GIF to one play once it has loaded, wires the click to
 * EventRouter, logs an impression and makes the view visible.
 */
package com.telvilia.mobile.domain.sdp.redesign.widget.egift

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView

import com.bumptech.glide.load.resource.gif.GifDrawable
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.domain.sdp.common.model.preference.SdpSharedPref
import com.telvilia.mobile.domain.sdp.redesign.dto.EGiftInfo
import com.telvilia.mobile.domain.sdp.redesign.eventrouter.EventRouter
import com.telvilia.mobile.foundation.util.view.dpToPx
import com.telvilia.mobile.image.loader.ImageDownLoadListener
import com.telvilia.mobile.image.loader.ImageLoader

class EGiftView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private val imageView = ImageView(context).apply {
        layoutParams = LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT,
        ).apply {
            gravity = Gravity.CENTER
        }
    }

    init {
        addView(imageView)
    }

    fun setEGiftView(eGiftInfo: EGiftInfo?) {
        // A null info returns before anything changes, so the view keeps its previous visibility
        // and image.
        eGiftInfo ?: return

        // The animated icon is used only while it has been shown fewer than the maximum times
        val (imageVO, shouldPlayGifOnce) = let {
            // A missing key reads as 0, so the GIF is eligible for counts 0, 1 and 2 and stops
            // being chosen from 3 on.
            val shownCount = SdpSharedPref.getInt("EGIFTING_SHOWN_COUNT", 0)
            val shouldShow = shownCount < MAX_EGIFTING_SHOWN_COUNT

            if (shouldShow && eGiftInfo.canEGift && eGiftInfo.iconGifImage != null) {
                Pair(eGiftInfo.iconGifImage, true)
            } else {
                Pair(eGiftInfo.iconImage, false)
            }
        }

        // With no image for the chosen branch, the view keeps its previous size and the loader is
        // given a null URL.
        imageVO?.let {
            WidgetUtil.setViewSize(
                imageView,
                it.width.dpToPx(context),
                it.height.dpToPx(context),
            )
        }

        ImageLoader.start()
            .fromUrl(imageVO?.url)
            .apply {
                if (shouldPlayGifOnce) {
                    asGif()
                }
            }
            .into(imageView, object : ImageDownLoadListener {
                override fun onImageLoaded(hashCodeId: String, isFromMemory: Boolean) {
                    // Static images need no loop control, so only the GIF branch goes further.
                    if (!shouldPlayGifOnce) return

                    // The drawable is read in a posted runnable so that it is checked after the
                    // loaded image has been set on the view. setLoopCount(1) makes the GIF play
                    // through once and then stop.
                    imageView.post {
                        val gifDrawable = imageView.drawable as? GifDrawable
                        gifDrawable?.setLoopCount(1)
                    }
                }
            })

        imageView.setOnClickListener { view ->
            onEGiftClicked(eGiftInfo, view)
        }

        ComponentLogFacade.logImpression(eGiftInfo.action?.logging)
        // Visibility is forced on here, so the view stays shown even when the info has no usable
        // image.
        visibility = View.VISIBLE
    }

    private fun onEGiftClicked(info: EGiftInfo, view: View?) {
        EventRouter.route(context, info.action)
    }

    companion object {
        /**
         * Upper bound, exclusive, on the stored shown-count for which the animated icon is still
         * used.
         */
        const val MAX_EGIFTING_SHOWN_COUNT = 3
        const val TAG = "EGiftView"
    }
}
