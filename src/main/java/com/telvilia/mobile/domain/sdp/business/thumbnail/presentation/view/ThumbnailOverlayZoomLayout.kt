/*
 * Shows a full-width zoom overlay over a product thumbnail, plus a timed instruction nudge laid
 * over it. showOverlay gets the thumbnail's rect, the touch that started the gesture and a
 * drawable. It sizes and places the image in the zoom view, then forwards that touch so the pinch
 * continues there. From then on dispatchTouchEvent routes events by zoom type and hides the
 * overlay once the zoom falls back, animating the dim and zoom back to 1. The nudge needs both
 * setup (with instruction content) and setOffsets, appears when one of its images finishes
 * loading, and fades after a delay or on any touch.
 */
package com.telvilia.mobile.domain.sdp.business.thumbnail.presentation.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.core.content.res.ResourcesCompat
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.DynamicViewItemVO
import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.RdsImageDynamicViewItemVO
import com.telvilia.mobile.common.di.module.CommonModuleEntryPoint
import com.telvilia.mobile.domain.sdp.R
import com.telvilia.mobile.domain.sdp.databinding.ProductDetailViewThumbnailOverlayZoomBinding
import com.telvilia.mobile.domain.sdp.dto.OverlayPinchZoomVO
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.rds.extension.dynamiclayout.applyDataModel
import com.telvilia.mobile.rds.extension.dynamicviewitem.DynamicViewItemConfiguration
import com.telvilia.mobile.rds.extension.dynamicviewitem.DynamicViewItemProcessor
import com.telvilia.mobile.rds.extension.dynamicviewitem.DynamicViewItemRenderer
import com.telvilia.mobile.rds.extension.dynamicviewitem.DynamicViewItemViewHolder
import com.telvilia.mobile.rds.extension.dynamicviewitem.defaultviewitemholder.DefaultResponsiveImageViewItemHolder
import com.telvilia.mobile.rds.extension.service.RDS_SERVICE_DEFAULT_DYNAMIC_VIEW_MANAGER
import com.telvilia.mobile.rds.extension.service.RDS_SERVICE_IMAGE_LOADER
import com.telvilia.mobile.rds.extension.service.RdsCustomExtensionServiceProvider
import com.telvilia.mobile.rds.extension.service.RdsExtensionServiceProvider
import com.telvilia.mobile.rds.extension.service.RdsImageLoaderService
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setInvisible
import com.telvilia.mobile.rds.parts.util.setVisible
import com.google.android.flexbox.FlexboxLayout
import dagger.hilt.android.EntryPointAccessors
import java.lang.ref.WeakReference

class ThumbnailOverlayZoomLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * RETAINED keeps the overlay while the user stays zoomed in; RESET hides it on every finger
     * lift or cancel.
     */
    enum class ZoomType {
        RETAINED, RESET
    }

    /**
     * Picks the coordinate space used to test whether a touch-down falls outside the image; the
     * clip flags from setCoordinateMode decide which edges count.
     */
    enum class CoordinateMode {
        GLOBAL,          // getGlobalVisibleRect 기반
        OVERLAY_LOCAL    // 오버레이 로컬 좌표 기반
    }

    interface LogCallback {
        fun onZoomAction(zoomLayout: View, type: String)
        fun onImpression(zoomLayout: View, image: View)
    }

    /**
     * Holds the zoom view rect, the image rect and the touch point, all in one coordinate space,
     * so the outside test needs no mode check.
     */
    private data class Quad(val container: Rect, val content: Rect, val x: Int, val y: Int)

    /**
     * Inflated without attaching; attachContainer adds the container on the first showOverlay.
     */
    private val binding: ProductDetailViewThumbnailOverlayZoomBinding by lazy { inflateBinding(context, this) }
    /**
     * Held for its instruction content and exposure strategy; only setup writes it.
     */
    private var zoomData: OverlayPinchZoomVO? = null
    private var zoomType = ZoomType.RETAINED
    /**
     * Zero means no reading yet in this overlay session; hideOverlay puts it back to zero.
     */
    private var previousZoom = 0f
    /**
     * -1 means setOffsets has not run yet, and scheduleInstruction does nothing until it has.
     */
    private var offsetTop = -1
    private var offsetBottom = -1
    private var clipTop = false
    private var clipBottom = true
    private var clipToContent = false
    @DrawableRes
    private var overlayBackgroundRes: Int = R.drawable.thumbnail_overlay_zoom_background
    private var coordinateMode = CoordinateMode.GLOBAL
    private var logCallback: LogCallback? = null
    /**
     * Lets the instruction layout be found again by findViewWithTag, so a second one is not added
     * while one is attached.
     */
    private val instructionTag = "instruction_tag"
    private var instructionLayout: FrameLayout? = null
    /**
     * Weak so this view does not keep the thumbnail alive; a cleared reference stops the nudge
     * from being scheduled or re-placed.
     */
    private var thumbnailRef: WeakReference<View>? = null
    // 이미지 로더 서비스는 약한 참조만 가지므로 분리될 때까지 여기서 유지
    private var impressionRunnable: Runnable? = null
    private val instructionNudgeHidingRunnable = Runnable { fadeOutInstruction() }
    private val resetRunnable = Runnable { resetZoom() }

    var isOverlayShown = false
        private set

    /**
     * Adds the container once, full size and gone. The parent check keeps repeat calls from adding
     * it twice.
     */
    private fun attachContainer() {
        if (binding.container.parent == null) {
            val frameLp = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
            addView(binding.container, frameLp)
            binding.container.setGone()
        }
        binding.zoomLayout
    }

    private fun removeInstructionLayout() {
        instructionLayout?.let { removeView(it); instructionLayout = null }
    }

    /**
     * Every touch first drops the nudge. While the overlay is hidden, events go the normal way.
     * While it is shown, handleTouch decides: true (a single pointer in RETAINED mode) sends the
     * event through super, and anything else goes straight to the zoom view and is reported as
     * handled.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        removeInstructionLayout()

        val shouldDispatchToParent = !isOverlayShown || handleTouch(ev)
        var result = true

        if (!shouldDispatchToParent) {
            binding.zoomLayout.dispatchTouchEvent(ev)
        } else {
            result = false
            try {
                result = super.dispatchTouchEvent(ev)
            } catch (_: Exception) {}
        }

        return result
    }

    /**
     * Reads the zoom before any hide in this call, so the finger-lift test uses the zoom that was
     * live during the event.
     */
    private fun handleTouch(ev: MotionEvent?): Boolean {
        val zoom = binding.zoomLayout.realZoom
        val needsReset = when (zoomType) {
            ZoomType.RETAINED -> handleSingleTouch(ev, zoom)
            ZoomType.RESET -> false
        }

        val action = ev?.action
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_POINTER_UP || action == MotionEvent.ACTION_CANCEL) {
            // In RETAINED mode, lifting at zoom 1.05 hides the overlay, while lifting at 1.5 keeps
            // it shown for more panning.
            val shouldHide = zoomType == ZoomType.RESET || (zoomType == ZoomType.RETAINED && zoom < 1.1)
            if (shouldHide) hideOverlay()
        }
        return needsReset
    }

    /**
     * Returns whether the event has exactly one pointer, which handleTouch passes back as its
     * routing flag. Along the way it may hide the overlay in two cases: a single-pointer
     * touch-down outside the image, or zoom dropping back under 1.1.
     */
    private fun handleSingleTouch(ev: MotionEvent?, zoom: Float): Boolean {
        val isSinglePointer = ev?.pointerCount == 1
        // Only a single-pointer ACTION_DOWN is tested for position; every other event counts as
        // inside.
        val needsReset = if (ev == null || !isSinglePointer || ev.action != MotionEvent.ACTION_DOWN) false else {
            val containerRect = Rect()
            val contentRect = Rect()
            binding.zoomLayout.getGlobalVisibleRect(containerRect)
            binding.image.getGlobalVisibleRect(contentRect)

            val quad = when (coordinateMode) {
                CoordinateMode.GLOBAL -> Quad(containerRect, contentRect, ev.rawX.toInt(), ev.rawY.toInt())
                // Turns the screen rects into this view's coordinates by subtracting its screen
                // position. Example: view at screen y 200 and image top at 500 gives a local top
                // of 300, compared with ev.y.
                CoordinateMode.OVERLAY_LOCAL -> {
                    val locationOnScreen = IntArray(2)
                    this.getLocationOnScreen(locationOnScreen)
                    val containerRectInOverlay = Rect(
                        containerRect.left - locationOnScreen[0],
                        containerRect.top - locationOnScreen[1],
                        containerRect.right - locationOnScreen[0],
                        containerRect.bottom - locationOnScreen[1]
                    )
                    val contentRectInOverlay = Rect(
                        contentRect.left - locationOnScreen[0],
                        contentRect.top - locationOnScreen[1],
                        contentRect.right - locationOnScreen[0],
                        contentRect.bottom - locationOnScreen[1]
                    )
                    Quad(containerRectInOverlay, contentRectInOverlay, ev.x.toInt(), ev.y.toInt())
                }
            }

            val (container, content, rawX, rawY) = quad

            var isOutside = false
            // With clipTop, a touch-down above the image top hides the overlay. With clipBottom,
            // so does one below its bottom. clipToContent also hides on touches outside the zoom
            // view's rect.
            if (clipTop && rawY < content.top) isOutside = true
            if (clipBottom && rawY > content.bottom) isOutside = true
            if (clipToContent) {
                if (rawX < container.left || rawX > container.right || rawY < container.top || rawY > container.bottom) {
                    isOutside = true
                }
            }
            isOutside
        }

        // True when zoom fell by more than 0.00001 since the last event and is now under 1.1.
        // Example: previous 1.3, now 1.08 hides; previous 1.08, now 1.09 does not.
        val hasExceededZoom = previousZoom != 0f && previousZoom - zoom > 0.00001f && zoom < 1.1

        if (!needsReset && !hasExceededZoom) {
            previousZoom = zoom
        } else {
            hideOverlay()
        }
        return isSinglePointer
    }

    /**
     * One of the two calls needed before the nudge can be scheduled; whichever of this and setup
     * runs last triggers it.
     */
    fun setOffsets(top: Int, bottom: Int) {
        offsetTop = top
        offsetBottom = bottom
        scheduleInstruction()
    }

    fun setup(data: OverlayPinchZoomVO?, thumbnailView: View, callback: LogCallback?) {
        zoomData = data
        logCallback = callback
        // Only the exact type string ZOOM_RETAINED picks RETAINED; null data or any other type
        // gives RESET.
        zoomType = if (data?.type == TYPE_RETAINED) ZoomType.RETAINED else ZoomType.RESET

        // Without instruction content the thumbnail is not stored, so scheduleInstruction returns
        // early and no nudge is shown.
        if (data?.instructionFlexBox != null) {
            thumbnailRef = WeakReference(thumbnailView)
            scheduleInstruction()
        }
    }

    /**
     * The runnable is only created here. It runs later, when an image inside the instruction
     * content finishes loading, and it is kept in a field because the loader wrapper holds it
     * weakly.
     */
    private fun scheduleInstruction() {
        if (offsetTop < 0 || thumbnailRef?.get() == null) return

        impressionRunnable = Runnable { showInstructionImpression() }
        showInstructionSafely(impressionRunnable!!)
    }

    /**
     * Builds the nudge hidden. It skips when the thumbnail is not on screen (a rect left at zero),
     * when there is no instruction content, when a tagged layout already exists, or when the
     * exposure strategy turns it down.
     */
    private fun showInstructionSafely(runnable: Runnable) {
        val imageRect = Rect()
        thumbnailRef?.get()?.getGlobalVisibleRect(imageRect)
        if (imageRect.bottom == 0) return

        val instructionFlexBoxVO = zoomData?.instructionFlexBox ?: return
        instructionLayout = findViewWithTag(instructionTag)
        if (instructionLayout != null) return

        // 노출 전략 체크. 전략에 따라 노출 여부 판단
        val exposurePresenter = EntryPointAccessors.fromApplication(context, CommonModuleEntryPoint::class.java).exposurePresenter

        if (!exposurePresenter.recordImpressionDefault(zoomData?.instructionExposureStrategy)) {
            return
        }

        // The layout's height and top margin copy the thumbnail's screen-space rect. It stays
        // invisible until showInstructionImpression runs.
        instructionLayout = FrameLayout(context).also { layout ->
            layout.tag = instructionTag
            addView(layout)
            layout.setInvisible()
            (layout.layoutParams as ViewGroup.MarginLayoutParams).also { lp ->
                lp.width = ViewGroup.LayoutParams.MATCH_PARENT
                lp.height = imageRect.bottom - imageRect.top
                lp.topMargin = imageRect.top
                layout.layoutParams = lp
            }
        }

        // Renders the instruction content into a flexbox. The image loader is swapped for a
        // wrapper that runs the given runnable after each load.
        FlexboxLayout(context).also { flexboxLayout ->
            val extensionServiceProvider = RdsCustomExtensionServiceProvider().also { provider ->
                provider.putService(RDS_SERVICE_IMAGE_LOADER, CustomRdsImageLoaderService(WeakReference(runnable)))
            }
            flexboxLayout.applyDataModel(
                dataModel = instructionFlexBoxVO,
                processor = object : DynamicViewItemProcessor {
                    private val delegateProcessor = extensionServiceProvider.get(RDS_SERVICE_DEFAULT_DYNAMIC_VIEW_MANAGER).let { it as DynamicViewItemProcessor }
                    override fun fetchDynamicViewHolder(context: Context, viewType: String): DynamicViewItemRenderer =
                        delegateProcessor.fetchDynamicViewHolder(context, viewType)
                    // Instruction images get zero max width and height and no placeholder. All
                    // other items use the default configuration.
                    override fun getDefaultSpecialConfiguration(dataModel: DynamicViewItemVO): DynamicViewItemConfiguration =
                        if (dataModel is RdsImageDynamicViewItemVO) object : DefaultResponsiveImageViewItemHolder.ImageViewConfiguration() {
                            override fun getMaxWidth(context: Context): Int = 0
                            override fun getMaxHeight(context: Context): Int = 0
                            override fun getPlaceholderResId(context: Context): Int?  = null
                            override fun getPlaceholder(
                                context: Context,
                                vo: RdsImageDynamicViewItemVO
                            ): android.graphics.drawable.Drawable? = null
                        } else {
                            delegateProcessor.getDefaultSpecialConfiguration(dataModel)
                        }

                    override fun recycleHolder(holder: DynamicViewItemViewHolder<*>) = delegateProcessor.recycleHolder(holder)
                },
                serviceProvider = extensionServiceProvider,
            )

            instructionLayout!!.addView(flexboxLayout)
            // Centres the flexbox inside the layout at its own size.
            flexboxLayout.layoutParams = (flexboxLayout.layoutParams as FrameLayout.LayoutParams).also { lp ->
                lp.width = ViewGroup.LayoutParams.WRAP_CONTENT
                lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
                lp.gravity = Gravity.CENTER
            }
        }
    }

    /**
     * Called on each completed image load. It shows the layout and logs an impression with the
     * flexbox. It then moves the layout to the thumbnail's current top, since the thumbnail may
     * have moved since the layout was built, and queues the fade.
     */
    private fun showInstructionImpression() {
        instructionLayout = findViewWithTag(instructionTag)
        instructionLayout?.setVisible()
        val firstChild = instructionLayout?.getChildAt(0)
        if (instructionLayout != null && firstChild != null) {
            logCallback?.onImpression(instructionLayout!!, firstChild)
        }

        val imageRect = Rect()
        thumbnailRef?.get()?.getGlobalVisibleRect(imageRect)
        if (imageRect.bottom != 0) {
            instructionLayout?.also { layout ->
                (layout.layoutParams as ViewGroup.MarginLayoutParams).also { lp ->
                    lp.topMargin = imageRect.top
                    layout.layoutParams = lp
                }
            }
        }

        // Each call queues another fade 3000 ms out, so several image loads queue several fades.
        postDelayed(instructionNudgeHidingRunnable, instructionDuration)
    }

    /**
     * Fades the flexbox's alpha from 1 to 0 over 300 ms, then removes the whole layout. It looks
     * the layout up by tag again, so it acts on whatever nudge is attached now.
     */
    private fun fadeOutInstruction() {
        ValueAnimator.ofFloat(1f, 0f).apply {
            duration = instructionAnimationDuration
            instructionLayout = findViewWithTag(instructionTag)
            val instructionView = instructionLayout?.getChildAt(0)
            addUpdateListener { instructionView?.alpha = it.animatedValue as Float }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animator: Animator) = removeInstructionLayout()
            })
            start()
        }
    }

    private fun resetZoom() {
        binding.container.setGone()
        binding.zoomLayout.zoomTo(0f, false)
    }

    /**
     * Skips unless forced or the thumbnail rect's height plus 40 dp reaches this view's width.
     * Example: width 1080 with a margin of 120 px: height 900 gives 1020 and returns; height 1000
     * gives 1120 and shows.
     */
    fun showOverlay(rect: Rect, event: MotionEvent, drawable: Drawable, force: Boolean = false) {
        val rectHeight = rect.bottom - rect.top
        val rectWidth = rect.right - rect.left
        val margin = dpToPixels(40, context)
        if (!force && margin + rectHeight < width) return

        attachContainer()
        // In OVERLAY_LOCAL mode the image is made as tall as the rect is wide, and the zoom view
        // is inset by the offsets.
        if (coordinateMode == CoordinateMode.OVERLAY_LOCAL) {
            val image = binding.image
            (image.layoutParams as ViewGroup.MarginLayoutParams).also { lp ->
                lp.height = rectWidth
                image.layoutParams = lp
            }
            val zoomLayout = binding.zoomLayout
            (zoomLayout.layoutParams as ViewGroup.MarginLayoutParams).also { lp ->
                lp.topMargin = offsetTop
                lp.bottomMargin = offsetBottom
                zoomLayout.layoutParams = lp
            }
        } else {
            val image = binding.image
            val imageLp = image.layoutParams as ViewGroup.MarginLayoutParams
            imageLp.height = rectHeight
            val top = rect.top
            val zoomLayout = binding.zoomLayout
            // In GLOBAL mode the image is placed at the thumbnail's top inside a zoom view that
            // starts at offsetTop. Example: rect.top 400 and offsetTop 150 give an image margin of
            // 250. A thumbnail scrolled to top 0 or above pins both to the top.
            if (top > 0) {
                imageLp.topMargin = top - offsetTop
                (zoomLayout.layoutParams as ViewGroup.MarginLayoutParams).also { lp ->
                    lp.topMargin = offsetTop
                    lp.bottomMargin = offsetBottom
                    zoomLayout.layoutParams = lp
                }
            } else {
                imageLp.topMargin = 0
                (zoomLayout.layoutParams as ViewGroup.MarginLayoutParams).also { lp ->
                    lp.topMargin = 0
                    lp.bottomMargin = offsetBottom
                    zoomLayout.layoutParams = lp
                }
            }
            image.layoutParams = imageLp
        }

        binding.image.setImageDrawable(drawable)
        binding.container.setVisible()
        // Starts each session from zoom 0 with the configured background, then forwards the
        // triggering event so the gesture carries on in the zoom view.
        binding.zoomLayout.zoomTo(0f, false)
        binding.zoomLayout.setBackgroundResource(overlayBackgroundRes)
        isOverlayShown = true
        logCallback?.onZoomAction(binding.zoomLayout, ZOOM_IN)
        binding.zoomLayout.dispatchTouchEvent(event)
    }

    /**
     * Animates from the current zoom back to 1 while fading the dim layer of a mutated copy of the
     * background. Alpha is 255·(value−1)/(start−1): start 2 at value 1.5 gives 127. A start of
     * exactly 1 gives NaN, which turns into alpha 0.
     */
    private fun animateZoomReset() {
        val overlayBackground: LayerDrawable? =
            ResourcesCompat.getDrawable(context.resources, overlayBackgroundRes, null)?.mutate() as? LayerDrawable
        val dim = overlayBackground?.findDrawableByLayerId(R.id.dim)
        val startZoom = binding.zoomLayout.realZoom

        ValueAnimator.ofFloat(startZoom, 1f).apply {
            duration = zoomResetDuration
            interpolator = FastOutSlowInInterpolator()
            addUpdateListener {
                val value = it.animatedValue as Float
                dim?.alpha = (255 * ((value - 1f) / (startZoom - 1f))).toInt()
                binding.zoomLayout.zoomTo(value, false)
                // The copy is set as the background on every frame, so the changed dim alpha is
                // what gets drawn.
                binding.zoomLayout.background = overlayBackground
            }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animator: Animator) {
                    binding.container.setGone()
                }
            })
            start()
        }
    }

    /**
     * Clears previousZoom so the next session's zoom-drop check starts fresh, logs zoom out, and
     * hands the visual reset to animateZoomReset, which hides the container at its end.
     */
    fun hideOverlay() {
        previousZoom = 0f
        isOverlayShown = false
        binding.zoomLayout.zoomOut()
        logCallback?.onZoomAction(binding.zoomLayout, ZOOM_OUT)

        animateZoomReset()
    }

    /**
     * These flags take effect only on single-pointer touch-downs in RETAINED mode; showOverlay
     * also reads the mode for its layout.
     */
    fun setCoordinateMode(coordinateMode: CoordinateMode, top: Boolean, bottom: Boolean, toContent: Boolean) {
        this.coordinateMode = coordinateMode
        clipTop = top
        clipBottom = bottom
        clipToContent = toContent
    }

    fun setZoomAlignment(align: Int) {
        binding.zoomLayout.setAlignment(align)
    }

    fun setOverlayBackground(@DrawableRes overlayBackgroundRes: Int) {
        this.overlayBackgroundRes = overlayBackgroundRes
    }

    /**
     * Dropping the field leaves the impression runnable held only weakly by the loader wrapper, so
     * loads that finish later may no longer run it.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        removeCallbacks(instructionNudgeHidingRunnable)
        removeCallbacks(resetRunnable)
        impressionRunnable = null
    }

    /**
     * rds 확장영역 서비스. RDS 이미지 로딩 후 rds 뷰 imp 처리를 위해 완료 콜백 실행
     */
    private class CustomRdsImageLoaderService(
        private val completeCallbackRef: WeakReference<Runnable>
    ) : RdsImageLoaderService {
        /**
         * Taken from the shared provider when the wrapper is built; all loading goes through this
         * delegate.
         */
        private val delegate = RdsExtensionServiceProvider.instance.get(RDS_SERVICE_IMAGE_LOADER) as RdsImageLoaderService

        override fun load(url: String?, imageView: ImageView, topCrop: Boolean, radius: Int?, onError: ((Drawable?) -> Unit)?, onCompleted: (() -> Unit)?) {
            // The caller's own completion runs first, then the impression runnable if it is still
            // held.
            delegate.load(url, imageView, topCrop, radius, onError) {
                onCompleted?.invoke()
                completeCallbackRef.get()?.run()
            }
        }

        override fun loadBitmap(url: String?, listener: (Bitmap) -> Unit) = delegate.loadBitmap(url) {
            listener(it)
            completeCallbackRef.get()?.run()
        }

        override fun loadBitmap(url: String?, width: Int?, height: Int?, topCrop: Boolean, listener: (Bitmap) -> Unit) = delegate.loadBitmap(url, width, height, topCrop) {
            listener(it)
            completeCallbackRef.get()?.run()
        }

        /**
         * Drawable loads pass straight through and never trigger the impression runnable.
         */
        override fun loadDrawable(url: String?, view: ImageView?, onError: ((Drawable?) -> Unit)?, listener: (Drawable?) -> Unit) = delegate.loadDrawable(url, view, onError, listener)
    }

    companion object {
        private const val TYPE_RETAINED = "ZOOM_RETAINED"
        private const val ZOOM_IN = "zoom_in"
        private const val ZOOM_OUT = "zoom_out"
        private const val instructionDuration = 3000L
        private const val instructionAnimationDuration = 300L
        private const val zoomResetDuration = 250L

        private fun inflateBinding(context: Context, layout: ThumbnailOverlayZoomLayout) =
            ProductDetailViewThumbnailOverlayZoomBinding.inflate(LayoutInflater.from(context), layout, false)

        /**
         * Returns null when the activity is null or its layout has no view with that id.
         */
        fun findInActivity(activity: Activity?): ThumbnailOverlayZoomLayout? =
            activity?.findViewById(R.id.thumbnail_overlay_zoom_layout)
    }
}
