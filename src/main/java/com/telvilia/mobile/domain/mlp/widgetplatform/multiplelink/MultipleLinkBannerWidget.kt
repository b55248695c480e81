/*
 * Draws a banner whose image carries text areas baked in as bitmaps, with tappable link areas that
 * send the user to a navigator. bindData keeps the entity, styles the background, installs the
 * click listener and calls bindViews. With no image URL, bindViews shows the rich text directly.
 * Otherwise it builds one bitmap: the loaded image, or a blank canvas when the image animates
 * behind it, with each text area drawn on top. The shared contentText view doubles as an offscreen
 * text renderer. The result is held weakly so onMeasure can rescale it for the FILL scale type.
 */
package com.telvilia.mobile.domain.mlp.widgetplatform.multiplelink

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.telvilia.mobile.common.dto.widget.MlpDynamicBannerEntity
import com.telvilia.mobile.common.dto.widget.MlpTextLinkArea
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.domain.mlp.common.MlpConfig
import com.telvilia.mobile.domain.mlp.databinding.MultipleTextImageBannerBinding
import com.telvilia.mobile.domain.mlp.entity.local.CommonActionEntity
import com.telvilia.mobile.domain.mlp.extension.bindImage
import com.telvilia.mobile.domain.mlp.extension.setStyledBackground
import com.telvilia.mobile.domain.mlp.interfaces.widget.UIControllerProvider
import com.telvilia.mobile.domain.mlp.widgetplatform.MlpWidgetView
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.image.loader.ImageLoader
import com.telvilia.mobile.rds.extension.util.renderRichText
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible
import com.telvilia.mobile.rds.parts.util.tint
import java.lang.ref.WeakReference

class MultipleLinkBannerWidget @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : FrameLayout(context, attrs, defStyleAttr), MlpWidgetView<MlpDynamicBannerEntity> {

    /**
     * Inflating with this as parent attaches the layout straight into this FrameLayout.
     */
    private val binding = MultipleTextImageBannerBinding.inflate(LayoutInflater.from(context), this)

    /**
     * This is the same view as binding.contentText, so rendering text to a bitmap changes the
     * visible text view's size, content and visibility.
     */
    private val textView by lazy { binding.contentText }
    /**
     * Set by bindData; onMeasure reads the scale type and image size from it.
     */
    private var currentEntity: MlpDynamicBannerEntity? = null
    /**
     * Only a weak reference, so the posted rescale in onMeasure quietly does nothing once the
     * bitmap has been collected.
     */
    private var bitmapRef: WeakReference<Bitmap?>? = null
    /**
     * Recorded before the width and entity checks, so a width is skipped on later passes whether
     * or not it led to a rescale.
     */
    private var lastMeasuredWidth: Int? = null

    init {
        binding.image.setSelector(DEFAULT_SELECTOR_COLOR)
    }

    /**
     * Returns null when the entity, area, location list, text or a usable width is missing. The
     * location list needs at least x and y.
     */
    private fun renderTextArea(item: MlpDynamicBannerEntity?, area: MlpTextLinkArea?): Bitmap? {
        if (item == null || area == null) {
            return null
        }
        val location = area.location ?: return null
        if (location.size < 2) return null
        val textExpression = area.textExpression
        // An empty expression list counts as no text.
        val text = if (textExpression.isNullOrEmpty()) {
            null
        } else {
            textExpression
        } ?: return null
        // without an explicit width, the text spans from its x position to the image's right edge
        val width = location.getOrNull(INDEX_WIDTH) ?: run {
            val imageWidth = item.image?.width ?: return null
            imageWidth - (location.getOrNull(INDEX_X) ?: return null)
        }
        return renderTextToBitmap(width, text)
    }

