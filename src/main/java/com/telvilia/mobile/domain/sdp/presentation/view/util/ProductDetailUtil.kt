/*
 * Binds server-described images, text and buttons of the product detail screen onto Android views.
 * Every image binder here goes through loadImageWithPlaceholder, which sizes, tints and shows or
 * hides the view before the loader fills it in. Each button binder then attaches a click hook that
 * routes the button's action through EventRouter and can log an implicit click. setTextWithImage
 * works differently: it builds the text first and sets it only when a bitmap arrives, placing the
 * image as a span before or after the text.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.util

import android.content.res.ColorStateList
import android.graphics.drawable.BitmapDrawable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.commonui.rds.RdsImageSpan
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.domain.sdp.dto.ImageButtonInfo
import com.telvilia.mobile.domain.sdp.dto.ProductDetailImage
import com.telvilia.mobile.domain.sdp.dto.TextButtonInfo
import com.telvilia.mobile.domain.sdp.presentation.navigation.landing.eventrouter.EventRouter
import com.telvilia.mobile.foundation.util.StringUtil
import com.telvilia.mobile.foundation.util.parseColorOrDefault
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.image.loader.ImageDownLoadListener
import com.telvilia.mobile.image.loader.ImageLoader
import com.telvilia.mobile.implicitlogging.logImplicitClick
import com.telvilia.mobile.rds.extension.util.parseColorOrNull
import com.telvilia.mobile.rds.parts.util.tint

object ProductDetailUtil {

    @JvmStatic
    fun loadImage(view: ImageView, image: ProductDetailImage?, listener: ImageDownLoadListener?) {
        // With no placeholder, a null image hides the view.
        loadImageWithPlaceholder(view, image, null, listener)
    }

    @JvmStatic
    fun loadImageWithPlaceholder(
        view: ImageView,
        image: ProductDetailImage?,
        placeholder: Int?,
        listener: ImageDownLoadListener?
    ) {
        // There are three outcomes. A usable image is loaded and shown. A null image with a
        // placeholder shows the placeholder resource. Anything else hides the view. An image with
        // an empty URL is hidden even when a placeholder is given.
        if (image != null) {
            if (StringUtil.isEmpty(image.url) || view.context == null) {
                view.visibility = View.GONE
                return
            }

            // Size is applied only when both dimensions are positive, each converted with
            // dpToPixels; otherwise the layout's existing size stays. A null layoutParams skips
            // this step.
            if (image.width > 0 && image.height > 0) {
                view.layoutParams?.apply {
                    width = image.width.dpToPixels(view.context)
                    height = image.height.dpToPixels(view.context)
                }
            }

            view.alpha = image.alpha

            // Tint is set only when a color string is present; parseColorOrDefault decides what an
            // unparsable string becomes.
            image.tintColor?.let {
                view.imageTintList = ColorStateList.valueOf(parseColorOrDefault(it))
            }

            ImageLoader.newRequester()
                .load(image.url)
                .placeholder(placeholder ?: -1)
                .into(view, listener)
            // The view is made visible right away, before the download finishes, so a view hidden
            // by an earlier bind shows again.
            view.visibility = View.VISIBLE
        } else if (placeholder != null) {
            view.setImageResource(placeholder)
            view.visibility = View.VISIBLE
        } else {
            view.visibility = View.GONE
        }
    }

    @JvmStatic
    fun setTextWithImage(
        textView: TextView,
        list: List<Any>? = null,
        image: ProductDetailImage?,
        imageAtEnd: Boolean = false,
        marginStart: Int = 0,
        marginEnd: Int = 0,
    ) {
        // Without an image URL the text is set as plain text and no image is requested.
        if (image?.url.isNullOrEmpty()) {
            return SdpTextUtil.setPlainText(textView, list)
        }

        val context = textView.context
        // The spannable text is built now, but the view's text is replaced only inside the bitmap
        // callback. A null bitmap leaves the view's current text as it was.
        SpannedUtil.buildSpannableList(context, list).also { text ->
            ImageLoader.requesterFromContext(context)
                .load(image?.url)
                .allowOriginalSize(true)
                .asBitmap()
                .into { bitmap ->
                    if (bitmap != null && image != null) {
                        val drawable = BitmapDrawable(context.resources, bitmap).apply {
                            // Bounds come from the image's width and height in dp, so these fix
                            // the drawn size rather than the bitmap's own pixel size.
                            setBounds(0, 0, image.width.dpToPixels(context), image.height.dpToPixels(context))
                        }
                        // Only one margin is passed through. marginStart is used when the image
                        // follows the text, and marginEnd when it leads; the other slot gets 0.
                        val imageSpan = RdsImageSpan(
                            drawable,
                            RdsImageSpan.Position.TEXT_BOUND_CENTER,
                            if (imageAtEnd) marginStart.dpToPixels(context) else 0,
                            if (imageAtEnd) 0 else marginEnd.dpToPixels(context)
                        )

                        image.tintColor?.let { tintColorString ->
                            tintColorString.parseColorOrNull()?.let { tintColor ->
                                drawable.tint(tintColor)
                            }
                        }

                        // A single space is added as the character the span covers. For example,
                        // text "Hi" with imageAtEnd becomes "Hi " with the span on 2..3; otherwise
                        // it becomes " Hi" with the span on 0..1.
                        SpannableStringBuilder().run {
                            if (imageAtEnd) {
                                append(text)
                                    .append(" ")
                                    .setSpan(imageSpan, text?.length ?: 0, (text?.length ?: 0) + 1,
                                             Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                            } else {
                                append(" ")
                                    .append(text)
                                    .setSpan(imageSpan, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                            }
                            textView.text = this
                        }
                    }
                }
        }
    }

    @JvmStatic
    fun bindImageButton(
        view: ImageView,
        info: ImageButtonInfo?,
        listener: ImageDownLoadListener?,
        isImplicitLogging: Boolean? = null,
        impLoggingEventName: String? = null,
        impLoggingEventLabel: String? = null,
    ) {
        if (info != null) {
            loadImage(view, info.image, listener)
            // The click routes info.action using the bound view's context. Logging runs only when
            // isImplicitLogging is exactly true, so null counts as false.
            ClickHookDispatcher.setOnClickListener(view) { theView ->
                EventRouter.routeAction(view.context, info.action)
                if (isImplicitLogging == true) {
                    theView.logImplicitClick(emptyArray(), impLoggingEventName, impLoggingEventLabel)
                }
            }
        } else {
            // A null info only hides the view and leaves its click listener as it was.
            view.visibility = View.GONE
        }
    }

    /**
     * Same as bindImageButton, with no download listener.
     */
    @JvmStatic
    fun bindImageButtonSimple(
        view: ImageView,
        info: ImageButtonInfo?,
        isImplicitLogging: Boolean? = null,
        impLoggingEventName: String? = null,
        impLoggingEventLabel: String? = null,
    ) {
        if (info != null) {
            loadImage(view, info.image, null)
            ClickHookDispatcher.setOnClickListener(view) { theView ->
                EventRouter.routeAction(view.context, info.action)
                if (isImplicitLogging == true) {
                    theView.logImplicitClick(emptyArray(), impLoggingEventName, impLoggingEventLabel)
                }
            }
        } else {
            view.visibility = View.GONE
        }
    }

    @JvmStatic
    fun bindImageButtonWithPlaceholder(
        view: ImageView,
        info: ImageButtonInfo?,
        placeholder: Int?,
        listener: ImageDownLoadListener?,
        isImplicitLogging: Boolean? = null,
        impLoggingEventName: String? = null,
        impLoggingEventLabel: String? = null,
    ) {
        if (info != null) {
            loadImageWithPlaceholder(view, info.image, placeholder, listener)
            ClickHookDispatcher.setOnClickListener(view) { theView ->
                if (theView.visibility == View.VISIBLE && theView.alpha != 0f) {
                    EventRouter.routeAction(view.context, info.action)
                    if (isImplicitLogging == true) {
                        theView.logImplicitClick(emptyArray(), impLoggingEventName, impLoggingEventLabel)
                    }
                }
            }
        } else {
            view.visibility = View.GONE
        }
    }

    @JvmStatic
    fun bindTextButton(
        view: TextView,
        info: TextButtonInfo?,
        isImplicitLogging: Boolean? = null,
        impLoggingEventName: String? = null,
        impLoggingEventLabel: String? = null,
        onAction: ((action: Any?) -> Unit)? = null,
    ) {
        if (info != null) {
            // The button label comes from info.description, set as plain text.
            SdpTextUtil.setPlainText(view, info.description)
            ClickHookDispatcher.setOnClickListener(view) { theView ->
                EventRouter.routeAction(view.context, info.action)
                // onAction runs after routing and receives the same action, so a caller can react
                // in addition to the navigation.
                onAction?.invoke(info.action)
                if (isImplicitLogging == true) {
                    theView.logImplicitClick(emptyArray(), impLoggingEventName, impLoggingEventLabel)
                }
            }
        } else {
            view.visibility = View.GONE
        }
    }
}
