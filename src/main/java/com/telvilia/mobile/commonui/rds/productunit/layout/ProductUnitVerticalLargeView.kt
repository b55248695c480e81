/*
 * A white, ripple-foregrounded product tile that lays out an image part, a dynamic info part and a
 * bottom button row vertically, and hands most ProductUnitView calls to that interface's default
 * implementations. The code here adds margin tuning per style set, plus the direct purchase button
 * and bottom row visibility. setViewData turns list data into a bindData call using the store and
 * chronometer saved earlier. bindData captures the list style config before delegating, and
 * onBindStyleSet reads that capture. A style set applied before any capture therefore gets
 * non-fashion margins and a span count of 2.
 */
package com.telvilia.mobile.commonui.rds.productunit.layout

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.children
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.product.ProductBaseEntity
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity
import com.telvilia.mobile.common.dto.rds.ProductUnitStyleSet
import com.telvilia.mobile.common.dto.rds.ProductUnitVO
import com.telvilia.mobile.common.dto.rds.VerticalProductUnitStyleSet
import com.telvilia.mobile.common.dto.search.ProductListStyleConfig
import com.telvilia.mobile.common.event.time.Chronometer
import com.telvilia.mobile.common.module.CommonABTest
import com.telvilia.mobile.common.module.di.ScopedModuleStoreBinder
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.databinding.ProductUnitVerticalLargeBinding
import com.telvilia.mobile.commonui.rds.productunit.ProductUnitStyle
import com.telvilia.mobile.commonui.rds.productunit.ProductUnitView
import com.telvilia.mobile.commonui.rds.productunit.productUnit
import com.telvilia.mobile.commonui.widget.list.ViewMode
import com.telvilia.mobile.commonui.widget.list.action.ViewInnerItemListener
import com.telvilia.mobile.commonui.widget.list.grid.GridItemView
import com.telvilia.mobile.commonui.widget.list.item.ProductScopedModuleStore
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.rds.parts.util.getDimensionPixelSizeSafely
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible

/**
 * Overrides that call super<ProductUnitView> explicitly select the interface's default body rather
 * than anything inherited from ConstraintLayout.
 */
class ProductUnitVerticalLargeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr), ProductUnitView,
    ScopedModuleStoreBinder<ProductScopedModuleStore>, GridItemView.GridItemViewWrapper {

    /**
     * Reading this before something assigns it throws UninitializedPropertyAccessException.
     */
    override lateinit var style: ProductUnitStyle
    /**
     * The two-argument inflate attaches the layout's content straight into this ConstraintLayout,
     * so the bound views are direct children of this tile.
     */
    private val binding: ProductUnitVerticalLargeBinding = ProductUnitVerticalLargeBinding.inflate(
        LayoutInflater.from(context), this
    )
    /**
     * Stays null until bindScopedModuleStore runs, and setViewData passes it on as is, so early
     * calls bind with a null store.
     */
    private var scopedModuleStore: ProductScopedModuleStore? = null
    /**
     * Saved by setChronometer and forwarded by setViewData, because the setViewData signature
     * carries no chronometer of its own.
     */
    private var chronometer: Chronometer? = null

    /**
     * Written only by bindData, and only while the RluxW49 test is enabled. With the test off it
     * stays null for the view's lifetime.
     */
    private var styleConfig: ProductListStyleConfig? = null
    private var styleSet: ProductUnitStyleSet? = null
    /**
     * Built on the first onBindStyleSet and then reused. The dimension lookups run once per view.
     * FULL_BLEED and SIMPLIFIED share image margins and differ only in SIMPLIFIED's bottom margin
     * for the dynamic part.
     */
    private val styleSetValues by lazy { createStyleSetValues(context) }

    init {
        this.setBackgroundColor(Color.WHITE)
        // The foreground draws the ripple over the content, so touch feedback shows on top of the
        // image and text.
        this.setForeground(ContextCompat.getDrawable(context, R.drawable.ripple_list_item_bg))
    }

    /**
     * This override and the other single-line super<ProductUnitView> calls add no behaviour; each
     * resolves the inherited member to the interface default.
     */
    override fun applyProductUnitStyle(style: ProductUnitStyle) {
        super<ProductUnitView>.applyProductUnitStyle(style)
    }

    private fun updateBottomButtonLayoutVisibility() {
        // True when every child is GONE, and also when the row has no children. An INVISIBLE child
        // still counts as present and keeps the row.
        val isAllGone = binding.bottomButtonLayout.children.firstOrNull { it.visibility != GONE } == null

        // Only ever hides the row. Showing it again is left to
        // setBottomDirectPurchaseContainerButton.
        if (isAllGone) {
            binding.bottomButtonLayout.setGone()
        }
    }

    override fun bindScopedModuleStore(scopedModuleStore: ProductScopedModuleStore) {
        this.scopedModuleStore = scopedModuleStore
    }

    override fun bindData(
        entity: ProductBaseEntity,
        productUnitVO: ProductUnitVO,
        scopedModuleStore: ProductScopedModuleStore?,
        position: Int,
        chronometer: Chronometer?
    ) {
        if (CommonABTest.isRluxW49Enabled()) {
            // A null store or a store without a config resets styleConfig to null. Equal values
            // are not reassigned.
            with(scopedModuleStore?.listStyleConfig) {
                if (this != styleConfig) {
                    styleConfig = this
                }
            }
        }
        // Runs after styleConfig is updated, so anything the default bindData triggers sees this
        // item's config.
        super<ProductUnitView>.bindData(entity, productUnitVO, scopedModuleStore, position, chronometer)
    }

    override fun getProductUnitStyle(): ProductUnitStyle = super<ProductUnitView>.getProductUnitStyle()

    override val view: ProductUnitVerticalLargeView get() = this

    override fun onBindStyleSet(productUnitStyleSet: ProductUnitStyleSet?) {
        if (CommonABTest.isRluxW49Enabled()) {
            this.styleSet = productUnitStyleSet
        }
        // Fashion styling needs both the test and a config flag. Any missing piece means the
        // standard margins.
        val isFashionStyle = if (CommonABTest.isRluxW49Enabled()) {
            styleConfig?.useFashionPLPGridStyle ?: false
        } else {
            false
        }
        // Falls back to two columns, which takes the 2dp branch below whenever fashion styling is
        // on.
        val gridLayoutSpanCount = if (CommonABTest.isRluxW49Enabled()) {
            styleConfig?.gridLayoutSpanCount ?: 2
        } else {
            2
        }
        // A null style set is treated as DEFAULT. A style set with no entry in the map yields
        // null, and every margin change below is skipped.
        val styleSetValues = this.styleSetValues[productUnitStyleSet?.verticalStyleSet ?: VerticalProductUnitStyleSet.DEFAULT]
        styleSetValues?.let { values ->
            val params = binding.imagePart.layoutParams as? LayoutParams
            params?.let {
                // Fashion tiles place the image flush with the top and both sides.
                if (isFashionStyle) {
                    it.topMargin = 0
                    it.leftMargin = 0
                    it.rightMargin = 0
                } else {
                    it.topMargin = values.topMargin
                    it.leftMargin = values.leftMargin
                    it.rightMargin = values.rightMargin
                }
            }

            binding.dynamicPart.run {

                (this.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
                    if (isFashionStyle) {
                        // Spans of 2 or 3 pull the dynamic part 2dp outward on each side. For
                        // example, with a dynamic margin of 36px at density 3, span 2 gives 36 - 6
                        // = 30px, while span 4 keeps 36px. A dimension smaller than 2dp gives a
                        // negative margin.
                        val addMargin = when (gridLayoutSpanCount) {
                            2, 3 -> {
                                2
                            }
                            else -> {
                                0
                            }
                        }
                        leftMargin = values.dynamicLeftMargin - addMargin.dpToPixels(context)
                        rightMargin = values.dynamicRightMargin - addMargin.dpToPixels(context)
                        // Fashion tiles always get a 12dp bottom margin, whatever the style set's
                        // value.
                        bottomMargin = 12.dpToPixels(context)
                    } else {
                        leftMargin = values.dynamicLeftMargin
                        rightMargin = values.dynamicRightMargin
                        // Only SIMPLIFIED supplies a positive bottom margin. For other sets the
                        // existing bottom margin is left as it was, including one from an earlier
                        // bind of this view.
                        if (values.dynamicBottomMargin > 0) {
                            bottomMargin = values.dynamicBottomMargin
                        }
                    }

                    // Reassigning the mutated params requests a new layout so the margins take
                    // effect.
                    this@run.layoutParams = this
                }
            }
        }

    }

    override fun setAboveImageInfo(productUnitEntity: CommonListEntity?) {
        super<ProductUnitView>.setAboveImageInfo(productUnitEntity)
    }

    override fun setBottomContainerStyle(productUnitEntity: CommonListEntity?) {
        // The 12dp horizontal padding replaces any vertical padding with 0, and it applies only
        // while the button is visible.
        val marginPixel = 12.dpToPixels(context)
        with(binding.directPurchaseContainerButton) {
            if (visibility == View.VISIBLE) {
                setPadding(marginPixel, 0, marginPixel, 0)
            }
        }
        // Must run after the direct purchase button's visibility has been decided, since that
        // child alone may keep the row visible.
        updateBottomButtonLayoutVisibility()
    }

    override fun setBottomDirectPurchaseContainerButton(productUnitEntity: CommonListEntity?) {
        // Anything other than a ProductVitaminEntity, or an entity without a display item or
        // purchase info, ends up in the hide branch.
        val item = (productUnitEntity as? ProductVitaminEntity)?.displayItemVO
        val directPurchaseInfo = item?.directPurchaseInfo

        if (directPurchaseInfo == null) {
            binding.directPurchaseContainerButton.setGone()
        } else {
            // The row is shown explicitly because updateBottomButtonLayoutVisibility can hide it
            // but never brings it back.
            binding.bottomButtonLayout.setVisible()
            binding.directPurchaseContainerButton.setVisible()
            binding.directPurchaseContainerButton.bindDirectPurchaseInfo(directPurchaseInfo)

            // The style ratio becomes the button's weight in its LinearLayout row. Without a
            // style, or with other params, the weight stays unchanged.
            directPurchaseInfo.style?.let { style ->
                val equalRatio = style.ratio
                (binding.directPurchaseContainerButton.layoutParams as? LinearLayout.LayoutParams)?.let {
                    it.weight = equalRatio
                }
            }
        }
    }

    override fun setChronometer(chronometer: Chronometer?) {
        // Kept for the next setViewData; a null value clears the one saved earlier.
        this.chronometer = chronometer
    }

    override fun setContentHorizontalMargin(margin: Int) {
        super<ProductUnitView>.setContentHorizontalMargin(margin)
    }

    override fun setContentMargin(left: Int, top: Int, right: Int, bottom: Int) {
        super<ProductUnitView>.setContentMargin(left, top, right, bottom)
    }

    override fun setFullBottomLine(productUnitEntity: CommonListEntity?) {
        super<ProductUnitView>.setFullBottomLine(productUnitEntity)
    }

    override fun setImageStartMargin(startMargin: Int) {
        super<ProductUnitView>.setImageStartMargin(startMargin)
    }

    override fun setImageView(width: Int, height: Int) {
        super<ProductUnitView>.setImageView(width, height)
    }

    override fun setOnClickListener(productUnitEntity: ProductBaseEntity?, vo: ProductUnitVO, scopedModuleStore: ProductScopedModuleStore?) {
        super<ProductUnitView>.setOnClickListener(productUnitEntity, vo, scopedModuleStore)
    }

    override fun setThumbnailSquareSize(productUnitEntity: CommonListEntity?) {
        super<ProductUnitView>.setThumbnailSquareSize(productUnitEntity)
    }

    /**
     * Data that is not a ProductBaseEntity, or has no productUnit, is ignored and the view keeps
     * its previous content.
     */
    override fun setViewData(data: CommonListEntity?, position: Int, viewMode: ViewMode?) {
        (data as? ProductBaseEntity)?.let { productUnitEntity ->
            productUnitEntity.productUnit?.let { vo ->
                // position is left to the interface's default value
                bindData(productUnitEntity, vo, scopedModuleStore, chronometer = chronometer)
            }
        }
    }

    override fun setViewInnerItemClickListener(viewInnerItemListener: ViewInnerItemListener.ClickListener?) {
        super<ProductUnitView>.setViewInnerItemClickListener(viewInnerItemListener)
    }

    override fun updateBottomDivider(visible: Boolean) {
        super<ProductUnitView>.updateBottomDivider(visible)
    }

    override fun updateEditMode(isEdit: Boolean) {
        super<ProductUnitView>.updateEditMode(isEdit)
    }

    // 스타일 리소스 적용
    private fun createStyleSetValues(context: Context) = hashMapOf(
        // 기본
        VerticalProductUnitStyleSet.DEFAULT to StyleSetValue(
            leftMargin = context.getDimensionPixelSizeSafely(R.dimen.product_unit_vertical_large_image_margin_start_default),
            topMargin = context.getDimensionPixelSizeSafely(R.dimen.product_unit_vertical_large_image_margin_top_default),
            rightMargin = context.getDimensionPixelSizeSafely(R.dimen.product_unit_vertical_large_image_margin_end_default),
            dynamicLeftMargin = context.getDimensionPixelSizeSafely(R.dimen.product_unit_vertical_large_dynamic_area_margin_start_default),
            dynamicRightMargin = context.getDimensionPixelSizeSafely(R.dimen.product_unit_vertical_large_dynamic_area_margin_end_default),
            adMaskEndMargin = context.getDimensionPixelSizeSafely(R.dimen.product_unit_vertical_large_ad_mask_margin_end_default)
        ),
        // 풀블리드
        VerticalProductUnitStyleSet.FULL_BLEED to StyleSetValue(
            leftMargin = context.getDimensionPixelSizeSafely(R.dimen.product_unit_vertical_large_image_margin_start_full_bleed),
            topMargin = context.getDimensionPixelSizeSafely(R.dimen.product_unit_vertical_large_image_margin_top_full_bleed),
            rightMargin = context.getDimensionPixelSizeSafely(R.dimen.product_unit_vertical_large_image_margin_end_full_bleed),
            dynamicLeftMargin = context.getDimensionPixelSizeSafely(R.dimen.product_unit_vertical_large_dynamic_area_margin_start_default),
            dynamicRightMargin = context.getDimensionPixelSizeSafely(R.dimen.product_unit_vertical_large_dynamic_area_margin_end_default),
            adMaskEndMargin = context.getDimensionPixelSizeSafely(R.dimen.product_unit_vertical_large_ad_mask_margin_end_default)
        ),
        // 단순화
        VerticalProductUnitStyleSet.SIMPLIFIED to StyleSetValue(
            leftMargin = context.getDimensionPixelSizeSafely(R.dimen.product_unit_vertical_large_image_margin_start_full_bleed),
            topMargin = context.getDimensionPixelSizeSafely(R.dimen.product_unit_vertical_large_image_margin_top_full_bleed),
            rightMargin = context.getDimensionPixelSizeSafely(R.dimen.product_unit_vertical_large_image_margin_end_full_bleed),
            dynamicLeftMargin = context.getDimensionPixelSizeSafely(R.dimen.product_unit_vertical_large_dynamic_area_margin_start_default),
            dynamicRightMargin = context.getDimensionPixelSizeSafely(R.dimen.product_unit_vertical_large_dynamic_area_margin_end_default),
            dynamicBottomMargin = context.getDimensionPixelSizeSafely(R.dimen.product_unit_vertical_large_dynamic_area_margin_bottom_simplified),
            adMaskEndMargin = context.getDimensionPixelSizeSafely(R.dimen.product_unit_vertical_large_ad_mask_margin_end_default)
        )
    )

    /**
     * Pixel sizes for one style set. Unset fields default to 0, and a dynamicBottomMargin of 0
     * means onBindStyleSet leaves the bottom margin untouched.
     */
    private class StyleSetValue(
        val leftMargin: Int = 0,
        val topMargin: Int = 0,
        val rightMargin: Int = 0,
        val spareMargin: Int = 1,
        val dynamicLeftMargin: Int = 0,
        val dynamicRightMargin: Int = 0,
        val dynamicBottomMargin: Int = 0,
        val adMaskEndMargin: Int = 0
    )
}