    /**
     * Sizes the shared text view, renders the text, then measures and lays it out by hand because
     * it is not drawn on screen here. It then captures the view's drawing cache. The returned
     * bitmap belongs to that view, so the caller draws it at once, before the next call
     * re-renders.
     */
    private fun renderTextToBitmap(width: Int?, text: List<*>?): Bitmap? {
        if (text == null || text.isEmpty()) return null
        textView.setVisible()
        textView.layoutParams.width = if (width == null) ViewGroup.LayoutParams.WRAP_CONTENT else Dp.toPixels(width, context)
        textView.renderRichText(text)
        textView.measure(
                if (width == null) 0 else View.MeasureSpec.makeMeasureSpec(Dp.toPixels(width, context), View.MeasureSpec.AT_MOST)
                , 0
        )
        textView.layout(0, 0, textView.measuredWidth, textView.measuredHeight)
        textView.buildDrawingCache()
        textView.visibility = View.INVISIBLE
        return textView.drawingCache
    }

    /**
     * With animation enabled, a null source gives a transparent canvas the size of the image. With
     * animation disabled, a null source returns null. A source bitmap is always scaled to the
     * image's dp size in pixels before any text is drawn onto it.
     */
    private fun composeBitmap(bitmap: Bitmap?, item: MlpDynamicBannerEntity): Bitmap? {
        val canvasBitmap: Bitmap
        if (MlpConfig.isImageAnimationEnabled()) {
            val bitmapWidth = item.image?.width?.let { Dp.toPixels(it, context) } ?: 0
            val bitmapHeight = item.image?.height?.let { Dp.toPixels(it, context) } ?: 0
            canvasBitmap = if (bitmap == null) {
                Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888)
            } else {
                Bitmap.createScaledBitmap(bitmap, bitmapWidth, bitmapHeight, false)
            }
        } else {
            if (bitmap == null) {
                return null
            }
            canvasBitmap = Bitmap.createScaledBitmap(bitmap, item.image?.width?.let { Dp.toPixels(it, context) } ?: 0, item.image?.height?.let { Dp.toPixels(it, context) } ?: 0, false)
        }
        val canvas = Canvas(canvasBitmap)
        // draw texts
        item.textAreas?.forEach { textArea ->
            val textBitmap = renderTextArea(item, textArea)
            if (textBitmap != null) {
                val x = textArea.location?.getOrNull(INDEX_X)?.let { Dp.toPixels(it, context) } ?: 0
                val y = textArea.location?.getOrNull(INDEX_Y)?.let { Dp.toPixels(it, context) } ?: 0
                canvas.drawBitmap(textBitmap, x.toFloat(), y.toFloat(), null)
            }
        }
        // A non-null list, even an empty one, stops the single-text overlay below from being
        // drawn.
        if (item.textAreas != null) {
            return canvasBitmap
        }
        // The single-text overlay needs both offsets.
        if (item.textToImgOffsetX == null || item.textToImgOffsetY == null) {
            return canvasBitmap
        }
        val textBitmap = renderTextToBitmap(null, item.textExpression) ?: return canvasBitmap
        val dx = item.textToImgOffsetX?.let { Dp.toPixels(it, context) } ?: 0
        val dy = item.textToImgOffsetY?.let { Dp.toPixels(it, context) } ?: 0
        canvas.drawBitmap(textBitmap, dx.toFloat(), dy.toFloat(), null)
        // Gone rather than invisible, so the text view takes no space once its text lives inside
        // the image.
        textView.setGone()
        return canvasBitmap
    }

    private fun bindViews(item: MlpDynamicBannerEntity) {
        if (item.image == null || item.image?.url == null) {
            binding.image.setGone()
            binding.contentText.setVisible()
            binding.contentText.renderRichText(item.textExpression)
        } else {
            binding.image.setVisible()
            binding.contentText.setGone()

            val textAreas = item.textAreas
            val w = item.image?.width?.let { Dp.toPixels(it, context) } ?: 0
            val h = item.image?.height?.let { Dp.toPixels(it, context) } ?: 0
            // The link areas get the image's pixel size so their positions can be matched against
            // the drawn image.
            binding.image.setLinkAreas(textAreas, w, h)
            // The animated image plays in bgImage behind. The foreground is a transparent canvas
            // holding only the texts, and it is composed synchronously.
            if (MlpConfig.isImageAnimationEnabled() && item.image?.shouldDoAnimate() == true) {
                binding.bgImage.setVisible()
                binding.bgImage.bindImage(item.image)
                val composedBitmap = composeBitmap(null, item)
                bitmapRef = WeakReference(composedBitmap)
                setBannerBitmap(item, composedBitmap)
            } else {
                // bgImage is only hidden when animation is enabled.
                if (MlpConfig.isImageAnimationEnabled()) {
                    binding.bgImage.setGone()
                }
                // The bitmap arrives asynchronously. Any exception thrown while composing is
                // caught, and the image is left as it was. A null composition returns from the
                // callback without changing the image.
                ImageLoader.requesterFromContext(context)
                        .load(item.image?.url)
                        .asBitmap()
                        .into { bitmap ->
                            runCatching {
                                val composedBitmap = composeBitmap(bitmap, item) ?: return@into
                                bitmapRef = WeakReference(composedBitmap)
                                setBannerBitmap(item, composedBitmap)
                            }
                        }
            }
        }
    }

    /**
     * A tint that cannot be parsed falls back to color 0.
     */
    private fun setBannerBitmap(item: MlpDynamicBannerEntity, composedBitmap: Bitmap?) {
        if (composedBitmap == null) {
            binding.image.setImageBitmap(null)
            return
        }
        item.image?.tintColor?.let { tintColor ->
            binding.image.setImageDrawable(
                    BitmapDrawable(resources, composedBitmap)
                            .tint(WidgetUtil.parseColorOrDefault(tintColor, 0))
            )
            return
        }
        binding.image.setImageBitmap(composedBitmap)
    }

    override fun bindData(
            item: MlpDynamicBannerEntity?,
            provider: UIControllerProvider?
    ) {
        // A null item only hides the widget; earlier state such as currentEntity is kept.
        if (item == null) {
            setGone()
            return
        }
        currentEntity = item
        setStyledBackground(item.style, 0)
        setVisible()

        binding.image.setListener(
            object : OnLinkClickListener {
                // A link with an action lands on that action with the link's logging. Otherwise
                // the whole item is used. Taps always report as handled.
                override fun onLinkClicked(link: MlpTextLinkArea?): Boolean {
                    val action = link?.action
                    val navigator = provider?.navigator
                    if (action != null && navigator != null) {
                        val actionEntity = CommonActionEntity(action, link.logging)
                        navigator.landing(actionEntity, this@MultipleLinkBannerWidget)
                        return true
                    }
                    provider?.navigator?.landing(item, this@MultipleLinkBannerWidget)
                    return true
                }
            }
        )
        bindViews(item)
    }

    /**
     * For FILL, the composed bitmap is scaled up to the measured width while keeping the aspect
     * ratio. Example: a 300×150 px image measured at 600 becomes 600×300. The work is posted, so
     * it runs after this measure pass returns.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        if (currentEntity?.scaleType != SCALE_TYPE_FILL) return
        val measureWidth = measuredWidth
        if (lastMeasuredWidth != null && lastMeasuredWidth == measureWidth) return
        lastMeasuredWidth = measuredWidth
        val item = currentEntity ?: return
        val autoScaledWidth = item.image?.width?.let { Dp.toPixels(it, context) } ?: return
        // Widths narrower than the image never shrink it.
        if (measureWidth < 0 || measureWidth < autoScaledWidth)
            return
        post {
            val imageHeight = currentEntity?.image?.height?.let { Dp.toPixels(it, context) } ?: return@post
            val bitmap = bitmapRef?.get() ?: return@post

            val scaledBitmap = Bitmap.createScaledBitmap(bitmap
                    , measuredWidth
                    , (imageHeight * measuredWidth) / autoScaledWidth, false)
            setBannerBitmap(item, scaledBitmap)
        }
    }

    override fun getView(): View = this

    companion object {
        /**
         * FILL : 빈 공간을 제거하고 배너의 width 사이즈를 Fill하기 위한 scaleType
         * */
        const val SCALE_TYPE_FILL = "FILL"
        const val DEFAULT_SELECTOR_COLOR = 0x25000000
        /**
         * Positions in a text area's location list: x, y, width, height, all in dp.
         */
        const val INDEX_X = 0
        const val INDEX_Y = 1
        const val INDEX_WIDTH = 2
        const val INDEX_HEIGHT = 3
    }
}
