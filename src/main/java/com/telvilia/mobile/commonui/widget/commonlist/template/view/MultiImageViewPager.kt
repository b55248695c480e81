/*
 * Shows a horizontally swiping image carousel with a dot page indicator, and sends exposure or
 * swipe logs as pages change. bind hands the non-null images to the adapter, restores the starting
 * page, sets up the indicator and styles the pager. After that, the page-change callback
 * registered in init keeps currentPage, the indicator dots and the logs in step. The indicator
 * type in the bound data moves the same pager and indicator instances either into an overlay
 * FrameLayout on top of the images or back into this vertical layout, stacked below them.
 */
package com.telvilia.mobile.commonui.widget.commonlist.template.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewOutlineProvider
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.view.MarginLayoutParamsCompat
import androidx.viewpager2.widget.ViewPager2
import com.telvilia.front.datamodel.common.definition.rds.business.MultiImagesIndicatorVO
import com.telvilia.front.datamodel.common.definition.rds.business.MultiImagesViewDynamicViewItemVO
import com.telvilia.front.datamodel.common.definition.rds.business.MultiImagesViewVO
import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.DynamicViewItemStyleVO
import com.telvilia.front.datamodel.common.definition.rds.elements.ImageVO
import com.telvilia.mobile.common.domainmodel.product.DisplayItemExtractUtil
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.logger.FluentLogger
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.pagination.PageIndicator
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.rds.extension.service.RdsExtensionServiceProvider

