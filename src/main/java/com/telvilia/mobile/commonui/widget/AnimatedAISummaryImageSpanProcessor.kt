/*
 * Renders an image rich-text item inline in a SpannableStringBuilder. processItem appends a
 * one-character placeholder that carries an RdsImageItemSpan with an empty drawable, then asks the
 * image-loader service for the picture. Static images arrive as a bitmap, which is wrapped, sized,
 * faded and tinted before it replaces the span's drawable. GIFs go through loadAnimatedImage,
 * which starts the GifDrawable on the main thread and installs a callback from createCallback.
 * Each load and each animation frame swaps the span's drawable and passes the builder to the
 * adapter's onSpannableRefreshed so the container redraws.
 */
package com.telvilia.mobile.commonui.widget

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.text.Spannable
import android.text.SpannableStringBuilder
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.telvilia.front.datamodel.common.definition.rds.elements.ImageVO
import com.telvilia.front.datamodel.common.definition.rds.misc.RdsImageRichTextItemVO
import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO
import com.telvilia.mobile.image.loader.ImageOption
import com.telvilia.mobile.rds.extension.RichTextItemClickListener
import com.telvilia.mobile.rds.extension.richtext.CustomRichTextItemProcessorManager
import com.telvilia.mobile.rds.extension.richtext.EmptyDrawable
import com.telvilia.mobile.rds.extension.richtext.SpanProcessor
import com.telvilia.mobile.rds.extension.richtext.container.RichTextContainerAdapter
import com.telvilia.mobile.rds.extension.richtext.span.RdsImageItemSpan
import com.telvilia.mobile.rds.extension.richtext.span.SpanAlignment
import com.telvilia.mobile.rds.extension.service.RDS_SERVICE_IMAGE_LOADER
import com.telvilia.mobile.rds.extension.service.RDS_SERVICE_LOGGER
import com.telvilia.mobile.rds.extension.service.RdsExtensionServiceProvider
import com.telvilia.mobile.rds.extension.util.getFontScaleIfEnabled
import com.telvilia.mobile.rds.extension.util.parseColorOrNull
import com.telvilia.mobile.rds.parts.util.dpToPx
import com.telvilia.mobile.rds.parts.util.dpToPxRounded
import com.telvilia.mobile.rds.parts.util.tint
import java.lang.ref.WeakReference
import kotlin.math.roundToInt

internal class AnimatedAISummaryImageSpanProcessor : SpanProcessor<RdsImageRichTextItemVO>(RdsImageRichTextItemVO::class.java) {
    override fun processItem(
        context: Context,
        builder: SpannableStringBuilder,
        vo: RdsImageRichTextItemVO?,
        fullRichTextItemData: List<RichTextItemVO<*>>,
        adapter: RichTextContainerAdapter?,
        listener: RichTextItemClickListener?,
        manager: CustomRichTextItemProcessorManager?,
        extensionServiceProvider: RdsExtensionServiceProvider,
        idPrefix: String?
    ) {
        // A null item or null data adds nothing to the builder.
        val value = vo?.data ?: return

        // The span covers exactly the one placeholder character, from start to end = start + 1.
        val start = builder.length
        val placeholder = "-"
        builder.append(placeholder)
        val end = start + placeholder.length

        // A non-positive width or height becomes null, so the size falls back to the bitmap's own
        // size or, for a GIF, its intrinsic size.
        val width = if (value.width > 0) context.dpToPx(value.width).roundToInt() else null
        val height = if (value.height > 0) context.dpToPx(value.height).roundToInt() else null

        val fontScale = getFontScaleIfEnabled(context) { value.applySystemFontSize == "APPLY" }

        // Worked example: 20 dp at density 2 gives 40 px, and a font scale of 1.3 gives (40 *
        // 1.3).toInt() = 52 px.
        val originWidth = width?.let { (it * fontScale).toInt() }
        val originHeight = height?.let { (it * fontScale).toInt() }

        // The placeholder is sized to the final dimensions while the image loads, or 0 by 0 when
        // no size was given.
        val emptyDrawable = EmptyDrawable().apply {
            setBounds(0, 0, originWidth ?: 0, originHeight ?: 0)
        }

        val alignment = SpanAlignment.fromText(vo.alignment)
        val baseline = context.dpToPxRounded(vo.baselineOffset)

        // Alignment and baseline offset come from the outer item, not from its image data.
        val span = RdsImageItemSpan(drawable = emptyDrawable, alignment = alignment, offset = baseline)
        builder.setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        if (value.isGif) {
            loadAnimatedImage(
                extensionServiceProvider = extensionServiceProvider,
                vo = value,
                width = originWidth,
                height = originHeight,
                adapter = adapter,
                span = span,
                builder = builder
            )
        } else {
            // The requested size is passed through, and either value may be null.
            val imageLoader = extensionServiceProvider.get(RDS_SERVICE_IMAGE_LOADER)
            imageLoader.loadBitmap(
                value.url,
                originWidth,
                originHeight
            ) { bitmap ->
                if (bitmap != null) {
                    val drawable = BitmapDrawable(context.resources, bitmap).apply {
                        // Explicit pixel sizes win over the bitmap's own size when they are set.
                        setBounds(0, 0, originWidth ?: bitmap.width, originHeight ?: bitmap.height)

                        val alpha = value.alpha
                        // Alpha is applied only within 0..1. For example, 0.5 gives 127 because
                        // toInt truncates 127.5, while values such as 1.5 or -1 leave the default
                        // opacity.
                        if (alpha in 0.0..1.0) {
                            setAlpha((alpha * 255).toInt())
                        }
                    }

                    // An unparsable or absent tint color keeps the untinted drawable.
                    val tintColor = value.tintColor
                        ?.let { it.parseColorOrNull() }
                        ?.toInt()
                        ?.let { drawable.tint(it) }
                        ?: drawable

                    span.setDrawable(tintColor)
                    // The refresh runs only when a bitmap arrived; a null bitmap leaves the empty
                    // placeholder in place.
                    adapter?.onSpannableRefreshed(builder)
                }
            }
        }
    }

