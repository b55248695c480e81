/*
 * Hosts a ViewPager, inflated through a view binding inside a FrameLayout, and connects it to
 * product images and a page indicator. Each setImages call builds a fresh ImageSwipeVPAdapter and
 * has it replace its images. It then swaps the page-change listener so at most one listener from
 * this class stays attached. It binds the indicator to the pager last. The ImageProfileManager
 * comes from Hilt's application entry point lazily, on first read, which happens when setImages
 * first builds an adapter.
 */
package com.telvilia.mobile.commonui.rds.productunit.staticgroup

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.viewpager.widget.ViewPager
import com.telvilia.mobile.common.di.module.CommonModuleEntryPoint
import com.telvilia.mobile.common.dto.rds.ProductUnitVO
import com.telvilia.mobile.common.dto.rds.base.ProductUnitOrientation
import com.telvilia.mobile.common.tti.ImageProfileManager
import com.telvilia.mobile.common.util.QuantityBadgeHelper
import com.telvilia.mobile.commonui.databinding.ProductUnitViewpagerBinding
import com.telvilia.mobile.commonui.logger.ProductImageLoadErrorLogger
import com.telvilia.mobile.commonui.widget.commonlist.handler.InjectedImageLoadRequesterProxy
import com.telvilia.mobile.commonui.widget.pagination.PageChangeListener
import com.telvilia.mobile.commonui.widget.pagination.PageIndicator
import dagger.hilt.android.EntryPointAccessors

class ProductImageViewPager @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with attachToParent true, so the pager is already a child when viewPager is read in
     * the next field initializer.
     */
    private val binding = ProductUnitViewpagerBinding.inflate(LayoutInflater.from(context), this, true)

    val viewPager: ViewPager = binding.viewPager

    /**
     * Kept as a Lazy so the entry point lookup runs once, on the first read of
     * imageProfileManager.
     */
    private val imageProfileManagerLazy = lazy {
        resolveImageProfileManager(context)
    }

    private fun resolveImageProfileManager(context: Context): ImageProfileManager {
        return EntryPointAccessors.fromApplication(
            context,
            CommonModuleEntryPoint::class.java
        ).imageProfileManager
    }

    val imageProfileManager: ImageProfileManager by imageProfileManagerLazy

    /**
     * Kept so the next setImages call can remove it; otherwise each rebind would add another
     * listener and fire indicator and swipe callbacks once per earlier bind.
     */
    private var pageChangeListener: ViewPager.OnPageChangeListener? = null

    /**
     * The safe cast makes this a no-op when the adapter is null or of another type.
     */
    private fun refreshAdapter() {
        val adapter = viewPager.adapter as? ImageSwipeVPAdapter
        adapter?.replaceImages()
    }

    fun setImages(
        viewGroupView: ImageViewGroupView,
        productUnitVO: ProductUnitVO?,
        orientation: ProductUnitOrientation,
        pageIndicatorContainer: PageIndicator,
        imageLoadRequesterLazy: Lazy<InjectedImageLoadRequesterProxy?>?,
        errorLoggerLazy: Lazy<ProductImageLoadErrorLogger?>?,
        onSwipeListener: () -> Unit,
        codeBlurSwitch: Int,
        quantityBadgeHelper: QuantityBadgeHelper,
    ) {
        // The unit's vertical thumbnail image type may be null when any link up to thumbnailImage
        // is missing; this view is passed in as the adapter's host.
        viewPager.adapter = ImageSwipeVPAdapter(
            viewGroupView,
            productUnitVO?.data?.thumbnailImage?.verticalThumbnailImageType,
            orientation,
            viewPager.context,
            productUnitVO,
            imageLoadRequesterLazy,
            errorLoggerLazy,
            this,
            imageProfileManager,
            codeBlurSwitch,
            quantityBadgeHelper,
        )
        // Runs right after the assignment, so it acts on the adapter just created.
        refreshAdapter()

        // 이전 리스너가 있다면 제거
        pageChangeListener?.let { viewPager.removeOnPageChangeListener(it) }

        // 새로운 리스너 생성 및 저장
        pageChangeListener = PageChangeListener(pageIndicatorContainer, onSwipeListener)
        // The non-null assertion holds because the field was assigned on the previous line.
        viewPager.addOnPageChangeListener(pageChangeListener!!)

        // Done after the adapter and listener are set, so the indicator is bound to a pager that
        // already carries the new adapter.
        pageIndicatorContainer.setViewPager(viewPager)
    }
}