class MultiImageViewPager @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    private val pageIndicator: PageIndicator by lazy { createPageIndicator(context) }
    private val viewPager: ViewPager2 by lazy { createViewPager(context) }
    /**
     * Kept by bind so that sendSwipeLog can later read the logging and swipe settings of the
     * currently bound data.
     */
    private var viewItem: MultiImagesViewDynamicViewItemVO? = null
    /**
     * Last selected position; the page callback compares each new position with it to pick the dot
     * direction and to decide whether a swipe is logged.
     */
    private var currentPage = 0
    private var onPageSelectedListener: ((Int) -> Unit)? = null
    /**
     * Non-null only while the indicator is overlaid on the images; it then holds both the pager
     * and the indicator as its children.
     */
    private var overlayLayout: FrameLayout? = null

    /**
     * Touching viewPager and pageIndicator here creates both lazy views, so they exist before any
     * bind call.
     */
    init {
        setupViews(context)
        setupPageListener()
    }

    private fun createPageIndicator(context: Context): PageIndicator {
        return PageIndicator(context)
    }

    private fun createViewPager(context: Context): ViewPager2 {
        return ViewPager2(context)
    }

    private fun applyStyle(vo: DynamicViewItemStyleVO?) {
        vo?.background?.let { background ->
            val drawable =
                WidgetUtil.createUniformRoundRectDrawable(
                    background.backgroundColor, Dp.toFloatPixels(
                        background.cornerRadius, context
                    ), Dp.toFloatPixels(background.borderWidth, context), background.borderColor
                )
            viewPager.background = drawable
            // Clipping to the background outline makes the page images follow the rounded corners.
            // When the style or its background is null, any earlier background is left as it was.
            viewPager.outlineProvider = ViewOutlineProvider.BACKGROUND
            viewPager.clipToOutline = true
        }
    }

    private fun setupViews(context: Context) {
        orientation = VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL
        // A single adapter instance is created here, and bind casts it back to MultiImageAdapter,
        // so it must not be replaced.
        viewPager.adapter = MultiImageAdapter()
        viewPager.orientation = ViewPager2.ORIENTATION_HORIZONTAL
        addView(viewPager, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        addView(pageIndicator, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        // Indicator sits 8dp below the pager, taking this view's own side and bottom margins
        pageIndicator.layoutParams?.run {
            if (this is MarginLayoutParams) {
                setMargins(
                    if (layoutParams is MarginLayoutParams) MarginLayoutParamsCompat.getMarginStart(
                        layoutParams as MarginLayoutParams
                    ) else 0,
                    8.dpToPixels(context),
                    if (layoutParams is MarginLayoutParams) MarginLayoutParamsCompat.getMarginEnd(
                        layoutParams as MarginLayoutParams
                    ) else 0,
                    if (layoutParams is MarginLayoutParams) (layoutParams as MarginLayoutParams).bottomMargin else 0
                )
            }
        }
    }

    private fun setupPageListener() {
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Steps the indicator one dot toward the new position rather than setting it
                // directly.
                if (currentPage < position) {
                    pageIndicator.selectNext()
                } else if (currentPage > position) {
                    pageIndicator.selectPrevious()
                }
                // Re-selecting the same position, as happens when bind sets currentPage before
                // setCurrentItem, produces no swipe log and no dot change.
                if (position != currentPage) {
                    sendSwipeLog(currentPage, position)
                }
                currentPage = position
                // The external listener is invoked on every selection, including a repeat of the
                // current position.
                onPageSelectedListener?.invoke(position)
            }
        })
    }

    /**
     * Does nothing unless the indicator is currently overlaid.
     */
    private fun resetOverlayLayout() {
        overlayLayout?.let { overlayLayout ->
            overlayLayout.removeView(viewPager)
            overlayLayout.removeView(pageIndicator)
            removeView(overlayLayout)
            // Pager first, then indicator, which restores the stacked order that setupViews
            // builds.
            addView(viewPager, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
            addView(pageIndicator, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
            pageIndicator.layoutParams?.run {
                if (this is MarginLayoutParams) {
                    setMargins(
                        if (layoutParams is MarginLayoutParams) MarginLayoutParamsCompat.getMarginStart(
                            layoutParams as MarginLayoutParams
                        ) else 0,
                        Dp.toPixels(8, context),
                        if (layoutParams is MarginLayoutParams) MarginLayoutParamsCompat.getMarginEnd(
                            layoutParams as MarginLayoutParams
                        ) else 0,
                        if (layoutParams is MarginLayoutParams) (layoutParams as MarginLayoutParams).bottomMargin else 0
                    )
                }
            }
            // Clearing the field makes the next overlay request build a new frame instead of only
            // updating the margin.
            this.overlayLayout = null
        }
    }

    /**
     * Returns without logging unless the bound data is a MultiImagesViewVO whose logging is a
     * LoggingVO with a loggingAddition. bind converts the logging beforehand, which lets the
     * LoggingVO cast succeed.
     */
    private fun sendSwipeLog(pre: Int, next: Int) {
        val logging = (viewItem?.data as? MultiImagesViewVO)?.logging as? LoggingVO
        logging?.let {
            logging.loggingAddition?.let { loggingAddition ->
                viewItem?.let {
                    val vo = viewItem?.data as? MultiImagesViewVO
                    if (vo?.sendLogForEachSwipe == true) {
                        val exposureSchema = loggingAddition.exposureSchema
                        // Positions are shown one-based; for example, a swipe from page 0 to page
                        // 1 records "1-2". The key is written into the shared schema and
                        // overwritten on each swipe.
                        exposureSchema.mandatory.put("thumbnailSwipeStep", "${pre + 1}-${next + 1}")
                        FluentLogger.createEventBuilder()
                            .withModel(exposureSchema!!)
                            .send()
                    } else {
                        // Without per-swipe logging, the exposure is sent once. The isLogSent flag
                        // lives on the data's loggingAddition, so it stays set when the same data
                        // is bound again.
                        if (!loggingAddition.isLogSent) {
                            FluentLogger.createEventBuilder()
                                .withModel(loggingAddition.exposureSchema!!)
                                .send()
                            loggingAddition.isLogSent = true
                        }
                    }
                }
            }
        }
    }

    /**
     * Padding is applied only when present, and dot spacing only when positive; otherwise the
     * indicator keeps its earlier values.
     */
    private fun setIndicatorLayout(vo: MultiImagesIndicatorVO) {
        vo.padding?.let { padding ->
            pageIndicator.setIndicatorPadding(
                padding.top,
                padding.start,
                padding.end,
                padding.bottom
            )
        }
        if (vo.dotSpace > 0) {
            pageIndicator.setDotSpace(vo.dotSpace)
        }
        // ON_IMAGES overlays bordered dots 5dp above the bottom edge, ON_IMAGES_WITHOUT_SHADOW
        // overlays borderless dots with no margin, and UNDER_IMAGES moves them back below. A null
        // or unknown type leaves the current placement unchanged.
        vo.type?.let { type ->
            when (type) {
                "ON_IMAGES" -> {
                    pageIndicator.setHasBorder(hasBorder = true)
                    setupOverlayerIndicator(5)
                }

                "ON_IMAGES_WITHOUT_SHADOW" -> {
                    pageIndicator.setHasBorder(hasBorder = false)
                    setupOverlayerIndicator(0)
                }

                "UNDER_IMAGES" -> {
                    pageIndicator.setHasBorder(hasBorder = false)
                    resetOverlayLayout()
                }
            }
        }
    }

    private fun setupOverlayerIndicator(marginDp: Int) {
        val margin = Dp.toPixels(marginDp, context)
        overlayLayout?.let {
            // 기존 indicator 있으면 margin만 업데이트
            val params = pageIndicator.layoutParams as? FrameLayout.LayoutParams
            if (params == null || params.bottomMargin != margin) {
                params?.bottomMargin = margin
                pageIndicator.layoutParams = params
            }
            return
        }
        // 처음이면 레이아웃 새로 만듦
        overlayLayout = FrameLayout(context).apply {
            layoutParams = FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
            val newIndicatorLayoutParams =
                FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
                    gravity = Gravity.CENTER_HORIZONTAL or Gravity.BOTTOM
                    bottomMargin = margin
                }
            // Both views are detached from this layout first, since each can have only one parent.
            this@MultiImageViewPager.removeView(this@MultiImageViewPager.viewPager)
            this@MultiImageViewPager.removeView(this@MultiImageViewPager.pageIndicator)
            addView(this@MultiImageViewPager.viewPager, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
            addView(
                this@MultiImageViewPager.pageIndicator,
                newIndicatorLayoutParams
            )
            // The frame is added after the pager and indicator have been removed, so it becomes
            // this layout's only child.
            this@MultiImageViewPager.addView(this, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        }
    }

    /**
     * If the images list is null, nothing is bound: the pager, indicator, style and viewItem all
     * keep their previous state.
     */
    fun bind(
        data: MultiImagesViewDynamicViewItemVO,
        page: Int,
        rdsExtensionServiceProvider: RdsExtensionServiceProvider?
    ) {
        data.data?.images?.let { imageV2VO ->
            val images = ArrayList<ImageVO>()
            // Null entries are dropped, so [a, null, b] produces two pages and two dots.
            imageV2VO.forEach {
                it?.let { images.add(it) }
            }
            val indicator = data.data?.indicator
            val isOnImages = data.data?.indicator?.type == "ON_IMAGES"
            (viewPager.adapter as MultiImageAdapter).updateImages(
                images,
                data.data?.widthHeightRatio,
                rdsExtensionServiceProvider,
                isOnImages
            )
            // currentPage is set before setCurrentItem so that the resulting selection callback
            // sees no change, skipping both the swipe log and any dot stepping.
            currentPage = page
            viewPager.setCurrentItem(page, false)
            pageIndicator.run {
                setDotCount(images.size)
                setDotColors(inactiveColor = indicator?.inactiveColor, activeColor = indicator?.activeColor)
                indicator?.let { setIndicatorLayout(it) }
                // setIndicatorLayout runs before the selection is set, so the dots are placed and
                // spaced before page is marked as selected.
                setInitialSelectedIndex(page)
            }
            // Replaces the raw logging with its converted form when conversion succeeds; otherwise
            // the original object is kept.
            data.data?.logging = DisplayItemExtractUtil.toLoggingFromObject(data.data?.logging)
                ?: data.data?.logging
            viewItem = data
            applyStyle(data.style)
        }
    }

    fun setOnPageSelectedListener(listener: (position: Int) -> Unit) {
        onPageSelectedListener = listener
    }
}
