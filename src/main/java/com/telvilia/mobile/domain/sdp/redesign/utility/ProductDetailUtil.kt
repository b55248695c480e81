/*
 * Binds server-described images and buttons to Android views on the product detail screen.
 * loadImage and both image-button binders all end in loadImageWithFallback. That method either
 * hides the view, shows a local drawable, or sizes, tints and loads a remote image. The button
 * binders then send clicks through EventRouter with the item's action. A null descriptor hides the
 * view, unless a local drawable is given on the fallback path.
 */
package com.telvilia.mobile.domain.sdp.redesign.utility

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import com.telvilia.mobile.domain.sdp.common.util.SdpTextUtil
import com.telvilia.mobile.domain.sdp.redesign.dto.ImageButtonInfo
import com.telvilia.mobile.domain.sdp.redesign.dto.ProductDetailImage
import com.telvilia.mobile.domain.sdp.redesign.dto.TextButtonInfo
import com.telvilia.mobile.domain.sdp.redesign.eventrouter.EventRouter
import com.telvilia.mobile.foundation.util.StringUtil
import com.telvilia.mobile.foundation.util.view.dpToPx
import com.telvilia.mobile.image.loader.ImageDownLoadListener
import com.telvilia.mobile.image.loader.ImageLoader

object ProductDetailUtil {
    @JvmStatic
    fun loadImage(
        view: ImageView,
        data: ProductDetailImage?,
        callback: ImageDownLoadListener?
    ) {
        loadImageWithFallback(
            view = view,
            data = data,
            localResource = null,
            callback = callback
        )
    }

    /**
     * @param callback 로드 결과를 외부로 전달
     */
    @JvmStatic
    fun loadImageWithFallback(
        view: ImageView,
        data: ProductDetailImage?,
        @DrawableRes localResource: Int?,
        callback: ImageDownLoadListener?
    ) {
        // The local drawable is used only when data itself is null. If data has an empty url, or
        // the view has no context, the view is hidden even when localResource is set.
        if (data != null) {
            if (StringUtil.isEmpty(data.url) || view.context == null) view.visibility = View.GONE
            else {
                // Both sizes are in dp and must be positive for a resize. For example, width 20
                // with height 0 leaves the layout params unchanged, and a view with no layout
                // params is not resized.
                if (data.width > 0 && data.height > 0) view.layoutParams?.apply {
                    width = data.width.dpToPx(view.context)
                    height = data.height.dpToPx(view.context)
                }

                view.alpha = data.alpha
                data.tintColor?.let {
                    view.imageTintList = ColorStateList.valueOf(
                        try {
                            // Color.parseColor throws on a string it cannot read, so such a tint
                            // falls back to white instead of failing the bind.
                            Color.parseColor(it)
                        } catch (e: Exception) {
                            Color.parseColor("#ffffff")
                        }
                    )
                }
                ImageLoader.getInstance()
                    .load(data.url)
                    .into(view, callback)

                view.visibility = View.VISIBLE
            }
        } else {
            if (localResource != null) {
                view.setImageResource(localResource)
                view.visibility = View.VISIBLE
            }
            if (localResource == null) view.visibility = View.GONE
        }
    }

    @JvmStatic
    fun bindImageButton(
        view: ImageView,
        data: ImageButtonInfo?
    ) {
        if (data != null) {
            loadImage(
                view = view,
                data = data.image,
                callback = null
            )
            // The click listener is set even when loadImage has hidden the view, for example when
            // data.image is null.
            view.setOnClickListener {
                EventRouter.route(view.context, data.action)
            }
        } else {
            view.visibility = View.GONE
        }
    }

    @JvmStatic
    fun bindImageButtonWithFallback(
        view: ImageView,
        data: ImageButtonInfo?,
        @DrawableRes localResource: Int?,
        callback: ImageDownLoadListener?
    ) {
        if (data != null) {
            loadImageWithFallback(
                view = view,
                data = data.image,
                localResource = localResource,
                callback = callback
            )
            view.setOnClickListener {
                EventRouter.route(view.context, data.action)
            }
        } else {
            view.visibility = View.GONE
        }
    }

    @JvmStatic
    fun bindTextButton(
        view: TextView,
        data: TextButtonInfo?
    ) {
        if (data != null) {
            // The text and its attributes come from data.description through SdpTextUtil.
            SdpTextUtil.setTextAttributes(view, data.description)
            view.setOnClickListener {
                EventRouter.route(view.context, data.action)
            }
        } else {
            view.visibility = View.GONE
        }
    }
}
