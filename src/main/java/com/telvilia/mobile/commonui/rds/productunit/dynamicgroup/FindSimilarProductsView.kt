/*
 * Draws an optional icon, optional styled text and an optional tooltip for opening similar
 * products, and wires a click on the whole view. bindSimilarProducts shows or hides each of the
 * three parts based on whether its field is null, then sets the click listener again with the
 * latest data. The tooltip uses a count kept in shared preferences: it shows only while the count
 * is below 5, and each showing adds one. Clicking the view or the tooltip's end icon sets the
 * count to Int.MAX_VALUE, so the tooltip stays hidden after that.
 */
package com.telvilia.mobile.commonui.rds.productunit.dynamicgroup

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.dto.product.ViewSimilarProductsVO
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.dto.rds.ProductUnitDataVO
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.databinding.LayoutFindSimilarProductsBinding
import com.telvilia.mobile.commonui.rds.productunit.module.ProductUnitScopedModuleHelper
import com.telvilia.mobile.commonui.sharedpreferences.FashionTooltipSharedPref
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.image.loader.ImageLoader
import com.telvilia.mobile.rds.extension.bindTooltipWithOptions

class FindSimilarProductsView @JvmOverloads constructor(
    context: Context,
    set: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, set, defStyleAttr) {
    /**
     * The layout is inflated into this view the first time any child is accessed.
     */
    private val viewBinding: LayoutFindSimilarProductsBinding by lazy {
        LayoutFindSimilarProductsBinding.inflate(LayoutInflater.from(context), this, true)
    }

    private fun showIcon(viewSimilarProductsIcon: ImageVO) {
        // The icon's width and height are dp values, converted here to pixels for the load size.
        val width = Dp.toPixels(viewSimilarProductsIcon.width, context)
        val height = Dp.toPixels(viewSimilarProductsIcon.height, context)

        viewBinding.findSimilarProductsIcon.visibility = VISIBLE
        ImageLoader.requesterFromContext(context)
            .load(viewSimilarProductsIcon.url ?: "")
            .size(width, height)
            .placeholder(R.color.rds_gray_100)
            .fitCenter()
            .into(viewBinding.findSimilarProductsIcon)
        // The icon is tinted blue-gray, whatever colors the loaded image has.
        val color = ContextCompat.getColor(context, R.color.rds_bluegray_700)
        ImageViewCompat.setImageTintList(viewBinding.findSimilarProductsIcon, ColorStateList.valueOf(color))
    }

    private fun hideIcon() {
        viewBinding.findSimilarProductsIcon.visibility = GONE
    }

    private fun hideTextAttributes() {
        viewBinding.findSimilarProductsText.visibility = GONE
    }

    private fun hideTooltip() {
        viewBinding.ttTooltip.visibility = GONE
    }

    private fun setTextAttributes(textAttributes: List<TextAttributeVO>) {
        viewBinding.findSimilarProductsText.run {
            visibility = VISIBLE
            // The text is rebuilt as a spannable from the list of text attributes.
            text = SpannedUtil.buildSpannableList(this@FindSimilarProductsView.context, textAttributes)
        }
    }

    private fun bindClickListener(
        similarProducts: ViewSimilarProductsVO,
        productUnitData: ProductUnitDataVO,
        scopedModuleHelper: ProductUnitScopedModuleHelper?
    ) {
        // The listener sits on the binding root, so the whole view is the click target.
        ClickHookDispatcher.setOnClickListener(viewBinding.root) {
            // The sheet opens only when both the helper and its store exist. prepareStore runs
            // first, before the proxy is read.
            scopedModuleHelper?.store?.let { store ->
                scopedModuleHelper.prepareStore()
                store.viewSimilarProductsProxy?.value?.openImmersiveBottomSheet(similarProducts, productUnitData)
            }
            if (viewBinding.ttTooltip.visibility == VISIBLE) {
                viewBinding.ttTooltip.visibility = GONE
            }
            // Int.MAX_VALUE keeps the count from ever going below 5 again, so later binds hide the
            // tooltip.
            FashionTooltipSharedPref.fashionTooltipCount = Int.MAX_VALUE
        }
    }

    fun bindSimilarProducts(
        viewSimilarProducts: ViewSimilarProductsVO,
        productUnitData: ProductUnitDataVO,
        moduleHelper: ProductUnitScopedModuleHelper?
    ) {
        // Each part is hidden when its field is null, so a recycled view does not keep parts from
        // an earlier bind.
        viewSimilarProducts.icon?.let {
            showIcon(it)
        } ?: run {
            hideIcon()
        }

        viewSimilarProducts.text?.let {
            setTextAttributes(it)
        } ?: run {
            hideTextAttributes()
        }

        viewSimilarProducts.tooltip?.let { tooltipVo ->
            // The tooltip is shown for the first few binds only
            if (FashionTooltipSharedPref.fashionTooltipCount < 5) {
                viewBinding.ttTooltip.visibility = VISIBLE
                viewBinding.ttTooltip.bindTooltipWithOptions(tooltipVo)
                // Closing the tooltip with its end icon also suppresses it for good.
                viewBinding.ttTooltip.setEndIconTouchListener {
                    viewBinding.ttTooltip.hide()
                    FashionTooltipSharedPref.fashionTooltipCount = Int.MAX_VALUE
                }
                // The count goes up after each showing. For example, a count of 4 shows the
                // tooltip and becomes 5, and the next bind hides it.
                FashionTooltipSharedPref.fashionTooltipCount = FashionTooltipSharedPref.fashionTooltipCount + 1
            } else {
                viewBinding.ttTooltip.visibility = GONE
            }
        } ?: run {
            hideTooltip()
        }

        // The listener is replaced on every bind, so the click uses the data from the latest bind.
        bindClickListener(viewSimilarProducts, productUnitData, moduleHelper)
    }
}
