/*
 * Shows a full-size page that loads an image URL into a background ImageView, blurs and optionally
 * tints it, and shows a progress bar while the page waits for review data. setReviewData then
 * hides the progress bar and appends a review view on top of the inflated layout. The nested
 * factory picks that view from the review type and binds it. The blur path depends on the API
 * level: on S and above a RenderEffect is set on the ImageView; below that, RenderScript blurs a
 * copy of the bitmap on Dispatchers.Default and the main thread sets the result.
 */
package com.telvilia.mobile.domain.sdp.business.thumbnail.presentation.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.RenderEffect
import android.graphics.Shader
import android.os.Build
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView

import com.telvilia.mobile.common.logger.facade.ErrorCollectorFacadeObject
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.domain.sdp.business.thumbnail.presentation.view.thumbnailreview.GridThumbnailReviewView
import com.telvilia.mobile.domain.sdp.business.thumbnail.presentation.view.thumbnailreview.HorizontalThumbnailReviewView
import com.telvilia.mobile.domain.sdp.business.thumbnail.presentation.view.thumbnailreview.VerticalThumbnailReviewView
import com.telvilia.mobile.domain.sdp.databinding.ViewThumbnailReviewPageBinding
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.ThumbnailReviewData
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.ThumbnailReviewVO
import com.telvilia.mobile.foundation.util.view.pxToDp
import com.telvilia.mobile.image.loader.ImageLoader
import com.telvilia.mobile.rds.extension.service.RdsExtensionServiceProvider
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ThumbnailReviewPageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Inflating with this as the parent puts the layout's children inside this FrameLayout, so
     * review views added later stack above the background and progress bar.
     */
    val binding = ViewThumbnailReviewPageBinding.inflate(LayoutInflater.from(context), this)

    init {
        // Makes the page fill its parent in both dimensions.
        layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    fun loadThumbnail(imageUrl: String?, colorCode: String?) {
        loadImage(imageUrl, colorCode)
        // loadImage already shows the progress bar for a non-null URL; this also shows it when the
        // URL is null.
        setVisible(binding.progressBar)
    }

    fun setReviewData(
        reviewData: ThumbnailReviewVO,
        rdsExtensionServiceProvider: RdsExtensionServiceProvider,
        restrictDeepLinkPermission: Boolean,
        position: Int
    ) {
        // The progress bar is hidden even if no review view ends up being added.
        setGone(binding.progressBar)
        addReviewData(reviewData, rdsExtensionServiceProvider, restrictDeepLinkPermission, position)
    }

    private fun addReviewData(
        reviewVo: ThumbnailReviewVO,
        rdsExtensionServiceProvider: RdsExtensionServiceProvider,
        restrictDeepLinkPermission: Boolean,
        position: Int
    ) {
        // A null thumbnailReviewData adds nothing to the page.
        reviewVo.thumbnailReviewData?.let { reviewData ->
            addReviewView(reviewData, rdsExtensionServiceProvider, restrictDeepLinkPermission, position)
        }
    }

    private fun addReviewView(
        reviewData: ThumbnailReviewData,
        rdsExtensionServiceProvider: RdsExtensionServiceProvider,
        restrictDeepLinkPermission: Boolean,
        position: Int
    ) {
        // Converts the view's current height from px to dp; before the first layout pass this
        // height is 0, so the template receives 0.
        val reviewTemplateHeight = pxToDp(height, context)
        val view = ThumbnailReviewViewFactory(
            context,
            rdsExtensionServiceProvider,
            restrictDeepLinkPermission
        ).createView(reviewData, reviewTemplateHeight, position)
        addView(view?.getView())
    }

    private fun loadImage(imageUrl: String?, colorCode: String?) {
        imageUrl?.let { url ->
            binding.thumbnailBackground.let { imageView ->
                ImageLoader.requesterFromContext(imageView.context)
                    .load(url)
                    .into {
                        // The loader callback passes the loaded bitmap, and the blur and the tint
                        // are both applied to the same background ImageView.
                        applyBlurEffect(imageView, imageView, it) // blur 효과 적용
                        // The tint is set at once as a colorFilter and does not wait for the blur
                        // coroutine to finish.
                        applyTint(imageView, colorCode)
                    }
            }
            setVisible(binding.progressBar)
        }
    }
    /**
     * @param view view to apply blur effect on
     */
    private fun applyBlurEffect(view: ImageView, imageView: ImageView, bitmap: Bitmap?) {

        // With a null bitmap neither the image nor the blur is set.
        bitmap ?: return
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // On S and above the original bitmap is shown right away, and the blur is drawn as a
            // view effect without changing its pixels.
            imageView.setImageBitmap(bitmap)
            CoroutineScope(Dispatchers.Default).launch {
               applyBlurWithRenderEffect(imageView, 15f )
            }
        } else {
            // Below S the blur changes pixels off the main thread, and the image appears only when
            // the blurred copy is ready.
            CoroutineScope(Dispatchers.Default).launch {
                val blurBitmap = applyRenderScriptBlur(bitmap, 15f)

                withContext(Dispatchers.Main) {
                    view.setImageBitmap(blurBitmap)
                    view.invalidate()
                }
            }
        }
    }
    private suspend fun applyBlurWithRenderEffect(imageView: ImageView, radius: Float ) {
        // CLAMP repeats the edge pixels, so the blurred edges do not fade into transparency.
        val renderEffect = RenderEffect.createBlurEffect(radius, radius, Shader.TileMode.CLAMP)
        // View properties are changed on the main thread.
        withContext(Dispatchers.Main) {
            imageView.setRenderEffect(renderEffect)
        }
    }

    // 색상 필터 메서드
    private fun applyTint(imageView: ImageView,  colorCode: String?) {
        // 색상 필터를 적용하지 않았을 때는 이미지 원본 컬러 사용
        colorCode ?: return
        val color = WidgetUtil.parseColor(colorCode) // 입력된 색상 값 사용
        imageView.colorFilter = PorterDuffColorFilter(
            color,
            PorterDuff.Mode.SRC_ATOP  // 원하는 필터 모드 설정
        ) // 색상 필터 적용
    }

    private fun applyRenderScriptBlur(bitmap: Bitmap, radius: Float): Bitmap {
        // Works on a mutable ARGB_8888 copy, so the loaded bitmap is left as it is and the format
        // matches the U8_4 element used below.
        val blurred = bitmap.copy(Bitmap.Config.ARGB_8888, true)
            val rs = RenderScript.create(context)
            val input = Allocation.createFromBitmap(rs, blurred)
            // The output allocation has the same type and size as the input.
            val output = Allocation.createTyped(rs, input.type)
            val script = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs))
            script.setRadius(radius)
            script.setInput(input)
            script.forEach(output)
            // The blurred pixels are written back into the copy, which is then returned.
            output.copyTo(blurred)
            // A new RenderScript context is created and destroyed on each call.
            rs.destroy()
        return blurred
    }

    class ThumbnailReviewViewFactory(
        private val context: Context,
        private val rdsExtensionServiceProvider: RdsExtensionServiceProvider,
        private val restrictDeepLinkPermission: Boolean
    ) {
        fun createView(
            reviewData: ThumbnailReviewData,
            thumbnailReviewTemplateHeight: Int,
            position: Int
        ): ThumbnailReviewView? {
            // HORIZONTAL, VERTICAL and GRID each map to their own view class. Any other type is
            // reported to the error collector and yields null.
            val view = when (reviewData.reviewType) {
                ThumbnailReviewData.ReviewType.HORIZONTAL -> HorizontalThumbnailReviewView(context)
                ThumbnailReviewData.ReviewType.VERTICAL -> VerticalThumbnailReviewView(context)
                ThumbnailReviewData.ReviewType.GRID -> GridThumbnailReviewView(context)
                else -> {
                    ErrorCollectorFacadeObject.startActionCrashlyticsCollect(IllegalArgumentException("Invalid thumbnail review type"))
                    null
                }
            }
            // Only a created view is bound, and it receives the height in dp from addReviewView.
            view?.bindView(reviewData, thumbnailReviewTemplateHeight, restrictDeepLinkPermission, rdsExtensionServiceProvider, position)
            return view
        }
    }


    /**
     * Contract for the review views: bindView fills the view from the data, and getView returns
     * the ViewGroup that the page adds.
     */
    interface ThumbnailReviewView {
        fun getView(): ViewGroup
        fun bindView(reviewData: ThumbnailReviewData, thumbnailReviewTemplateHeight: Int, restrictDeepLinkPermission: Boolean, rdsExtensionServiceProvider: RdsExtensionServiceProvider, position: Int)

    }
}