    // 애니메이션 이미지 로드 블록
    private fun loadAnimatedImage(
        extensionServiceProvider: RdsExtensionServiceProvider,
        vo: ImageVO,
        width: Int?,
        height: Int?,
        adapter: RichTextContainerAdapter?,
        span: RdsImageItemSpan,
        builder: SpannableStringBuilder
    ) {
        val imageLoader = extensionServiceProvider.get(RDS_SERVICE_IMAGE_LOADER)
        imageLoader.loadDrawable(
            url = vo.url,
            view = null,
            onLoad = { imageOptions ->
                val option = imageOptions as ImageOption
                option.doAnimate()
                if (width != null && height != null) {
                    // A size is forced only when both dimensions are known.
                    option.size(width, height)
                }
            },
            callback = { drawable ->
                (drawable as? GifDrawable)?.let { gifDrawable ->
                    val alpha = vo.alpha
                    if (alpha in 0.0..1.0) {
                        gifDrawable.alpha = (alpha * 255).toInt()
                    }

                    // Weak references stop the delayed runnable and the frame callback from
                    // keeping the builder, span, adapter or GIF alive.
                    val builderRef = WeakReference(builder)
                    val spanRef = WeakReference(span)
                    val adapterRef = WeakReference(adapter)
                    val drawableRef = WeakReference(gifDrawable)

                    val handler = Handler(Looper.getMainLooper())
                    val delay = 100L
                    // Setting the callback and starting the animation run on the main thread 100
                    // ms after the load. Any exception is logged instead of being thrown.
                    handler.postDelayed({
                        runCatching {
                            // 프레임이 갱신될 때마다 span의 drawable을 교체하고 컨테이너를 다시 그리도록 callback 설정
                            drawableRef.get()?.callback = createCallback(
                                width = width,
                                height = height,
                                spanRef = spanRef,
                                adapterRef = adapterRef,
                                builderRef = builderRef
                            )
                            // 애니메이션 시작
                            gifDrawable.start()
                        }.onFailure {
                            extensionServiceProvider.get(RDS_SERVICE_LOGGER).log(
                                BusinessAISummaryView::class.java.simpleName, it.stackTraceToString()
                            )
                        }
                    }, delay)
                }
            }
        )
    }

    /**
     * The span and container are updated on every invalidation the GIF raises for a new frame.
     */
    private fun createCallback(
        width: Int?,
        height: Int?,
        spanRef: WeakReference<RdsImageItemSpan>,
        adapterRef: WeakReference<RichTextContainerAdapter?>,
        builderRef: WeakReference<SpannableStringBuilder>
    ): Drawable.Callback {
        val callback = object : Drawable.Callback {
            override fun invalidateDrawable(who: Drawable) {
                // Invalidation reapplies fixed bounds each frame, falling back to the drawable's
                // intrinsic size for any missing dimension.
                val drawableWidth = width ?: who.intrinsicWidth
                val drawableHeight = height ?: who.intrinsicHeight
                who.setBounds(0, 0, drawableWidth, drawableHeight)
                spanRef.get()?.setDrawable(who)
                // If the builder has already been collected, null is passed to the adapter.
                adapterRef.get()?.onSpannableRefreshed(
                    builderRef.get()
                )
            }

            // Scheduling requests are ignored, so frame timing is left entirely to the drawable's
            // own invalidation.
            override fun scheduleDrawable(who: Drawable, what: Runnable, `when`: Long) {}
            override fun unscheduleDrawable(who: Drawable, what: Runnable) {}
        }
        return callback
    }
}
