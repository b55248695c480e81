/*
 * Shows a review summary as a blurred background image with server-driven layouts over it. Callers
 * supply the background either as a Bitmap or as a URL loaded through ImageLoader, and
 * currentImageUrl records the latest request so repeated or outdated loads are dropped. Blurring
 * uses RenderEffect on API 31 and above. Below that, the image is downscaled so its longer side is
 * 150 px and blurred with RenderScript on an io thread, and the result is applied on the main
 * thread. setSummary rebuilds one FlexboxLayout per section layout plus an optional footer, and
 * detaching cancels a pending blur and releases the shared RenderScript context.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.RenderEffect
import android.graphics.Shader
import android.os.Build
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import androidx.annotation.RequiresApi
import androidx.constraintlayout.widget.ConstraintLayout
import com.telvilia.front.datamodel.common.definition.protocol.UDynamicLayoutVO
import com.telvilia.mobile.commonui.CommonUiModuleEntryPoint
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.DependenciesProviderImpl
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.Protocol
import com.telvilia.mobile.commonui.widget.commonlist.template.dynamicviewbinder.bindContainerView
import com.telvilia.mobile.commonui.widget.commonlist.template.dynamicviewbinder.bindFlexLayoutSized
import com.telvilia.mobile.domain.sdp.databinding.ViewReviewSummaryBinding
import com.telvilia.mobile.domain.sdp.dto.ReviewSummaryVO
import com.telvilia.mobile.image.loader.ImageLoader
import com.telvilia.mobile.rds.extension.service.RdsCustomExtensionServiceProvider
import com.telvilia.mobile.rds.parts.util.setVisible
import com.google.android.flexbox.FlexboxLayout
import dagger.hilt.android.EntryPointAccessors
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * 리뷰 요약 영역 (blurred 배경 + 하단 뷰)
 */
public class ReviewSummaryView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: ViewReviewSummaryBinding =
        ViewReviewSummaryBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Holds the pending legacy blur so a newer image or a detach can cancel it before it
     * overwrites the view.
     */
    private var blurDisposable: Disposable? = null
    /**
     * Created on first legacy blur and reused for later ones; destroyed and cleared on detach so
     * the next blur creates a new one.
     */
    private var renderScript: RenderScript? = null
    private var currentImageUrl: String? = null

    /**
     * Built on first SDUI bind, since it needs the Hilt entry point from the application.
     */
    private val sduiDependencies: DependenciesProviderImpl by lazy { createSduiDependencies(context) }

    public fun setBackgroundBitmap(bitmap: Bitmap, scaleType: ImageView.ScaleType) {
        // Clearing the URL makes a later setBackgroundImageUrl call load again even if it repeats
        // the last URL.
        currentImageUrl = null
        clearBlurredBackground()
        binding.blurredBackground.scaleType = scaleType
        showBlurredBackground(bitmap)
    }

    public fun setBackgroundImageUrl(imageUrl: String?, scaleType: ImageView.ScaleType?) {
        // An empty URL or the URL already shown leaves the current background untouched.
        if (imageUrl.isNullOrEmpty() || imageUrl == currentImageUrl) return
        currentImageUrl = imageUrl
        clearBlurredBackground()
        binding.blurredBackground.scaleType = scaleType ?: ImageView.ScaleType.FIT_CENTER
        // The callback checks the URL again, so a slow load finishing after a newer request is
        // ignored.
        ImageLoader.requesterFromContext(context)
            .load(imageUrl)
            .into { bitmap ->
                if (imageUrl == currentImageUrl) showBlurredBackground(bitmap)
            }
    }

    public fun setSummary(summary: ReviewSummaryVO?) {
        if (summary == null) return

        // The footer is bound only when sduiSection is present; with no sections, neither
        // container is changed.
        summary.sduiSection?.let { layouts ->
            val container = binding.dynamicReviewContainer
            // Sections are replaced, not appended, so calling setSummary again does not duplicate
            // them.
            container.removeAllViews()
            layouts.forEach { vo ->
                container.addView(buildSduiFlexBox(vo))
            }

            summary.sduiFooter?.let { footerVo ->
                binding.dynamicReviewFooterContainer.setVisible()
                binding.dynamicReviewFooterContainer.bindContainerView(footerVo, sduiDependencies)
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        blurDisposable?.dispose()
        renderScript?.destroy()
        renderScript = null
    }

    // ── SDUI ─────────────────────────────────────────────────────────

    private fun buildSduiFlexBox(layoutVO: UDynamicLayoutVO): FlexboxLayout {
        val flexBox = FlexboxLayout(context).apply {
            layoutParams = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT
            )
        }

        // The metadata value must read as a whole number: "240" caps the height at 240, while
        // "240.0" or a missing key gives null and no cap.
        val maxHeight = layoutVO.metadata?.get("maxHeight")?.toString()?.toIntOrNull()
        flexBox.bindFlexLayoutSized(layoutVO, sduiDependencies, maxHeight = maxHeight)
        return flexBox
    }

    // ── blur 구현 ────────────────────────────────────────────────────

    private fun showBlurredBackground(bitmap: Bitmap?) {
        if (bitmap == null) return
        // API 31+ blurs on the view itself; older versions must produce a blurred bitmap.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            applyRenderEffectBlur(binding.blurredBackground, bitmap)
        } else {
            applyLegacyBlur(binding.blurredBackground, bitmap)
        }
    }

    private fun clearBlurredBackground() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // Without removing the RenderEffect, the old blur would stay on the view until the
            // next image arrives.
            binding.blurredBackground.setRenderEffect(null)
        }
        binding.blurredBackground.setImageDrawable(null)
    }

    @RequiresApi(Build.VERSION_CODES.S)
    private fun applyRenderEffectBlur(target: ImageView, bitmap: Bitmap) {
        target.setImageBitmap(bitmap)
        // CLAMP repeats edge pixels, so the blur does not fade to transparent at the borders.
        target.setRenderEffect(RenderEffect.createBlurEffect(BLUR_RADIUS, BLUR_RADIUS, Shader.TileMode.CLAMP))
    }

    private fun applyLegacyBlur(target: ImageView, bitmap: Bitmap) {
        blurDisposable?.dispose()
        // If the blur fails, the subscriber's error branch shows the unblurred original instead.
        blurDisposable = Single.fromCallable { blurBitmap(bitmap) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { blurredBitmap -> target.setImageBitmap(blurredBitmap) },
                { target.setImageBitmap(bitmap) }
            )
    }

    private fun blurBitmap(bitmap: Bitmap): Bitmap {
        // Blurring a small copy cuts the work, and the ImageView scales it back up to view size.
        val scaled = scaleBitmapTo150(bitmap)
        val rs = getOrCreateRenderScript()
        try {
            val inputAllocation = Allocation.createFromBitmap(rs, scaled)
            val outputAllocation = Allocation.createTyped(rs, inputAllocation.type)
            val scriptBlur = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs))
            // ScriptIntrinsicBlur accepts radii only up to 25, so 20 passes through unchanged.
            val radius = BLUR_RADIUS.toFloat().coerceIn(0f, 25f)
            scriptBlur.setRadius(radius)
            scriptBlur.setInput(inputAllocation)
            scriptBlur.forEach(outputAllocation)
            // The result is written back into the scaled copy; if any step throws, that copy is
            // returned downscaled but unblurred.
            outputAllocation.copyTo(scaled)
        } catch (@Suppress("TooGenericExceptionCaught") _: Throwable) {
            // Blur 실패 시 fallback 처리
        }
        return scaled
    }

    /**
     * Called from the io thread inside blurBitmap, so the context is first created off the main
     * thread.
     */
    private fun getOrCreateRenderScript(): RenderScript =
        renderScript ?: RenderScript.create(context).also { renderScript = it }

    private fun scaleBitmapTo150(bitmap: Bitmap): Bitmap {
        val targetSize = 150
        // The longer side becomes 150 and the other keeps the ratio: 600x300 gives 150x75, and
        // 300x600 gives 75x150.
        val (width, height) = if (bitmap.width > bitmap.height) {
            targetSize to (targetSize * (bitmap.height.toFloat() / bitmap.width)).toInt()
        } else {
            (targetSize * (bitmap.width.toFloat() / bitmap.height)).toInt() to targetSize
        }
        // coerceAtLeast keeps extreme ratios valid: 1000x5 computes a height of 0, which becomes
        // 1. Passing false scales without filtering.
        return Bitmap.createScaledBitmap(bitmap, width.coerceAtLeast(1), height.coerceAtLeast(1), false)
    }

    private fun createSduiDependencies(context: Context): DependenciesProviderImpl {
        val cgp = EntryPointAccessors.fromApplication(
            context,
            CommonUiModuleEntryPoint::class.java
        ).commonGsonProvider
        return DependenciesProviderImpl(
            commonGsonProvider = cgp,
            protocol = Protocol.UNIFIED_PROTOCOL,
            extensionServiceProvider = RdsCustomExtensionServiceProvider()
        )
    }

    companion object {
        /**
         * Blur radius in pixels, shared by both blur paths.
         */
        private const val BLUR_RADIUS = 20f
    }
}
